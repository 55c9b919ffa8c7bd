/*
 * Shows the editing modes returned by the presenter as a multiple-choice list. When add() is
 * called from outside, it turns each checked row into an entry in the shared
 * Constants.shoppingCartBeanList. initViewsAndEvents shows loading and requests the process modes.
 * showProcessModeResult fills mEditingModeList and the adapter in the same order, so a checked row
 * position indexes straight into that list.
 */
package com.garnero.community.ui.fragment.home;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnero.community.R;
import com.garnero.community.bean.ProcessModeBean;
import com.garnero.community.bean.ProcessModeItemBean;
import com.garnero.community.bean.ShoppingCartBean;
import com.garnero.community.presenter.home.IPlaceOrderPresenter;
import com.garnero.community.presenter.home.PlaceOrderPresenter;
import com.garnero.community.ui.fragment.BaseLazyFragment;
import com.garnero.community.utils.Constants;
import com.garnero.community.view.home.IPlaceOrderView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 其他-剪辑：视频剪辑方式（process_mode_url 的 lx）多选，
 * PlaceOrderMoreActivity 确认时调用 add() 加入购物车。
 */
public class EditingFragment extends BaseLazyFragment implements IPlaceOrderView {

    @Bind(R.id.list_view)
    ListView mListView;

    private IPlaceOrderPresenter mPresenter;

    /**
     * 剪辑方式，下标与列表行一致
     */
    private List<ProcessModeItemBean> mEditingModeList = new ArrayList<>();

    public static EditingFragment newInstance() {
        Bundle args = new Bundle();
        EditingFragment fragment = new EditingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_editing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        mPresenter = new PlaceOrderPresenter(this);
        return rootView;
    }

    @Override
    protected void initViewsAndEvents() {
        requestEditingMode();
    }

    /**
     * requestProcessMode 本身不显示加载，这里先显示，hideLoading 时恢复
     */
    private void requestEditingMode() {
        super.toggleShowLoading(true);
        mPresenter.requestProcessMode();
    }

    /**
     * 将选中的剪辑方式加入购物车 {productId, productName, productNumber}，替换相同ID的条目
     */
    public void add() {
        // 界面尚未创建或已销毁时没有选择
        if (mListView == null) {
            return;
        }
        // Positions missing from the array read as false, so only rows the user checked pass the
        // test below.
        SparseBooleanArray checkedArray = mListView.getCheckedItemPositions();
        // Looping over mEditingModeList, not over the array, keeps every index valid for get(i).
        for (int i = 0; i < mEditingModeList.size(); i++) {
            if (!checkedArray.get(i)) {
                continue;
            }
            ProcessModeItemBean item = mEditingModeList.get(i);
            // Every cart entry with the same id, compared ignoring case, is removed through the
            // iterator before the new one is added. This makes repeated add() calls replace an
            // entry rather than duplicate it: two calls with mode "A1" checked leave one "A1"
            // entry.
            Iterator<ShoppingCartBean> iterator = Constants.shoppingCartBeanList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getProductId().equalsIgnoreCase(item.getId())) {
                    iterator.remove();
                }
            }
            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setProductId(item.getId());
            // The display name is the editing_product_name format string with the mode's name
            // filled in.
            shoppingCartBean.setProductName(getString(R.string.editing_product_name, item.getpName()));
            // Each editing mode always goes in with quantity "1".
            shoppingCartBean.setProductNumber("1");
            Constants.shoppingCartBeanList.add(shoppingCartBean);
        }
    }

    @Override
    public void showProcessModeResult(ProcessModeBean mode) {
        // Clearing first makes a repeated result replace the modes, and a null lx leaves the list
        // empty.
        mEditingModeList.clear();
        if (mode.getLx() != null) {
            mEditingModeList.addAll(mode.getLx());
        }
        List<String> names = new ArrayList<>();
        for (ProcessModeItemBean item : mEditingModeList) {
            names.add(item.getpName());
        }
        // A new adapter is set each time, with names in the same order as mEditingModeList, which
        // keeps row positions aligned for add().
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, names));
    }

    /**
     * 本界面不下单
     */
    @Override
    public void showPlaceOrderResult(String result) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and error views take the place of the list itself.
        return mListView;
    }

    @Override
    public void showLoading(int loadingTextRes) {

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
                // Retry goes through requestEditingMode so the loading view shows again before the
                // request.
                requestEditingMode();
            }
        });
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mListView is null, the case in which add() returns early.
        ButterKnife.unbind(this);
    }
}
