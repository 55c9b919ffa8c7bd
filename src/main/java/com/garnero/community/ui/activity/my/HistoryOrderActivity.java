/*
 * Lists the user's past orders with pull-to-refresh and paging, and lets a long press delete one
 * after confirmation. Paging works through the page field and the presenter's showOrderList
 * callback. A delete records the row index in handlerPosition and sets isDeleting, which makes
 * showLoading use a dialog and keeps the error view hidden until hideLoading clears the flag.
 * showDeleteResult removes the row on success and falls back to the empty state when no rows
 * remain.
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
import com.garnero.community.presenter.my.HistoryOrderPresenter;
import com.garnero.community.presenter.my.IHistoryOrderPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.CommonDialogUtils;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.OrderStatusUtils;
import com.garnero.community.utils.StringBuilderUtils;
import com.garnero.community.utils.TimeUtils;
import com.garnero.community.view.my.IHistoryOrderView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends BaseAppCompatActivity implements IHistoryOrderView, XRecyclerView.LoadingListener {
    @Bind(R.id.recycler_view) XRecyclerView mRecyclerView;
    private int page = Constants.DEFAULT_PAGE;
    private List<OrderItemBean> mOrderItemBeanList;
    private IHistoryOrderPresenter mPresenter;
    private CommonAdapter mCommonAdapter;
    /**
     * List index of the order being deleted; written when the delete is confirmed and read by
     * showDeleteResult.
     */
    private int handlerPosition = 0;
    /**
     * True from a confirmed delete until hideLoading or a retry click; it switches showLoading to
     * a dialog and keeps showErrorView silent.
     */
    private boolean isDeleting = false;

    @Override protected int getContentViewLayoutID() {
        return R.layout.activity_history_order_list;
    }

    @Override public void initWidget() {
        ButterKnife.bind(this);
        setTitle(R.string.history_order);
        mPresenter = new HistoryOrderPresenter(this);
        mOrderItemBeanList = new ArrayList<>();
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonAdapter = new CommonAdapter<OrderItemBean>(this, R.layout.item_order_list, mOrderItemBeanList) {
            @Override public void convert(final ViewHolder holder, final OrderItemBean orderItemBean) {
                holder.setText(R.id.text_order_time,
                        getString(R.string.order_list_order_time, TimeUtils.formatTime(orderItemBean.getCreateTime()),
                                orderItemBean.getShootTime()));
                holder.setText(R.id.text_content, getString(R.string.order_list_order_content, orderItemBean.getInfo()));
                holder.setText(R.id.text_address, getString(R.string.order_list_order_address, orderItemBean.getShootAddress()));
                TextView textName = holder.getView(R.id.text_name);
                RoundedImageView roundedImageView = holder.getView(R.id.avatar);
                TextView textOrderPrice = holder.getView(R.id.text_order_price);
                textOrderPrice.setText(getString(R.string.order_list_order_price, orderItemBean.getShootCost()));
                // Yellow span from offset 6 to the end of the price text, e.g. offsets 6 to 12 for
                // a 12-character string.
                StringBuilderUtils.colorSpan(textOrderPrice, ContextCompat.getColor(mContext, R.color.yellow), 6,
                        textOrderPrice.getText().length());
                String orderStatus = orderItemBean.getOrdersStatus();
                TextView textOrderStatus = holder.getView(R.id.text_order_status);
                textOrderStatus.setText(
                        getString(R.string.order_list_order_status, OrderStatusUtils.getOrderStatusText(mContext, orderStatus)));
                // Blue span over the status text from offset 6 to its end.
                StringBuilderUtils.colorSpan(textOrderStatus, ContextCompat.getColor(mContext, R.color.blue), 6,
                        textOrderStatus.getText().length());
                // A listener is set on every bind and replaces the one left from the row's
                // previous item, so the captured holder and orderItemBean match the row on screen.
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override public boolean onLongClick(View v) {
                        CommonDialogUtils.confirmDialog(mContext, R.string.confirm_delete_order, new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // The flag is set before requestDelete so that any showLoading
                                // call during the delete takes the dialog branch.
                                isDeleting = true;
                                // getPosition(holder) is reduced by one to give the index into
                                // mOrderItemBeanList that showDeleteResult removes.
                                handlerPosition = getPosition(holder) - 1;
                                mPresenter.requestDelete(orderItemBean.getId());
                            }
                        }).show();
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override public void initData() {
        mPresenter.requestOrderList(page);
    }

    @Override public void showOrderList(OrderBean orderBean) {
        // DEFAULT_PAGE (first load or refresh) replaces the rows; a later page is appended, e.g.
        // page DEFAULT_PAGE + 1 adds its records after those of the first page.
        if (page == Constants.DEFAULT_PAGE) {
            mOrderItemBeanList.clear();
        }
        mOrderItemBeanList.addAll(orderBean.getRecords());
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override public void showDeleteResult(String result) {
        // The comparison ignores case, so "success" also counts; any other text is treated as a
        // message and shown as a toast.
        if (result.equalsIgnoreCase("SUCCESS")) {
            // Removes by index (the int overload of remove), using the position stored when the
            // delete was confirmed.
            mOrderItemBeanList.remove(handlerPosition);
            if (mOrderItemBeanList.size() > 0) {
                mCommonAdapter.notifyDataSetChanged();
            } else {
                // With the last order gone, the empty state's retry clears isDeleting and reloads
                // from DEFAULT_PAGE.
                toggleShowEmpty(true, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        isDeleting = false;
                        page = Constants.DEFAULT_PAGE;
                        mPresenter.requestOrderList(page);
                    }
                });
            }
        } else {
            super.showToast(result);
        }
    }

    @Override public void onRefresh() {
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestOrderList(page);
    }

    @Override public void onLoadMore() {
        page++;
        mPresenter.requestOrderList(page);
    }

    @Override protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override public void showLoading(int loadingTextRes) {
        // During a delete the loading shows as a dialog with the given text; otherwise the base
        // loading view covers the list.
        if (!isDeleting) {
            super.toggleShowLoading(true);
        } else {
            toggleShowLoadingDialog(true, getString(loadingTextRes));
        }
    }

    @Override public void showErrorView() {
        // Errors during a delete show nothing here; a list error shows a retry that requests the
        // current page.
        if (!isDeleting) {
            super.toggleShowError(true, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    isDeleting = false;
                    mPresenter.requestOrderList(page);
                }
            });
        }
    }

    @Override public void showEmptyView() {
        // The empty state appears only when no rows are held, so an empty later page leaves the
        // list visible.
        if (mOrderItemBeanList.size() <= 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    isDeleting = false;
                    mPresenter.requestOrderList(page);
                }
            });
        }
    }

    @Override public void hideLoading() {
        super.toggleShowLoading(false);
        super.toggleShowLoadingDialog(false);
        // The delete, if one was pending, has ended, so list requests show their own loading and
        // errors again.
        isDeleting = false;
        // mRecyclerView is null after unbind in onDestroy; both indicators are ended because
        // either kind of load may be running.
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
