/*
 * Loads the photographer list, optionally filtered by a search key and optionally scoped to one
 * user, and relays results to the attached view. requestPhotographerList builds the paging map,
 * picks one of two URL resources and hands both to the model built with this presenter;
 * showPhotographerList, error, empty and finish forward the model's outcomes.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.R;
import com.garnero.community.bean.PhotographerBean;
import com.garnero.community.model.photographer.IPhotographerModel;
import com.garnero.community.model.photographer.PhotographerModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.photographer.IPhotographerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示摄影师列表Presenter
 */
public class PhotographerPresenter extends BasicPresenter<IPhotographerView> implements IPhotographerPresenter {

    private IPhotographerView mView;
    private IPhotographerModel mPhotographerModel;

    public PhotographerPresenter(IPhotographerView view) {
        attachView(view);
        mPhotographerModel = new PhotographerModel(this);
    }

    @Override
    public void attachView(IPhotographerView view) {
        mView = view;
    }

    @Override
    public void requestPhotographerList(String userId, int pageNum, String searchKey) {
        mView.showLoading(0);
        Map<String, String> param = new HashMap<>();
        param.put("pageNow", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        // The search key is only sent when non-empty, so a blank search sends no searchKey field.
        if (!StringUtils.isEmpty(searchKey)) {
            param.put("searchKey", searchKey);
        }
        // A non-empty userId both adds the userId field and switches to my_photographer_list_url;
        // e.g. userId "", page 2, searchKey "a" sends pageNow, pageSize and searchKey to
        // photographer_list_url.
        if (!StringUtils.isEmpty(userId)) {
            param.put("userId", userId);
            // 请求我的摄影师列表
            mPhotographerModel.requestPhotographerList(R.string.my_photographer_list_url, param);
        } else {
            // 请求摄影师列表
            mPhotographerModel.requestPhotographerList(R.string.photographer_list_url, param);
        }
    }

    /**
     * 显示摄影师列表
     *
     * @param photographerBean 摄影师信息实体
     */
    @Override
    public void showPhotographerList(PhotographerBean photographerBean) {
        mView.showPhotographerList(photographerBean);
    }

    @Override
    public void error() {
        mView.showErrorView();
    }

    @Override
    public void empty() {
        mView.showEmptyView();

    }

    @Override
    public void finish() {
        mView.hideLoading();
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
