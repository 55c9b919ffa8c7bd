/*
 * Requests a photographer's comment list from the endpoint stored under R.string.comment_list_url
 * and reports the outcome to an ICommentListPresenter. requestCommentList starts the post. The
 * success, failure and finish overrides then parse the body with fastjson and call the presenter's
 * showCommentList, empty, error or finish.
 */
package com.garnero.community.model.photographer;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.CommentBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.photographer.ICommentListPresenter;

import java.util.Map;

/**
 * 摄影师评论列表请求数据接口数据处理实现类
 *
 */

public class CommentListModel extends BasicModel implements ICommentListModel {
    private ICommentListPresenter mPresenter;

    public CommentListModel(ICommentListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestCommentList(Map<String, String> params) {
        super.post(R.string.comment_list_url, params);
    }

    @Override
    protected void success(String result) {
        // A body equal to "error", compared ignoring case, is dropped here without calling
        // showCommentList or empty.
        if (!result.equalsIgnoreCase("error")) {
            CommentBean commentBean = JSON.parseObject(result, CommentBean.class);
            // A null or zero-size records list counts as no data and goes to empty rather than
            // showCommentList.
            if (commentBean.getRecords() != null && commentBean.getRecords().size() > 0) {
                mPresenter.showCommentList(commentBean);
            } else {
                mPresenter.empty();
            }
        }
    }

    @Override
    protected void failure() {
        mPresenter.error();
    }

    @Override
    protected void finish() {
        mPresenter.finish();
    }
}
