/*
 * Updates the user's profile, which is real name, gender, company and avatar file, and relays the
 * server's result to the view. requestModifyUserInfo shows a modifying indicator and packs the
 * text fields into form parameters. It passes these with the file to the model, which calls back
 * showModifyResult, error and finish.
 */
package com.garnero.community.presenter.my;

import com.garnero.community.R;
import com.garnero.community.model.my.IUserInfoModel;
import com.garnero.community.model.my.UserInfoModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.my.IUserInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 更新用户信息逻辑处理类
 */
public class UserInfoPresenter extends BasicPresenter<IUserInfoView> implements IUserInfoPresenter {

    private IUserInfoView mUserInfoView;
    private IUserInfoModel mUserInfoModel;

    public UserInfoPresenter(IUserInfoView userInfoView) {
        attachView(userInfoView);

        mUserInfoModel = new UserInfoModel(this);
    }


    @Override
    public void attachView(IUserInfoView view) {
        mUserInfoView = view;
    }

    /**
     * 请求更新用户信息
     *
     * @param userId  用户ID
     * @param file    用户头像
     * @param name    用户实名
     * @param gender  用户性别
     * @param company 用户所在公司
     */
    @Override
    public void requestModifyUserInfo(String userId, File file, String name, String gender, final String company) {
        mUserInfoView.showLoading(R.string.modifying);

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("userRealName", name);
        params.put("userSex", gender);
        // When StringUtils.isEmpty reports the company as empty, an empty string is sent instead
        // of the argument, so userCompany always carries a string.
        params.put("userCompany", StringUtils.isEmpty(company) ? "" : company);
        // The avatar file travels beside the string map rather than inside it; name and gender are
        // sent as given, without checks here.
        mUserInfoModel.requestModifyUserInfo(params, file);
    }

    /**
     * 显示更新结果
     *
     * @param result 更新结果
     */
    @Override
    public void showModifyResult(String result) {
        mUserInfoView.showModifyResult(result);
    }

    @Override
    public void error() {
        mUserInfoView.showErrorView();
    }

    @Override
    public void finish() {
        mUserInfoView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mUserInfoView = null;
    }
}
