/*
 * Gives every screen one lifecycle: registration with BaseAppManager, a toolbar-wrapped layout,
 * optional EventBus delivery, and helpers that show loading, error or empty states or a loading
 * dialog. Subclasses supply the layout id and bind their views in initWidget. Clicks routed to
 * onClick reach widgetClick. onDestroy undoes the registrations and dismisses any open dialog, so
 * a subclass that overrides it must call super.
 */
package com.garnero.community.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnero.community.R;
import com.garnero.community.ui.BaseAppManager;
import com.garnero.community.utils.CommonDialogUtils;
import com.garnero.community.utils.ToolBarHelper;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.widget.loading.VaryViewHelperController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 * <p>
 * onCreate order: join BaseAppManager, getBundleExtras (only when the intent has extras), content
 * inside ToolBarHelper with its Toolbar as the support action bar, onCreateCustomToolBar, EventBus
 * registration (isBindEventBusHere), initWidget, initData. Subclasses bind their views in
 * initWidget, so anything that uses bound views starts from there.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements BaseView, View.OnClickListener {

    /**
     * 日志标签，为子类的类名
     */
    protected String TAG_LOG = getClass().getSimpleName();

    /**
     * 即 this
     */
    protected Context mContext;

    /**
     * 加载、错误、空视图，第一次切换时按 getLoadingTargetView() 创建
     */
    private VaryViewHelperController mVaryViewHelperController;

    /**
     * 加载对话框
     */
    private MaterialDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // onDestroy removes the activity again, so clear() only reaches screens that have not yet
        // been destroyed.
        BaseAppManager.getInstance().addActivity(this);

        Bundle extras = getIntent().getExtras();
        // getExtras() is null when nothing was put on the intent; subclasses then keep their field
        // defaults, such as a starting position of 0.
        if (extras != null) {
            getBundleExtras(extras);
        }

        ToolBarHelper toolBarHelper = new ToolBarHelper(this, getContentViewLayoutID());
        Toolbar toolbar = toolBarHelper.getToolBar();
        setContentView(toolBarHelper.getContentView());
        // Must come before onCreateCustomToolBar, whose default calls getSupportActionBar() and
        // would get null without it.
        setSupportActionBar(toolbar);
        onCreateCustomToolBar(toolbar);

        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        initWidget();
        initData();
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 读取 Intent 的参数，只在有参数时调用，先于 initWidget
     */
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * 标题栏：默认显示返回箭头，点击关闭页面；标题显示在 toolbar_title
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {
        // Non-null here because onCreate has just installed the Toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back arrow finishes only this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initDataFromThread() {
    }

    @Override
    public void onClick(View v) {
        // Subclasses handle clicks by overriding widgetClick; this forwards every click on views
        // that use the activity as their listener.
        widgetClick(v);
    }

    /**
     * setTitle(int) 也经过这里
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Looked up on every call; when the layout has no toolbar_title, only the window title
        // changes.
        TextView textTitle = (TextView) findViewById(R.id.toolbar_title);
        if (textTitle != null) {
            textTitle.setText(title);
        }
    }

    /**
     * 是否注册 EventBus；为 true 时事件交给 onEventComing
     */
    protected boolean isBindEventBusHere() {
        // Must give the same answer every time, because onCreate registers and onDestroy
        // unregisters based on it.
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    /**
     * MAIN delivers on the UI thread whatever thread posted, so onEventComing may touch views
     * directly.
     */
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
        // Built lazily because getLoadingTargetView() usually returns a view bound in initWidget;
        // while it returns null, no controller is kept and the next call tries again.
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
        // Screens with no target view ignore every loading, error and empty toggle.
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

    /**
     * 显示/隐藏加载对话框；没有对话框时隐藏不做任何事
     */
    protected void toggleShowLoadingDialog(boolean toggle, String msg) {
        if (toggle) {
            // One dialog per activity, created with the default loading text and reused
            // afterwards.
            if (mLoadingDialog == null) {
                mLoadingDialog = CommonDialogUtils.progressDialog(this, R.string.common_loading_message);
            }
            // A null msg keeps the text last set: after a call with "Submitting",
            // toggleShowLoadingDialog(true) shows "Submitting" again, not the default.
            if (msg != null) {
                mLoadingDialog.setContent(msg);
            }
            // Repeated show calls do not stack dialogs.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void toggleShowLoadingDialog(boolean toggle) {
        toggleShowLoadingDialog(toggle, null);
    }

    /**
     * 状态栏颜色（API 21 起）
     */
    protected void setSystemBarTintColor(int colorRes) {
        // setStatusBarColor exists only from API 21; older devices keep the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void jumpActivity(Class<?> clazz) {
        jumpActivity(clazz, null);
    }

    protected void jumpActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转后关闭当前页面
     */
    protected void jumpActivityThenKill(Class<?> clazz) {
        // Finishing after startActivity removes this screen from the back stack, so back on the
        // new screen skips it.
        jumpActivity(clazz);
        finish();
    }

    protected void jumpActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissed here so the dialog does not outlive the activity's window.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // If clear() has already removed this activity, the remove call changes nothing.
        BaseAppManager.getInstance().removeActivity(this);
    }
}
