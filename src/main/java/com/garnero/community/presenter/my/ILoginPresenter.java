package com.garnero.community.presenter.my;

/**
 * 登录逻辑处理类
 */
public interface ILoginPresenter {

    /**
     * 请求验证码
     *
     * @param tel 电话号码
     */
    void requestCode(String tel);

    /**
     * 请求登录
     *
     * @param tel  电话号码
     * @param code 验证码
     */
    void requestLogin(String tel, String code);

    /**
     * 显示登录结果
     *
     * @param object 登录结果
     */
    void showLoginResult(Object object);

    /**
     * 显示验证码结果
     *
     * @param result 验证码结果
     */
    void showCodeResult(String result);

    /**
     * 请求失败
     */
    void error();

    /**
     * 请求结束
     */
    void finish();
}
