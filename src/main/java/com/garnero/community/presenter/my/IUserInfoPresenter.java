package com.garnero.community.presenter.my;

import java.io.File;

/**
 * 更新用户信息逻辑处理接口
 */
public interface IUserInfoPresenter {

    /**
     * 请求更新用户信息
     *
     * @param userId  用户ID
     * @param file    用户头像
     * @param name    用户实名
     * @param gender  用户性别
     * @param company 用户所在公司
     */
    void requestModifyUserInfo(String userId, File file, String name, String gender, String company);

    /**
     * 显示更新结果
     *
     * @param result 更新结果
     */
    void showModifyResult(String result);
}
