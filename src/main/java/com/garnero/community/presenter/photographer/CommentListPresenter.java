/*
 * Loads a photographer's comment list one page at a time and relays each outcome to the attached
 * view. requestCommentList shows loading, builds the paging parameters and hands them to the
 * model, which was given this presenter; showCommentList, empty, error and finish then forward
 * data, empty state, error state and the end of loading to the view.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.CommentBean;
import com.garnero.community.model.photographer.CommentListModel;
import com.garnero.community.model.photographer.ICommentListModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.view.photographer.ICommentListView;

import java.util.HashMap;
import java.util.Map;

public class CommentListPresenter extends BasicPresenter<ICommentListView> implements ICommentListPresenter {

    /**
     * Set by attachView and nulled by detachView; every method here dereferences it, so none may
     * run after detachView.
     */
    private ICommentListView mCommentListView;
    private ICommentListModel mCommentListModel;

    public CommentListPresenter(ICommentListView view) {
        attachView(view);
        mCommentListModel = new CommentListModel(this);
    }

    @Override
    public void attachView(ICommentListView view) {
        mCommentListView = view;
    }

    @Override
    public void requestCommentList(String userId, int pageNum) {
        mCommentListView.showLoading(0);
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // pageNum goes out as pageNow, e.g. 3 becomes "3"; userId above is put as given, unlike in
        // the credentials and works presenters.
        map.put("pageNow", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        mCommentListModel.requestCommentList(map);
    }

    /**
     * 显示摄影师的评论列表
     *
     * @param commentBean 评论实体
     */
    @Override
    public void showCommentList(CommentBean commentBean) {
        mCommentListView.showCommentList(commentBean);
    }

    @Override
    public void empty() {
        mCommentListView.showEmptyView();
    }

    @Override
    public void error() {
        mCommentListView.showErrorView();
    }

    @Override
    public void finish() {
        mCommentListView.hideLoading();
    }

    @Override
    public void detachView() {
        mCommentListView = null;
    }
}
