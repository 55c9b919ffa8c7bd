/*
 * Uploads changed user details, with an optional file, and passes the server's reply, any failure
 * and completion on to the user-info presenter.
 */
package com.garnero.community.model.my;

import com.garnero.community.R;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.my.UserInfoPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserInfoModel extends BasicModel implements IUserInfoModel{
    private UserInfoPresenter mUserInfoPresenter;

    public UserInfoModel(UserInfoPresenter userInfoPresenter) {
        mUserInfoPresenter = userInfoPresenter;
    }

    @Override
    public void requestModifyUserInfo(Map<String, String> params, File headPath) {
        // The list stays empty when headPath is null or names no existing file, so only the form
        // fields go to postFile.
        List<File> fileList = new ArrayList<>();
        if(headPath != null && headPath.exists()){
            fileList.add(headPath);
        }
        super.postFile(R.string.user_info_modify_url,params,fileList);
    }
    @Override
    protected void failure() {
        mUserInfoPresenter.error();
    }

    @Override
    protected void success(String result) {
        // The reply is neither parsed nor checked for "error"; the presenter interprets it.
        mUserInfoPresenter.showModifyResult(result);
    }

    @Override
    protected void finish() {
        mUserInfoPresenter.finish();
    }
}
