/*
 * Handles the place-order screen. It fetches the shooting process options and submits an order
 * through a PlaceOrderModel, passing results, errors and the end of a request to the
 * IPlaceOrderView. Order fields arrive as a positional String array, which requestPlaceOrder maps
 * to the server's parameter names along with the stored user's id and phone. The view reference
 * lasts from attachView until detachView.
 */
package com.garnero.community.presenter.home;

import com.garnero.community.R;
import com.garnero.community.bean.ProcessModeBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.home.IPlaceOrderModel;
import com.garnero.community.model.home.PlaceOrderModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.home.IPlaceOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * PlaceOrderActivity接口实现类
 *
 */

public class PlaceOrderPresenter extends BasicPresenter<IPlaceOrderView> implements IPlaceOrderPresenter {
    private IPlaceOrderView mPlaceOrderView;
    private IPlaceOrderModel mPlaceOrderModel;

    public PlaceOrderPresenter(IPlaceOrderView placeOrderView) {
        attachView(placeOrderView);
        mPlaceOrderModel = new PlaceOrderModel(this);
    }

    @Override
    public void attachView(IPlaceOrderView view) {
        mPlaceOrderView = view;
    }

    @Override
    public void requestProcessMode() {
        // No loading indicator is shown for this request, unlike requestPlaceOrder.
        mPlaceOrderModel.requestProcessMode();
    }

    @Override
    public void showProcessModeResult(ProcessModeBean bean) {
        mPlaceOrderView.showProcessModeResult(bean);
    }

    @Override
    public void requestPlaceOrder(String... params) {
        // Loading is shown before the user check, so both branches below must lead to finish to
        // hide it.
        mPlaceOrderView.showLoading(R.string.is_ordering);
        Map<String, String> requestParams = new HashMap<>();
        UserBean userBean = UserBean.getUserBean();
        if (userBean != null) {
            requestParams.put("ordersFormMap.simpleUserId", userBean.getUserId());
            requestParams.put("ordersFormMap.phone", userBean.getUserPhone());
            // params needs at least eight entries in this fixed order: cameraman user id, shoot
            // time, address, cost, info, the jiaji value, the isShootOrgs value and the product
            // JSON. Fewer entries throw ArrayIndexOutOfBoundsException. Only index 0 and index 7
            // are normalised: a value that StringUtils.isEmpty flags is sent as an empty string.
            // The other entries are put unchanged.
            requestParams.put("ordersFormMap.cameramanUserId", StringUtils.isEmpty(params[0]) ? "" : params[0]);
            requestParams.put("ordersFormMap.shootTime", params[1]);
            requestParams.put("ordersFormMap.shootAddress", params[2]);
            requestParams.put("ordersFormMap.shootCost", params[3]);
            requestParams.put("ordersFormMap.info", params[4]);
            // Unlike the other fields, this key and productJson have no ordersFormMap prefix.
            requestParams.put("jiaji", params[5]);
            requestParams.put("ordersFormMap.isShootOrgs", params[6]);
            requestParams.put("productJson", StringUtils.isEmpty(params[7]) ? "" : params[7]);
            mPlaceOrderModel.requestPlaceOrder(requestParams);
        } else {
            // No request runs to end the loading shown above, so it ends here.
            finish();
        }
    }

    @Override
    public void showPlaceOrderResult(String result) {
        mPlaceOrderView.showPlaceOrderResult(result);
    }

    @Override
    public void error() {
        mPlaceOrderView.showErrorView();
    }

    @Override
    public void finish() {
        mPlaceOrderView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once the view is cleared, callbacks such as finish or error would dereference null.
        mPlaceOrderView = null;
    }
}
