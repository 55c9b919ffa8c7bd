/*
 * Callback a view implements to receive one CommentBean holding the comment list to display.
 */
package com.garnero.community.view.photographer;

import com.garnero.community.bean.CommentBean;
import com.garnero.community.view.BasicView;

public interface ICommentListView extends BasicView {

    /**
     * 显示评论列表
     *
     * @param commentBean
     */
    void showCommentList(CommentBean commentBean);
}
