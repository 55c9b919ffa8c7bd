package com.garnero.community.presenter;

import com.garnero.community.view.BasicView;

/**
 * Presenter基类
 * <p>
 * Models report to the concrete presenter through error(), empty() and finish(); presenters
 * override the ones they handle (with @Override even where their own interface lacks them), the
 * rest do nothing here. detachView() likewise has an empty default.
 */
public abstract class BasicPresenter<T extends BasicView> implements Presenter<T> {

    @Override
    public void detachView() {
    }

    /**
     * 请求失败
     */
    public void error() {
    }

    /**
     * 返回数据为空
     */
    public void empty() {
    }

    /**
     * 请求结束（成功或失败之后）
     */
    public void finish() {
    }
}
