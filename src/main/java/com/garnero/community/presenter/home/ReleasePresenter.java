/*
 * Runs the screen for publishing a request. It loads the request categories and submits a new
 * request through a ReleaseModel, passing results, errors and the end of each request back to the
 * IReleaseView. Each of the two requests first shows its own loading message from a string
 * resource and relies on finish to hide it.
 */
package com.garnero.community.presenter.home;

import com.garnero.community.R;
import com.garnero.community.bean.ReleaseCategoryBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.home.IReleaseModel;
import com.garnero.community.model.home.ReleaseModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.home.IReleaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ReleaseActivity 逻辑接口
 */

public class ReleasePresenter extends BasicPresenter<IReleaseView> implements IReleasePresenter {
    private IReleaseView mReleaseView;
    private IReleaseModel mReleaseModel;

    public ReleasePresenter(IReleaseView releaseView) {
        attachView(releaseView);
        mReleaseModel = new ReleaseModel(this);
    }

    @Override
    public void attachView(IReleaseView view) {
        mReleaseView = view;
    }

    @Override
    public void requestCategoryList() {
        mReleaseView.showLoading(R.string.common_loading_message);
        // Once the model returns the category list, it arrives through showCategoryList.
        mReleaseModel.requestCategoryList();
    }

    @Override
    public void requestRelease(String categoryId, String contact, String tel) {
        mReleaseView.showLoading(R.string.releasing);
        Map<String, String> params = new HashMap<>();
        // The stored user is dereferenced directly, so UserBean.getUserBean() must return a user
        // when this is called.
        params.put("issueTaskFormMap.userId", UserBean.getUserBean().getUserId());
        // The caller's three values are put under issueTaskFormMap keys without any checks, so
        // empty strings are sent as they are.
        params.put("issueTaskFormMap.issueTypeId", categoryId);
        params.put("issueTaskFormMap.contacts", contact);
        params.put("issueTaskFormMap.phone", tel);
        mReleaseModel.requestRelease(params);
    }

    @Override
    public void showCategoryList(List<ReleaseCategoryBean> releaseCategoryBeanList) {
        mReleaseView.showCategoryList(releaseCategoryBeanList);
    }

    @Override
    public void showReleaseResult(String result) {
        mReleaseView.showReleaseResult(result);
    }

    @Override
    public void error() {
        mReleaseView.showErrorView();
    }

    @Override
    public void finish() {
        mReleaseView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once the view is cleared, a callback that arrives later would dereference null.
        mReleaseView = null;
    }
}
