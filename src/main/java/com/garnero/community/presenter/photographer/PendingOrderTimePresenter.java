/*
 * Loads a photographer's pending order times page by page and passes them to the attached view as
 * a list. requestPendingOrderTime shows loading and hands paging parameters to the model built
 * with this presenter; showPendingOrderTime, empty, error and finish then forward the list, empty
 * state, error state and the end of loading. Unlike the other list presenters here, results arrive
 * as a List of item beans rather than one bean.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.PendingOrderTimeItemBean;
import com.garnero.community.model.photographer.IPendingOrderTimeModel;
import com.garnero.community.model.photographer.PendingOrderTimeModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.photographer.IPendingOrderTimeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待定时间Presenter
 */
public class PendingOrderTimePresenter extends BasicPresenter<IPendingOrderTimeView> implements IPendingOrderTimePresenter {

    private IPendingOrderTimeView mPendingOrderTimeView;
    private IPendingOrderTimeModel mPendingOrderTimeModel;

    public PendingOrderTimePresenter(IPendingOrderTimeView view) {
        attachView(view);
        mPendingOrderTimeModel = new PendingOrderTimeModel(this);
    }

    @Override
    public void attachView(IPendingOrderTimeView view) {
        mPendingOrderTimeView = view;
    }

    @Override
    public void requestPendingOrderTime(String userId, int pageNum) {
        mPendingOrderTimeView.showLoading(0);
        Map<String, String> map = new HashMap<>();
        // The user id is sent under the key camermanId, not userId; an id that StringUtils.isEmpty
        // flags is sent as an empty string.
        map.put("camermanId", StringUtils.isEmpty(userId) ? "" : userId);
        map.put("pageNow", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        mPendingOrderTimeModel.requestPendingOrderTime(map);
    }

    @Override
    public void showPendingOrderTime(List<PendingOrderTimeItemBean> beanList) {
        mPendingOrderTimeView.showPendingOrderTimeList(beanList);
    }

    @Override
    public void empty() {
        mPendingOrderTimeView.showEmptyView();
    }

    @Override
    public void error() {
        mPendingOrderTimeView.showErrorView();
    }

    @Override
    public void finish() {
        mPendingOrderTimeView.hideLoading();
    }

    @Override
    public void detachView() {
        mPendingOrderTimeView = null;
    }
}
