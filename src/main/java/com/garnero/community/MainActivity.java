/*
 * Hosts the four bottom tabs: initWidget binds views, builds one tab entry and one fragment per
 * title, and hands both lists to the tab layout, which swaps fragments in the container. It also
 * starts push and sends the device token to the presenter, either at once if a registration id
 * already exists or from the register callback when login was flagged in the extras. Two back
 * presses within two seconds of each other exit the whole app.
 */
package com.garnero.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.garnero.community.bean.TabBean;
import com.garnero.community.presenter.IMainPresenter;
import com.garnero.community.presenter.MainPresenter;
import com.garnero.community.ui.BaseAppManager;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.fragment.home.HomeFragment;
import com.garnero.community.ui.fragment.my.MyFragment;
import com.garnero.community.ui.fragment.order.OrderFragment;
import com.garnero.community.ui.fragment.photographer.PhotographerFragment;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.IMainView;

import java.util.ArrayList;

/**
 * 首页
 */
public class MainActivity extends BaseAppCompatActivity implements IMainView, OnTabSelectListener {

    public static final int MENU_HOME_INDEX = 0;
    /**
     * 标题栏标题
     */
    protected TextView textTitle;
    /**
     * 菜单（tab）
     */
    @Bind(R.id.tab_layout)
    CommonTabLayout mCommonTabLayout;
    /**
     * fragement集合
     */
    private ArrayList<Fragment> mBaseFragmentList;
    /**
     * 底部tabs标题
     */
    private String[] mTitles;
    /**
     * 未选中图标集合
     */
    private int[] mIconUnSelectIds = {
            R.mipmap.ic_home,
            R.mipmap.ic_photograper,
            R.mipmap.ic_order,
            R.mipmap.ic_my
    };
    /**
     * 选中图标集合
     */
    private int[] mIconSelectIds = {
            R.mipmap.ic_home_checked,
            R.mipmap.ic_photograper_checked,
            R.mipmap.ic_order_checked,
            R.mipmap.ic_my_checked
    };
    /**
     * 自定义类管理tab
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Set from the "isLogin" extra and read only in the push register callback.
     */
    private boolean isLoginFlag = false;
    /**
     * 上次按返回键的时间
     */
    private long mPressedTime = 0;
    /**
     * 发送pushToken的对象
     */
    private IMainPresenter mPresenter;

    /**
     * 友盟推送
     */
    private PushAgent mPushAgent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.containsKey("isLogin")) {
            isLoginFlag = extras.getBoolean("isLogin", false);
        }
    }

    @Override
    public void onCreateCustomToolBar(Toolbar toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.setNavigationIcon(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // textTitle is assigned only here, so onTabSelect relies on this toolbar setup having run
        // first.
        textTitle = (TextView) findViewById(R.id.toolbar_title);
        textTitle.setText(R.string.online_place_order);
    }

    /**
     * Does not call super, so nothing is written to outState for this activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 初始化widget
     */
    @Override
    public void initWidget() {
        // Binding must come before the listener call below, which uses the bound mCommonTabLayout.
        ButterKnife.bind(this);
        mPresenter = new MainPresenter(this);

        mCommonTabLayout.setOnTabSelectListener(this);

        mTitles = new String[]{getString(R.string.MENU_HOME), getString(R.string.MENU_PHOTOGRAPHER),
                getString(R.string.MENU_ORDER), getString(R.string.MENU_MY)};
        //装配置tab
        for (int i = 0; i < mTitles.length; i++) {
            // Index i pairs each title with the selected and unselected icon at the same position;
            // both icon arrays hold four entries, matching the four titles.
            mTabEntities.add(new TabBean(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        //装配fragment
        mBaseFragmentList = new ArrayList<>();
        mBaseFragmentList.add(HomeFragment.newInstance());
        mBaseFragmentList.add(PhotographerFragment.newInstance());
        mBaseFragmentList.add(OrderFragment.newInstance());
        mBaseFragmentList.add(MyFragment.newInstance());
        // Fragments are matched to tabs by position, so this list must keep the same order as
        // mTabEntities.
        mCommonTabLayout.setTabData(mTabEntities, this, R.id.fragment_container, mBaseFragmentList);
        mCommonTabLayout.setCurrentTab(MENU_HOME_INDEX);
        // 友盟推送有关
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        String deviceToken = mPushAgent.getRegistrationId();
        // An existing registration id is sent whatever isLoginFlag holds; only the callback path
        // below checks the flag.
        if (!StringUtils.isEmpty(deviceToken)) {
            mPresenter.requestPushToken(deviceToken);
        } else {
            mPushAgent.enable(new IUmengRegisterCallback() {
                @Override
                public void onRegistered(String deviceToken) {
                    if (!StringUtils.isEmpty(deviceToken) && isLoginFlag) {
                        mPresenter.requestPushToken(deviceToken);
                    }
                }
            });
        }
    }

    @Override
    public void onTabSelect(int position) {
        // The home tab shows the online_place_order string instead of its tab title; any other
        // position, for example 2, shows mTitles[2].
        textTitle.setText(position == MENU_HOME_INDEX ? getString(R.string.online_place_order) : mTitles[position]);
        mCommonTabLayout.setCurrentTab(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 监听返回改按钮- 回退 & 退出
     */
    @Override
    public void onBackPressed() {
        final long mNowTime = System.currentTimeMillis();
        // Example: with mPressedTime at 10000, a press at 11500 gives 1500, which is not above
        // 2000, so the app exits; a gap of exactly 2000 also exits.
        if ((mNowTime - mPressedTime) > 2000) {
            showToast(getString(R.string.press_again_exit));
            mPressedTime = mNowTime;
        } else {
            //完全退出应用程序
            BaseAppManager.getInstance().clear();
            finish();
            System.exit(0);
        }
    }


    /**
     * The loading, error and empty view callbacks, and showPushResult below, do nothing in this
     * activity.
     */
    @Override
    public void showLoading(int loadingTextRes) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showPushResult(String result) {
    }
}
