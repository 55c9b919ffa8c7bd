/*
 * Shows device categories, each followed by its child devices as rows in one vertical container,
 * with an amount editor per child, and broadcasts the whole current selection whenever an amount
 * changes. onCreateView binds the views and creates the presenter, then initViewsAndEvents asks
 * the presenter for the list. The presenter calls back into showDeviceList and the loading, error
 * and empty hooks. Chosen amounts live in mAmountMap, which showDeviceList resets, so a reload
 * discards earlier choices.
 */
package com.garnero.community.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnero.community.R;
import com.garnero.community.bean.DeviceBean;
import com.garnero.community.bean.DeviceSelectedBean;
import com.garnero.community.presenter.home.DeviceListPresenter;
import com.garnero.community.presenter.home.IDeviceListPresenter;
import com.garnero.community.ui.fragment.BaseLazyFragment;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.view.home.IDeviceListView;
import com.garnero.community.widget.CustomAmountEditView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他-设备：设备分类及其子设备，每个子设备可设置数量。
 * 数量每次变化都发送 EventCenter(0, DeviceSelectedBean)，PlaceOrderMoreActivity 据此统计并加入购物车。
 */
public class DeviceFragment extends BaseLazyFragment implements IDeviceListView {

    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    @Bind(R.id.ll_device_layout)
    LinearLayout mLlDeviceLayout;

    private IDeviceListPresenter mPresenter;

    /**
     * 已设置的数量，键为 "父设备名:子设备ID:子设备名"，按设置顺序保存
     */
    private Map<String, Integer> mAmountMap = new LinkedHashMap<>();

    public static DeviceFragment newInstance() {
        Bundle args = new Bundle();
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_device;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding and the presenter must exist before onViewCreated, because initViewsAndEvents
        // runs from there and uses both.
        ButterKnife.bind(this, rootView);
        mPresenter = new DeviceListPresenter(this);
        return rootView;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter.requestDeviceList();
    }

    @Override
    public void showDeviceList(List<DeviceBean> deviceList) {
        // Clearing the rows and the amounts together keeps mAmountMap matching the rows on screen,
        // so a repeated load starts with nothing selected.
        mLlDeviceLayout.removeAllViews();
        mAmountMap.clear();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (DeviceBean parentBean : deviceList) {
            TextView textParent = (TextView) inflater.inflate(R.layout.item_device_parent, mLlDeviceLayout, false);
            textParent.setText(parentBean.getEqiumentName());
            mLlDeviceLayout.addView(textParent);
            // A category with no child list still gets its title row, just no amount rows.
            if (parentBean.getChildEqiument() == null) {
                continue;
            }
            for (DeviceBean childBean : parentBean.getChildEqiument()) {
                View childView = inflater.inflate(R.layout.item_device_child, mLlDeviceLayout, false);
                ((TextView) childView.findViewById(R.id.text_device_name)).setText(childBean.getEqiumentName());
                // The key holds parent name, child id and child name, so the same child under two
                // categories gives two separate entries. For example, parent Lights with child 12
                // named Spot gives "Lights:12:Spot".
                final String key = parentBean.getEqiumentName() + ":" + childBean.getEqiumentId() + ":" + childBean.getEqiumentName();
                CustomAmountEditView amountEditView = (CustomAmountEditView) childView.findViewById(R.id.amount_edit);
                amountEditView.setAmountChangeListener(new CustomAmountEditView.AmountChangeListener() {
                    @Override
                    public void amountChange(int amount) {
                        // put replaces this key's earlier amount while the LinkedHashMap keeps the
                        // key's first position, so an amount set back to 0 stays in the map with
                        // value 0.
                        mAmountMap.put(key, amount);
                        // The full selection is posted each time, not only the changed row, so
                        // each event carries the complete current state.
                        postDeviceSelected();
                    }
                });
                mLlDeviceLayout.addView(childView);
            }
        }
    }

    /**
     * 发送当前所选设备，每项为 "父设备名:子设备ID:子设备名:数量"
     */
    private void postDeviceSelected() {
        List<String> categoryList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : mAmountMap.entrySet()) {
            // For example, key "Lights:12:Spot" with amount 3 becomes "Lights:12:Spot:3".
            categoryList.add(entry.getKey() + ":" + entry.getValue());
        }
        DeviceSelectedBean deviceSelectedBean = new DeviceSelectedBean();
        deviceSelectedBean.setCategoryList(categoryList);
        // Posted on the default EventBus with code 0. A BaseLazyFragment that opted in through
        // isBindEventBusHere receives it on the main thread in onEventComing.
        EventBus.getDefault().post(new EventCenter<>(0, deviceSelectedBean));
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, error and empty views take the place of the whole scroll view.
        return mScrollView;
    }

    /**
     * DeviceListPresenter 传入 0，不读取文字资源
     */
    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoading(true);
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
    }

    @Override
    public void showErrorView() {
        super.toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same request, and a successful result rebuilds every row.
                mPresenter.requestDeviceList();
            }
        });
    }

    @Override
    public void showEmptyView() {
        super.toggleShowEmpty(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestDeviceList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
