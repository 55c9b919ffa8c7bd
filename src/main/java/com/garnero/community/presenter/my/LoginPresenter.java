/*
 * Drives phone-number login. One call asks the server for an SMS verification code, and the other
 * logs in with that phone number and code. Both hand form parameters to the login model, which
 * answers through showCodeResult or showLoginResult and through error and finish. Only the login
 * request shows a loading indicator, and finish hides it.
 */
package com.garnero.community.presenter.my;

import com.garnero.community.R;
import com.garnero.community.model.my.ILoginModel;
import com.garnero.community.model.my.LoginModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.my.ILoginView;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录逻辑处理类
 */
public class LoginPresenter extends BasicPresenter<ILoginView> implements ILoginPresenter {

    private ILoginView mLoginView;
    private ILoginModel mLoginModel;

    public LoginPresenter(ILoginView loginView) {
        attachView(loginView);

        mLoginModel = new LoginModel(this);
    }

    @Override
    public void attachView(ILoginView view) {
        mLoginView = view;
    }

    /**
     * 请求验证码
     *
     * @param tel 电话号码
     */
    @Override
    public void requestCode(String tel) {
        // Unlike requestLogin, asking for a code shows no loading indicator.
        Map<String, String> params = new HashMap<>();
        params.put("phone", tel);
        params.put("smsType", "0");
        mLoginModel.requestCode(params);
    }

    /**
     * 请求登录
     *
     * @param tel  电话号码
     * @param code 验证码
     */
    @Override
    public void requestLogin(String tel, String code) {
        mLoginView.showLoading(R.string.logging);

        Map<String, String> params = new HashMap<>();
        // Uses the same phone key as requestCode, so both calls refer to the number the code was
        // sent to.
        params.put("phone", tel);
        params.put("smsCode", code);
        mLoginModel.requestLogin(params);
    }

    /**
     * 显示登录结果
     *
     * @param object 请求结果
     */
    @Override
    public void showLoginResult(Object object) {
        // The result is typed Object and passed on unchanged, so the view must know its actual
        // type.
        mLoginView.showLoginResult(object);
    }

    /**
     * 显示验证码结果
     *
     * @param result 请求结果
     */
    @Override
    public void showCodeResult(String result) {
        mLoginView.showCodeResult(result);
    }

    @Override
    public void error() {
        mLoginView.showErrorView();
    }

    @Override
    public void finish() {
        mLoginView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mLoginView = null;
    }
}
