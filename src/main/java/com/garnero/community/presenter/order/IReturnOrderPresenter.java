package com.garnero.community.presenter.order;

import com.garnero.community.bean.ReturnOrderReasonBean;

import java.util.List;

/**
 * 退单逻辑处理类
 */
public interface IReturnOrderPresenter {

    /**
     * 请求退单原因列表
     */
    void requestReturnOrderReasonList();

    /**
     * 请求退单
     *
     * @param orderId    订单ID
     * @param reasonId   退单原因ID
     * @param reasonText 退单原因描述
     */
    void requestReturnOrder(String orderId, String reasonId, String reasonText);

    /**
     * 显示退单原因列表
     *
     * @param list 退单原因列表
     */
    void showReturnOrderReasonList(List<ReturnOrderReasonBean> list);

    /**
     * 显示退单结果
     *
     * @param result 退单结果
     */
    void showReturnOrderResult(String result);

    /** 错误 */
    void error();

    /** 请求结束 */
    void finish();
}
