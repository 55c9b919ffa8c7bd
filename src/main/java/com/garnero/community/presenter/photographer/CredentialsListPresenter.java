/*
 * Loads a photographer's credentials list page by page and forwards results to the attached view.
 * requestCredentialsList shows loading and passes paging parameters to the model built with this
 * presenter, and showCredentialsList, empty, error and finish carry the model's outcomes back to
 * the view; none of them may run once detachView has cleared the view.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.CredentialsBean;
import com.garnero.community.model.photographer.CredentialsListModel;
import com.garnero.community.model.photographer.ICredentialsListModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.photographer.ICredentialsListView;

import java.util.HashMap;
import java.util.Map;

public class CredentialsListPresenter extends BasicPresenter<ICredentialsListView> implements ICredentialsListPresenter {

    private ICredentialsListView mCredentialsListView;
    private ICredentialsListModel mCredentialsListModel;

    public CredentialsListPresenter(ICredentialsListView view) {
        attachView(view);
        mCredentialsListModel = new CredentialsListModel(this);
    }

    @Override
    public void attachView(ICredentialsListView view) {
        mCredentialsListView = view;
    }

    @Override
    public void requestCredentialsList(String userId, int pageNum) {
        mCredentialsListView.showLoading(0);
        Map<String, String> map = new HashMap<>();
        // Any id that StringUtils.isEmpty flags is sent as an empty string, so the userId key is
        // always present in the request.
        map.put("userId", StringUtils.isEmpty(userId) ? "" : userId);
        map.put("pageNow", String.valueOf(pageNum));
        // Page size comes from Constants.DEFAULT_PAGE_SIZE, shared by all the list presenters
        // here, so only pageNum changes between requests.
        map.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        mCredentialsListModel.requestCredentialsList(map);
    }

    @Override
    public void showCredentialsList(CredentialsBean credentialsBean) {
        mCredentialsListView.showCredentialsList(credentialsBean);
    }

    @Override
    public void empty() {
        mCredentialsListView.showEmptyView();
    }

    @Override
    public void error() {
        mCredentialsListView.showErrorView();
    }

    @Override
    public void finish() {
        mCredentialsListView.hideLoading();
    }

    @Override
    public void detachView() {
        mCredentialsListView = null;
    }
}
