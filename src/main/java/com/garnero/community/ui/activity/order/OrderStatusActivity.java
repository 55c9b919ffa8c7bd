/*
 * Shows the life cycle of one order as a fixed vertical list of steps that the user can pull to
 * refresh. initWidget builds the step rows once from a string array resource. initData and each
 * refresh ask the presenter for the order's status. The presenter answers through showOrderStatus,
 * which stores the bean, copies each step's change time onto the matching row and then redraws.
 * While a row binds, its step key goes to setStatusText, which picks the title text and marks the
 * row that matches the order's current status in yellow with a checked icon. Loading, error and
 * empty states are drawn over the list by the base class.
 */
package com.garnero.community.ui.activity.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnero.community.R;
import com.garnero.community.bean.OrderStatusBean;
import com.garnero.community.bean.OrderStatusItemBean;
import com.garnero.community.presenter.order.IOrderStatusPresenter;
import com.garnero.community.presenter.order.OrderStatusPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.DrawableUtils;
import com.garnero.community.utils.StringBuilderUtils;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.utils.TimeUtils;
import com.garnero.community.view.order.IOrderStatusView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态界面.<br><br>
 */
public class OrderStatusActivity extends BaseAppCompatActivity implements IOrderStatusView, XRecyclerView.LoadingListener {

    /**
     * Bound by the generated view binder in initWidget and cleared again by ButterKnife.unbind in
     * onDestroy.
     */
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private IOrderStatusPresenter mPresenter;
    /**
     * Created in initWidget over mOrderStatusItemBeanList. showOrderStatus edits that list in
     * place, so the adapter only has to be told to redraw.
     */
    private CommonAdapter mCommonAdapter;
    /**
     * Set only by showOrderStatus; setStatusText reads its status and contact fields for every row
     * it binds.
     */
    private OrderStatusBean mOrderStatusBean;

    /**
     * Holds one row per entry of order_status_life_array, in that order. showOrderStatus matches
     * the server steps to these rows by index.
     */
    private List<OrderStatusItemBean> mOrderStatusItemBeanList;

    /**
     * Stays null if the starting bundle has no orderId, and is then passed as null to every
     * request.
     */
    private String orderId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_status;
    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    public void initWidget() {
        // Must run before any use of mRecyclerView, which is null until bound.
        ButterKnife.bind(this);
        setTitle(R.string.order_status);
        mPresenter = new OrderStatusPresenter(this);
        mRecyclerView.setLoadingListener(this);
        // The step list is fixed, so only pull-to-refresh is enabled and onLoadMore does nothing.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mOrderStatusItemBeanList = new ArrayList<>();
        String[] mOrderStatus = getResources().getStringArray(R.array.order_status_life_array);
        for (String str : mOrderStatus) {
            OrderStatusItemBean mOrderStatusItemBean = new OrderStatusItemBean();
            // Only the raw status string is stored here; the change time stays unset until
            // showOrderStatus fills it in.
            mOrderStatusItemBean.setOrdersStatus(str);
            mOrderStatusItemBeanList.add(mOrderStatusItemBean);
        }
        mCommonAdapter = new CommonAdapter<OrderStatusItemBean>(this, R.layout.item_order_status, mOrderStatusItemBeanList) {
            @Override
            public void convert(final ViewHolder holder, OrderStatusItemBean item) {
                final TextView textTitle = holder.getView(R.id.text_title);
                // Each array entry must contain an underscore. The part after the first underscore
                // is the step key that is compared with the Constants status values, and an entry
                // without one makes tmp[1] throw.
                String[] tmp = item.getOrdersStatus().split("_");
                setStatusText(tmp[1], textTitle);
                // Formats the change time that showOrderStatus copied onto this row.
                holder.setText(R.id.text_time, TimeUtils.formatSimpleTime(item.getChangeTime()));
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    /**
     * 用于显示订单的状态,根据不同的状态,显示不同的内容
     *
     * @param ordersStatus
     * @param textTitle
     */
    private void setStatusText(String ordersStatus, TextView textTitle) {
        if (ordersStatus.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_PAY)) {
            textTitle.setText(R.string.order_status_one);
            if (mOrderStatusBean.getOrdersStatus().equalsIgnoreCase(ordersStatus)) {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_one_checked");
            } else {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_one");
            }
        }
        else if (ordersStatus.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_PHOTOGRAPHER_COME)) {
            textTitle.setText(R.string.order_status_two);
            if (mOrderStatusBean.getOrdersStatus().equalsIgnoreCase(ordersStatus)) {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_two_checked");
            } else {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_two");
            }
        }
        else if (ordersStatus.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_SHOT)) {
            // The order_status_three string takes the contact phone from the bean, or an empty
            // string when none is set.
            textTitle.setText(getString(R.string.order_status_three, StringUtils.isEmpty(mOrderStatusBean.getCuserPhone()) ? "" : mOrderStatusBean.getCuserPhone()));

            if (mOrderStatusBean.getOrdersStatus().equalsIgnoreCase(ordersStatus)) {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_three_checked");
            } else {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_three");
            }
            // The part from index 11 to the end is first coloured blue and then sized with
            // text_size_14, so both spans share the same start.
            StringBuilderUtils.colorSpan(textTitle, ContextCompat.getColor(mContext, R.color.blue), 11, textTitle.length());
            // The new SpannableString is built from the already coloured text, so it keeps the
            // blue span alongside the size span added next.
            SpannableString styledText = new SpannableString(textTitle.getText());
            styledText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_14)), 11, textTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTitle.setText(styledText, TextView.BufferType.SPANNABLE);

