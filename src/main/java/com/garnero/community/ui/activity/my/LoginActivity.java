/*
 * Logs in with a phone number and a verification code through a presenter. The code button starts
 * a 120-second countdown that keeps it disabled and asks the presenter to send a code; the login
 * button submits both fields. Presenter replies arrive in showCodeResult and showLoginResult,
 * while showLoading and hideLoading drive a dialog.
 */
package com.garnero.community.ui.activity.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.MainActivity;
import com.garnero.community.R;
import com.garnero.community.bean.UserBean;
import com.garnero.community.presenter.my.ILoginPresenter;
import com.garnero.community.presenter.my.LoginPresenter;
import com.garnero.community.ui.BaseAppManager;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.view.my.ILoginView;

public class LoginActivity extends BaseAppCompatActivity implements ILoginView {
    @Bind(R.id.edit_tel) EditText mEditTel;
    @Bind(R.id.edit_code) EditText mEditCode;
    @Bind(R.id.btn_code) Button mBtnCode;
    private ILoginPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * Drops the navigation icon and the default title, and writes the title into the custom
     * toolbar_title view instead.
     */
    @Override public void onCreateCustomToolBar(Toolbar toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.setNavigationIcon(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(R.string.login);
    }

    @Override
    public void initWidget() {
        setTitle(R.string.login);
        ButterKnife.bind(this);
        mPresenter = new LoginPresenter(this);
        // 120000 ms in total with a 1000 ms interval: about 120 ticks, one per second, before
        // onFinish.
        time = new TimeCount(120000, 1000);
    }

    @OnClick({R.id.btn_code,R.id.btn_login}) @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                if (!TextUtils.isEmpty(mEditTel.getText())) {
                    // The countdown starts before the request, whatever its result; an empty phone
                    // field only shows a toast.
                    time.start();
                    mPresenter.requestCode(mEditTel.getText().toString());
                } else {
                    super.showToast(getString(R.string.input_tel));
                }
                break;
            case R.id.btn_login:
                // Login is skipped without notice unless both fields have text.
                if (!TextUtils.isEmpty(mEditTel.getText()) && !TextUtils.isEmpty(mEditCode.getText())) {
                    mPresenter.requestLogin(mEditTel.getText().toString(), mEditCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override public void showCodeResult(String result) {
        // Only failures are shown; a "SUCCESS" reply, in any case, shows nothing.
        if (!result.equalsIgnoreCase("SUCCESS")) {
            showToast(result);
        }
    }

    @Override public void showLoginResult(Object obj) {
        // A UserBean means success: it is saved, and MainActivity is opened with isLogin set to
        // true. Any other object is shown as a toast through toString.
        if (obj instanceof UserBean) {
            UserBean userBean = (UserBean) obj;
            userBean.save();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLogin", true);
            jumpActivity(MainActivity.class, bundle);
        } else {
            showToast(obj.toString());
        }
    }

    @Override public void showLoading(int loadingTextRes) {
        super.toggleShowLoadingDialog(true, getString(loadingTextRes));
    }

    @Override public void showErrorView() {
        super.showToast(getString(R.string.server_error));
    }

    @Override public void showEmptyView() {

    }

    @Override public void hideLoading() {
        super.toggleShowLoadingDialog(false);
    }

    /**
     * Besides finishing, this clears BaseAppManager and ends the process with System.exit(0).
     */
    @Override public void finish() {
        super.finish();
        BaseAppManager.getInstance().clear();
        System.exit(0);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onFinish() {
            // Re-enables the button with the retry text when the countdown ends.
            mBtnCode.setText(R.string.again_validate);
            mBtnCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled on each tick and shows the whole seconds left, e.g. 45300
            // ms gives 45.
            mBtnCode.setClickable(false);
            mBtnCode.setText(getString(R.string.prefix_second, millisUntilFinished / 1000));
        }
    }

    private TimeCount time;

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling means no tick or onFinish runs after the activity is destroyed.
        time.cancel();
        time = null;
    }
}
