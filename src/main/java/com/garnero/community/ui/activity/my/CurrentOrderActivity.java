/*
 * Shows the user's current orders as a pull-to-refresh, load-more list. initWidget wires the
 * XRecyclerView, a presenter and an adapter over one list; initData, onRefresh and onLoadMore ask
 * the presenter for a page, and the presenter answers through the ICurrentOrderView callbacks.
 * showOrderList either replaces or extends the list depending on the page field, and hideLoading
 * ends whichever list indicator was running. The error and empty states retry the same page.
 */
package com.garnero.community.ui.activity.my;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;
import com.garnero.community.bean.OrderBean;
import com.garnero.community.bean.OrderItemBean;
import com.garnero.community.presenter.my.CurrentOrderPresenter;
import com.garnero.community.presenter.my.ICurrentOrderPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.OrderStatusUtils;
import com.garnero.community.utils.StringBuilderUtils;
import com.garnero.community.utils.TimeUtils;
import com.garnero.community.view.my.ICurrentOrderView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CurrentOrderActivity extends BaseAppCompatActivity implements ICurrentOrderView, XRecyclerView.LoadingListener {
    @Bind(R.id.recycler_view) XRecyclerView mRecyclerView;
    private ICurrentOrderPresenter mPresenter;
    /**
     * Page index of the last request; onRefresh resets it to DEFAULT_PAGE and onLoadMore advances
     * it before asking, so it has already moved on when the results arrive.
     */
    private int page = Constants.DEFAULT_PAGE;
    /**
     * Passed to the adapter in initWidget; showOrderList edits it in place and then notifies the
     * adapter.
     */
    private List<OrderItemBean> mOrderItemBeanList;
    private CommonAdapter mCommonAdapter;

    @Override protected int getContentViewLayoutID() {
        return R.layout.activity_current_order_list;
    }

    @Override public void initWidget() {
        setTitle(R.string.current_order);
        // Fields must be bound here, before mRecyclerView is configured below.
        ButterKnife.bind(this);
        mOrderItemBeanList = new ArrayList<>();
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mPresenter = new CurrentOrderPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonAdapter = new CommonAdapter<OrderItemBean>(this, R.layout.item_order_list, mOrderItemBeanList) {
            @Override public void convert(ViewHolder holder, OrderItemBean orderItemBean) {
                holder.setText(R.id.text_order_time,
                        getString(R.string.order_list_order_time, TimeUtils.formatTime(orderItemBean.getCreateTime()),
                                orderItemBean.getShootTime()));
                holder.setText(R.id.text_content, getString(R.string.order_list_order_content, orderItemBean.getInfo()));
                holder.setText(R.id.text_address, getString(R.string.order_list_order_address, orderItemBean.getShootAddress()));
                TextView textName = holder.getView(R.id.text_name);
                RoundedImageView roundedImageView = holder.getView(R.id.avatar);
                TextView textOrderPrice = holder.getView(R.id.text_order_price);
                textOrderPrice.setText(getString(R.string.order_list_order_price, orderItemBean.getShootCost()));
                // Applies the yellow color through colorSpan from offset 6 to the end of the text,
                // e.g. offsets 6 to 10 for a 10-character price string.
                StringBuilderUtils.colorSpan(textOrderPrice, ContextCompat.getColor(mContext, R.color.yellow), 6,
                        textOrderPrice.getText().length());
                final String orderStatus = orderItemBean.getOrdersStatus();
                TextView textOrderStatus = holder.getView(R.id.text_order_status);
                textOrderStatus.setText(
                        getString(R.string.order_list_order_status, OrderStatusUtils.getOrderStatusText(mContext, orderStatus)));
                // Same span, in blue, over the status text from offset 6 to its end.
                StringBuilderUtils.colorSpan(textOrderStatus, ContextCompat.getColor(mContext, R.color.blue), 6,
                        textOrderStatus.getText().length());
            }
        };

        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override public void initData() {
        mPresenter.requestOrderList(page);
    }

    @Override public void showOrderList(OrderBean orderBean) {
        // A request for DEFAULT_PAGE (first load or refresh) replaces the rows; any later page is
        // appended. E.g. after two load-mores page is DEFAULT_PAGE + 2, and its records go after
        // the existing ones.
        if (page == Constants.DEFAULT_PAGE) {
            mOrderItemBeanList.clear();
        }
        mOrderItemBeanList.addAll(orderBean.getRecords());
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override public void onRefresh() {
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestOrderList(page);
    }

    @Override public void onLoadMore() {
        // Incremented before the request; the error retry then asks for this same page again.
        page++;
        mPresenter.requestOrderList(page);
    }

    @Override protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override public void showLoading(int loadingTextRes) {
        super.toggleShowLoading(true);
    }

    @Override public void showErrorView() {
        super.toggleShowError(true, new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.requestOrderList(page);
            }
        });
    }

    @Override public void showEmptyView() {
        // The empty state shows only when nothing has been loaded, so an empty later page keeps
        // the rows already on screen.
        if (mOrderItemBeanList.size() <= 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    mPresenter.requestOrderList(page);
                }
            });
        }
    }

    @Override public void hideLoading() {
        super.toggleShowLoading(false);
        // mRecyclerView is nulled by unbind in onDestroy, so a late callback skips this; both
        // indicators are ended because either a refresh or a load-more may be running.
        if (mRecyclerView != null) {
            mRecyclerView.loadMoreComplete();
            mRecyclerView.refreshComplete();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