            DrawableUtils.setDrawableLeft(textTitle, mOrderStatusBean.getOrdersStatus().equalsIgnoreCase(ordersStatus) ? "ic_number_three_checked" : "ic_number_three");

        }
        else if (ordersStatus.equalsIgnoreCase(Constants.ORDER_STATUS_CUSTOM_SHOT_FINISH) || ordersStatus.equalsIgnoreCase(Constants.ORDER_STATUS_PHOTOGRAPHER_COMMENTED)) {
            textTitle.setText(R.string.order_status_four);
            if (mOrderStatusBean.getOrdersStatus().equalsIgnoreCase(ordersStatus)) {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_four_checked");
            } else {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_four");
            }
        } else if (ordersStatus.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_5)) {
            // The name falls back to a fixed placeholder and the phone to an empty string. The
            // size span below then covers the text from index 3 to the end.
            textTitle.setText(getString(R.string.order_status_five, StringUtils.isEmpty(mOrderStatusBean.getFilmcutterName()) ? "暂未提交剪辑师" : mOrderStatusBean.getFilmcutterName(), StringUtils.isEmpty(mOrderStatusBean.getFilmcutterPhone()) ? "" : mOrderStatusBean.getFilmcutterPhone()));
            if (mOrderStatusBean.getOrdersStatus().equalsIgnoreCase(ordersStatus)) {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_five_checked");
            } else {
                textTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                DrawableUtils.setDrawableLeft(textTitle, "ic_number_five");
            }
            SpannableString styledText = new SpannableString(textTitle.getText());
            styledText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_14)), 3, textTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTitle.setText(styledText, TextView.BufferType.SPANNABLE);

        }
    }

    @Override
    public void initData() {
        // Sends the first request; the answer arrives through showOrderStatus or through the error
        // and empty callbacks.
        mPresenter.requestOrderStatus(orderId);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same request, and hideLoading ends the refresh animation.
        mPresenter.requestOrderStatus(orderId);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showOrderStatus(final OrderStatusBean orderStatusBean) {
        // Stored first, because the notify below rebinds rows, and setStatusText reads this bean
        // for each of them.
        this.mOrderStatusBean = orderStatusBean;
        // Steps are matched by position: server step i gives its change time to row i, so get(i)
        // throws if the server list is longer than the rows. For example, with five rows and three
        // server steps, rows 0 to 2 get new times and rows 3 and 4 keep their old ones.
        for (int i = 0; i < orderStatusBean.getOrdersLifes().size(); i++) {
            OrderStatusItemBean mOrderStatusItemBean = orderStatusBean.getOrdersLifes().get(i);
            OrderStatusItemBean mNewOrderStatusItemBean = mOrderStatusItemBeanList.get(i);
            mNewOrderStatusItemBean.setChangeTime(mOrderStatusItemBean.getChangeTime());
        }
        // The rows are rebound with the new times and the current step's highlight.
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class swaps the loading, error and empty views in over the list.
        return mRecyclerView;
    }

    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoading(true);
    }

    @Override
    public void showErrorView() {
        // Tapping the error view repeats the status request for the same orderId.
        super.toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestOrderStatus(orderId);
            }
        });
    }

    @Override
    public void showEmptyView() {
        // Tapping the empty view retries the same request.
        super.toggleShowEmpty(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestOrderStatus(orderId);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // Also stops the pull-to-refresh indicator, so a refresh started by onRefresh can finish.
        mRecyclerView.refreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears mRecyclerView through the generated binder.
        ButterKnife.unbind(this);
    }
}
