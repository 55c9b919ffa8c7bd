/*
 * View contract receiving the login result as an untyped Object and a code-request result string.
 */
package com.garnero.community.view.my;

import com.garnero.community.view.BasicView;

public interface ILoginView extends BasicView {
    /**
     * 返回登录结果
     */
    void showLoginResult(Object result);

    /**
     * 返回验证码获取结果
     */
    void showCodeResult(String result);
}
