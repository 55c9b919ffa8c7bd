package com.garnero.community.presenter.home;

import com.garnero.community.bean.ProcessModeBean;

/**
 * PlaceOrderActivity 界面逻辑接口类
 *
 */

public interface IPlaceOrderPresenter {
    /**
     * 请求拍摄流程数据
     */
    void requestProcessMode();
    /**
     * 显示请求到的拍摄流程数据
     * @param bean 拍摄流程数据
     */
    void showProcessModeResult(ProcessModeBean bean);
    /**
     * 下单
     * @param params 下单参数
     */
    void requestPlaceOrder(String... params);
    /**
     * 显示下单结果
     * @param result 下单结果
     */
    void showPlaceOrderResult(String result);
    /**
     * 出现错误
     */
    void error();
    /**
     * 结束
     */
    void finish();
}
