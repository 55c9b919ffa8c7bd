/*
 * Fetches one photographer's detail profile by id and shows it on the attached view.
 * requestDetailProfile shows loading and sends a single id parameter to the model, which holds
 * this presenter; showDetailProfile hands the returned bean to the view and finish hides loading.
 * Unlike the list presenters it has no empty or error callback.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.model.photographer.DetailProfileModel;
import com.garnero.community.model.photographer.IDetailProfileModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.photographer.IDetailProfileView;

import java.util.HashMap;
import java.util.Map;

public class DetailProfilePresenter extends BasicPresenter<IDetailProfileView> implements IDetailProfilePresenter {

    private IDetailProfileView mDetailProfileView;
    private IDetailProfileModel mDetailProfileModel;

    public DetailProfilePresenter(IDetailProfileView view) {
        attachView(view);
        mDetailProfileModel = new DetailProfileModel(this);
    }

    @Override
    public void attachView(IDetailProfileView view) {
        mDetailProfileView = view;
    }

    @Override
    public void requestDetailProfile(String id) {
        mDetailProfileView.showLoading(0);
        Map<String, String> param = new HashMap<>();
        // The id is put unchecked, so an empty or null id is passed to the model as is.
        param.put("id", id);
        mDetailProfileModel.requestDetailProfile(param);
    }

    @Override
    public void showDetailProfile(PhotographerDetailBean bean) {
        mDetailProfileView.showProfile(bean);
    }

    @Override
    public void finish() {
        mDetailProfileView.hideLoading();
    }

    @Override
    public void detachView() {
        mDetailProfileView = null;
    }
}
