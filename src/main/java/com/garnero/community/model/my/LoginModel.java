/*
 * Sends code and login requests and reports each reply to the login presenter. Before posting,
 * each method writes a "flag" into the params map. That flag is the value success compares
 * requestFlag against, so each reply reaches the callback for the request that produced it.
 */
package com.garnero.community.model.my;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.my.ILoginPresenter;

import java.util.Map;

public class LoginModel extends BasicModel implements ILoginModel{
    private final String REQUEST_FLAG_CODE = "code";
    private final String REQUEST_FLAG_LOGIN = "login";

    private ILoginPresenter mPresenter;
    public LoginModel(ILoginPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestCode(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_CODE);
        super.post(R.string.get_code_url,params);
    }

    @Override
    public void requestLogin(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_LOGIN);
        super.post(R.string.login_url,params);
    }

    @Override
    protected void success(String result,String requestFlag) {
        if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_CODE)) {
            // The code reply is passed on unparsed, even when the body is "error".
            mPresenter.showCodeResult(result);
        }
        else if (requestFlag.equalsIgnoreCase(REQUEST_FLAG_LOGIN)) {
            // A login reply of "error", in any letter case, produces no presenter call here.
            if(!result.equalsIgnoreCase("error")) {
                try {
                    // Any parse exception drops to the catch below, so the presenter receives
                    // either a UserBean or the raw text.
                    UserBean user = JSON.parseObject(result, UserBean.class);
                    mPresenter.showLoginResult(user);
                }
                catch (Exception e) {
                    // not a user object: hand the raw message to the presenter
                    mPresenter.showLoginResult(result);
                }
            }
        }
    }

    @Override
    protected void failure() {
        mPresenter.error();
    }

    @Override
    protected void finish() {
        mPresenter.finish();
    }
}
