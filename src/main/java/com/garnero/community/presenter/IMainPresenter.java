package com.garnero.community.presenter;

/**
 * MainActivity逻辑接口
 *
 */

public interface IMainPresenter {
    /**
     * 提交推送SDK返回的DeviceToken到服务器
     * @param deviceToken 推送SDK返回的DeviceToken
     */
    void requestPushToken(String deviceToken);
    /**
     * 显示请求token到本地服务器后，服务器返回的数据
     * @param result 显示请求结果
     */
    void showPushResult(String result);
    /**
     * 请求结束
     */
    void finish();
}
