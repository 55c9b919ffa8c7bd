/*
 * Loading, empty-state and error display calls inherited by the other view interfaces here.
 */
package com.garnero.community.view;

public interface BasicView {
    /**
     * 显示正在加载
     */
    void showLoading(int resId);

    /**
     * 显示空视图
     */
    void showEmptyView();

    /**
     * 显示错误视图
     */
    void showErrorView();

    /**
     * 隐藏加载视图
     */
    void hideLoading();
}
