package com.garnero.community.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.widget.loading.VaryViewHelperController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 * <p>
 * onCreateView inflates getContentViewLayoutID() and returns it; subclasses bind their views on
 * that root. initViewsAndEvents() then runs from onViewCreated, once per view. It does not wait for
 * the fragment to become visible: the main tabs show and hide their fragments without visibility
 * hints. The loading, error and empty toggles and the EventBus hook work as in
 * BaseAppCompatActivity.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * 所在的 Activity，onAttach 时设置
     */
    protected Context mContext;

    private VaryViewHelperController mVaryViewHelperController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The target view goes with the fragment's view; a new view gets a new controller.
        mVaryViewHelperController = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 初始化 View 与事件，在 onCreateView 之后执行
     */
    protected abstract void initViewsAndEvents();

    /**
     * 是否注册 EventBus；为 true 时事件交给 onEventComing
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    /**
     * 加载、错误、空视图所替换的 View，默认没有
     */
    protected View getLoadingTargetView() {
        return null;
    }

    private VaryViewHelperController getVaryViewHelperController() {
        if (mVaryViewHelperController == null && getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        return mVaryViewHelperController;
    }

    /**
     * 显示/隐藏加载视图；隐藏只在加载视图显示时恢复原 View
     */
    protected void toggleShowLoading(boolean toggle) {
        VaryViewHelperController controller = getVaryViewHelperController();
        if (controller == null) {
            return;
        }
        if (toggle) {
            controller.showLoading();
        } else {
            controller.hideLoading();
        }
    }

    /**
     * 显示/隐藏错误视图，点击时执行 onClickListener（重试）
     */
    protected void toggleShowError(boolean toggle, View.OnClickListener onClickListener) {
        VaryViewHelperController controller = getVaryViewHelperController();
        if (controller == null) {
            return;
        }
        if (toggle) {
            controller.showError(onClickListener);
        } else {
            controller.hideError();
        }
    }

    /**
     * 显示/隐藏空视图，点击时执行 onClickListener（可为 null）
     */
    protected void toggleShowEmpty(boolean toggle, View.OnClickListener onClickListener) {
        VaryViewHelperController controller = getVaryViewHelperController();
        if (controller == null) {
            return;
        }
        if (toggle) {
            controller.showEmpty(onClickListener);
        } else {
            controller.hideEmpty();
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void jumpActivity(Class<?> clazz) {
        jumpActivity(clazz, null);
    }

    protected void jumpActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
