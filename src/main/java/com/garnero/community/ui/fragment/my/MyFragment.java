/*
 * Shows the signed-in user's profile tab and routes each menu row to its screen. Name, register
 * date and avatar come from the locally stored user; a contact number and the server time are
 * fetched through a presenter. onCreateView binds views, loads the stored user and creates the
 * presenter, which initViewsAndEvents then needs to fill the views and request the server time.
 * The answer comes back through showServerTimeResult. mUserBean is shared by every path: a
 * profile-change event replaces it, and logout deletes all stored users and clears it before
 * opening the login screen.
 */
package com.garnero.community.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;
import com.garnero.community.bean.ServerTimeBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.presenter.my.IMyPresenter;
import com.garnero.community.presenter.my.MyPresenter;
import com.garnero.community.ui.activity.BaseWebActivity;
import com.garnero.community.ui.activity.my.CurrentOrderActivity;
import com.garnero.community.ui.activity.my.FeedBackActivity;
import com.garnero.community.ui.activity.my.HistoryOrderActivity;
import com.garnero.community.ui.activity.my.LoginActivity;
import com.garnero.community.ui.activity.my.PhotographerListActivity;
import com.garnero.community.ui.activity.my.UserInfoActivity;
import com.garnero.community.ui.fragment.BaseLazyFragment;
import com.garnero.community.utils.CommonDialogUtils;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.TimeUtils;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.view.my.IMyView;

import java.util.List;

public class MyFragment extends BaseLazyFragment implements IMyView {

	/**
	 * Created in onCreateView with this fragment as its view, and null until then.
	 */
	private IMyPresenter mPresenter;

	private MaterialDialog logoutDialog;

	/**
	 * Stored user read in onCreateView. When none is stored it is null, the profile views keep
	 * their layout text, and clicks pass a null userId.
	 */
	private UserBean mUserBean;

	@Bind(R.id.avatar)
	RoundedImageView mAvatar;

	@Bind(R.id.text_name)
	TextView mTextName;

	@Bind(R.id.text_register_time)
	TextView mTextRegisterTime;

	@Bind(R.id.text_tel)
	TextView mTextTel;

	@Bind(R.id.text_server_time)
	TextView mTextServerTime;

	/**
	 * The arguments are an empty Bundle; nothing in this class reads them.
	 */
	public static MyFragment newInstance() {
		Bundle args = new Bundle();
		MyFragment fragment = new MyFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_my;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the five fields and seven click handlers to the inflated root; onDestroyView
		// undoes the field part with ButterKnife.unbind.
		ButterKnife.bind(this, rootView);
		mUserBean = UserBean.getUserBean();
		mPresenter = new MyPresenter(this);

		return rootView;
	}

	@Override
	protected void initViewsAndEvents() {
		// Built once here and reused by the logout row, with mLogoutListener passed to the helper
		// as the dialog's action.
		logoutDialog = CommonDialogUtils.confirmDialog(getContext(), R.string.logout, mLogoutListener);
		if (mUserBean != null) {
			mTextName.setText(mUserBean.getUserRealName());
			// register_time is a format string, filled with the user's create time cut to its date
			// by TimeUtils.
			mTextRegisterTime.setText(getString(R.string.register_time, TimeUtils.formatTimeOnlyDate(mUserBean.getCreateTime())));
			ImageLoader.displayAvatar(mContext, mUserBean.getUserHead(), mAvatar);
		}
		//获取服务器时间并显示
		mPresenter.requestServerTime();
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@OnClick({R.id.rl_portrait, R.id.text_photographer, R.id.text_history_order, R.id.text_current_order,
			R.id.text_explain, R.id.text_feedback, R.id.text_logout})
	public void onClick(View view) {
		// One bundle serves every entry. userId is added even for screens that are opened without
		// it, and is null when no user is stored.
		Bundle bundle = new Bundle();
		bundle.putString("userId", mUserBean == null ? null : mUserBean.getUserId());

		switch (view.getId()) {
			// The profile and feedback screens open without the bundle, so the userId put above
			// reaches only the photographer list, the two order lists and the web page.
			case R.id.rl_portrait:
				jumpActivity(UserInfoActivity.class);
				break;
			case R.id.text_photographer:
				jumpActivity(PhotographerListActivity.class, bundle);
				break;
			case R.id.text_history_order:
				jumpActivity(HistoryOrderActivity.class, bundle);
				break;
			case R.id.text_current_order:
				jumpActivity(CurrentOrderActivity.class, bundle);
				break;
			case R.id.text_explain:
				// The URL is ROOT_URL and use_explain_url concatenated as they are, with nothing
				// inserted between them.
				bundle.putString("BUNDLE_KEY_TITLE", getString(R.string.use_explain));
				bundle.putString("BUNDLE_KEY_URL", getString(R.string.ROOT_URL) + getString(R.string.use_explain_url));
				jumpActivity(BaseWebActivity.class, bundle);
				break;
			case R.id.text_feedback:
				jumpActivity(FeedBackActivity.class);
				break;
			case R.id.text_logout:
				// The isShowing check keeps repeated taps from showing the open dialog again. A
				// null dialog means initViewsAndEvents hasn't run yet, and the tap does nothing.
				if (logoutDialog != null && !logoutDialog.isShowing()) {
					logoutDialog.show();
				}
				break;
		}
	}

	private View.OnClickListener mLogoutListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			//注销就删除所有用户
			List<UserBean> userBeanList = UserBean.getAllUserBean();
			// Deletes every stored UserBean, not only the one shown here. The field is then
			// cleared, so clicks made before the view goes away send a null userId.
			for (UserBean userBean : userBeanList) {
				userBean.delete();
			}
			mUserBean = null;
			jumpActivity(LoginActivity.class);

		}

	};

	@Override
	protected void onEventComing(EventCenter eventCenter) {
		// Event codes are string resource ids, and only modify_success is handled. Its data must
		// be the updated UserBean, which replaces mUserBean and refreshes the name and avatar but
		// not the register date.
		switch (eventCenter.getEventCode()) {
			case R.string.modify_success:
				mUserBean = (UserBean) eventCenter.getData();
				mTextName.setText(mUserBean.getUserRealName());
				//更新头像
				ImageLoader.displayAvatar(mContext, mUserBean.getUserHead(), mAvatar);
				break;
			default:
				break;
		}
	}

	@Override
	public void showServerTimeResult(ServerTimeBean bean) {
		// A null bean leaves both lines as they were. official_tel and server_time are format
		// strings filled from the bean's getAirlines and getServiceTime values.
		if (bean != null) {
			mTextTel.setText(getString(R.string.official_tel, bean.getAirlines()));
			mTextServerTime.setText(getString(R.string.server_time, bean.getServiceTime()));
		}
	}

	/**
	 * The loading, empty and error callbacks of IMyView do nothing here, so a slow or failed
	 * request shows no feedback and the two server lines keep their layout text.
	 */
	@Override
	public void showLoading(int loadingTextRes) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showEmptyView() {

	}

	@Override
	public void showErrorView() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A logout dialog still showing would hold the window of the screen that is going away.
		if (logoutDialog != null) {
			logoutDialog.dismiss();
		}
		// Runs after the dismiss and nulls the five view fields through the generated binder, so
		// nothing may touch them after this until the view is bound again.
		ButterKnife.unbind(this);
	}
}
