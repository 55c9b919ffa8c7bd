/*
 * Contract a comment-list presenter fulfils: one request method driven by the view, and callbacks
 * for data, empty, error and finished loading.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.CommentBean;

public interface ICommentListPresenter {

    /**
     * 请求摄影师评论列表
     *
     * @param pageNum 页数
     */
    void requestCommentList(String userId, int pageNum);

    /**
     * 显示摄影师评论列表
     *
     * @param commentBean 评论实体
     */
    void showCommentList(CommentBean commentBean);

    void empty();

    void error();

    void finish();

}
