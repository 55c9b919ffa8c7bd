/*
 * Lets the user return an order by picking a reason from a list supplied by the server and adding
 * optional text. initWidget fills the spinner with a placeholder array, and initData asks the
 * presenter for the reasons. showReturnOrderReasonList swaps in the reason texts and keeps the
 * beans in the same order, so a picked position maps back to a reason id. onClick sends orderId,
 * that id and the typed text to the presenter, and the answer comes back through
 * showReturnOrderResult.
 */
package com.garnero.community.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.R;
import com.garnero.community.bean.ReturnOrderReasonBean;
import com.garnero.community.presenter.order.IReturnOrderPresenter;
import com.garnero.community.presenter.order.ReturnOrderPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.view.order.IReturnOrderView;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnOrderActivity extends BaseAppCompatActivity implements IReturnOrderView {

    @Bind(R.id.spn_reason)
    BetterSpinner mSpnReason;
    @Bind(R.id.edit_reason)
    EditText mEditReason;

    /**
     * Stays null until a reason from the loaded list is picked, and onClick will not submit while
     * it is empty.
     */
    private String reasonId;
    private String orderId;

    private IReturnOrderPresenter mPresenter;
    private List<ReturnOrderReasonBean> mReturnOrderReasonList;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_return_order;
    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        setTitle(R.string.return_order);
        mReturnOrderReasonList = new ArrayList<>();
        mPresenter = new ReturnOrderPresenter(this);
        // These placeholder entries show before the reasons arrive. Picking one sets no reasonId,
        // because mReturnOrderReasonList is still empty.
        final ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.make_choose));
        mSpnReason.setAdapter(mAdapter);
        mSpnReason.setOnItemClickListener(reasonItemClickListener);
    }

    AdapterView.OnItemClickListener reasonItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions index mReturnOrderReasonList, which holds the beans in the same order as
            // the adapter texts. The bound check skips picks that have no matching bean, such as
            // the placeholders.
            if (position < mReturnOrderReasonList.size()) {
                reasonId = mReturnOrderReasonList.get(position).getId();
            }
        }
    };

    @Override
    public void initData() {
        mPresenter.requestReturnOrderReasonList();
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (StringUtils.isEmpty(reasonId)) {
            super.showToast(getString(R.string.make_choose_return_order_reason));
        } else {
            // A blank text field is sent as an empty string, never as null.
            String cancelReason = "";
            if (!TextUtils.isEmpty(mEditReason.getText())) {
                cancelReason = mEditReason.getText().toString();
            }
            mPresenter.requestReturnOrder(orderId, reasonId, cancelReason);
        }
    }

    @Override
    public void showReturnOrderReasonList(List<ReturnOrderReasonBean> returnOrderReasonBeanList) {
        if (returnOrderReasonBeanList != null && returnOrderReasonBeanList.size() > 0) {
            // Beans and reason texts are kept in the same order, so spinner position i is bean i.
            // A null or empty list keeps the placeholder adapter.
            mReturnOrderReasonList.addAll(returnOrderReasonBeanList);
            List<String> reasonList = new ArrayList<>();
            for (ReturnOrderReasonBean returnOrderReasonBean : returnOrderReasonBeanList) {
                reasonList.add(returnOrderReasonBean.getReason());
            }
            final ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, reasonList);
            mSpnReason.setAdapter(mAdapter);

        }
    }

    @Override
    public void showReturnOrderResult(String result) {
        // Only a result of SUCCESS, in any letter case, counts as success; any other text is shown
        // to the user as it is.
        if (result.equalsIgnoreCase("SUCCESS")) {
            super.showToast(getString(R.string.return_order_submit_success));
            finish();
            // After finishing, an event keyed by the success string id and carrying the same
            // message is posted on the default EventBus.
            EventCenter<String> eventCenter = new EventCenter<>(R.string.return_order_submit_success, getString(R.string.return_order_submit_success));
            EventBus.getDefault().post(eventCenter);
        } else {
            super.showToast(result);
        }
    }

    @Override
    public void showLoading(int loadingTextRes) {
        // Submitting shows a blocking dialog with the given text instead of an in-page loading
        // view.
        super.toggleShowLoadingDialog(true, getString(loadingTextRes));
    }

    @Override
    public void showErrorView() {
        // A failure only shows a toast, so the form stays filled in for another try.
        super.showToast(getString(R.string.submit_failure));
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoadingDialog(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
