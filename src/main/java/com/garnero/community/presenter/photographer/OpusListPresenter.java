/*
 * Loads a photographer's works page by page and relays outcomes to the attached view.
 * requestOpusList shows loading and passes paging parameters to the model built with this
 * presenter; showOpusList, error, empty and finish then forward data, error state, empty state and
 * the end of loading.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.OpusBean;
import com.garnero.community.model.photographer.IOpusListModel;
import com.garnero.community.model.photographer.OpusListModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.photographer.IOpusListView;

import java.util.HashMap;
import java.util.Map;

public class OpusListPresenter extends BasicPresenter<IOpusListView> implements IOpusListPresenter {

    /**
     * Assigned by attachView and nulled by detachView; all other methods dereference it.
     */
    private IOpusListView mOpusListView;
    private IOpusListModel mOpusListModel;

    public OpusListPresenter(IOpusListView view) {
        attachView(view);
        mOpusListModel = new OpusListModel(this);
    }

    @Override
    public void attachView(IOpusListView view) {
        mOpusListView = view;
    }

    @Override
    public void requestOpusList(String userId, int pageNum) {
        mOpusListView.showLoading(0);
        Map<String, String> map = new HashMap<>();
        // An id that StringUtils.isEmpty flags becomes an empty string, so userId is always sent;
        // pageNum 1 goes out as pageNow "1".
        map.put("userId", StringUtils.isEmpty(userId) ? "" : userId);
        map.put("pageNow", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        mOpusListModel.requestOpusList(map);
    }

    @Override
    public void showOpusList(OpusBean opusBean) {
        mOpusListView.showOpusList(opusBean);
    }

    @Override
    public void error() {
        mOpusListView.showErrorView();
    }

    @Override
    public void empty() {
        mOpusListView.showEmptyView();
    }

    @Override
    public void finish() {
        mOpusListView.hideLoading();
    }

    @Override
    public void detachView() {
        mOpusListView = null;
    }
}
