package com.garnero.community.view.order;

import com.garnero.community.bean.OrderBean;
import com.garnero.community.view.BasicView;

/**
 * <p>订单列表</p>
 * <p>取消订单</p>
 * <p>确认摄影师</p>
 * <p>摄影师是否来了</p>
 * <p>收款</p>
 * <p>拍摄结束</p>
 * <p>取消退单</p>
 */
public interface IOrderView extends BasicView {

    /**
     * 显示订单列表
     *
     * @param bean
     */
    void showOrderList(OrderBean bean);

    /**
     * 显示取消订单的结果
     *
     * @param result
     */
    void showCancelOrderResult(String result);

    /**
     * 显示取消摄影师的结果
     *
     * @param result
     */
    void showCancelPhotographerResult(String result);

    /**
     * 显示确认摄影师的结果
     *
     * @param result
     */
    void showConfirmPhotographerResult(String result);

    /**
     * 显示摄影师是否来了的结果
     *
     * @param result
     */
    void showConfirmPhotographerCameResult(String result);

    /**
     * 显示收款的结果
     *
     * @param result
     */
    void showReceivablesResult(String result);

    /**
     * 显示拍摄结束的结果
     *
     * @param result
     */
    void showShotFinishResult(String result);

    /**
     * 展示取消退单的结果
     *
     * @param result
     */
    void showCancelReturnOrderResult(String result);


}
