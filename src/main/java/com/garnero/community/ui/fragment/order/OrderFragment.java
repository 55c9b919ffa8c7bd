/*
 * Shows the user's paged order list, lets each row act on its order according to its status, and
 * keeps the rows in step with the results. OrderPresenter fetches pages and runs row actions. It
 * answers through the IOrderView callbacks, which either fill mOrderItemBeanList or change one
 * row's status, and then redraw the adapter. A row's button records the row index in
 * handlerPosition before the request or screen jump, so the later result or EventCenter event
 * knows which item to update; only one pending action is tracked at a time. The loading, error and
 * empty callbacks drive the base fragment's states, with isShowErrorView keeping a failed row
 * action from covering the list.
 */
package com.garnero.community.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;
import com.garnero.community.bean.OrderBean;
import com.garnero.community.bean.OrderItemBean;
import com.garnero.community.presenter.order.IOrderPresenter;
import com.garnero.community.presenter.order.OrderPresenter;
import com.garnero.community.ui.activity.common.PayActivity;
import com.garnero.community.ui.activity.order.OrderStatusActivity;
import com.garnero.community.ui.activity.order.ReturnOrderActivity;
import com.garnero.community.ui.activity.photographer.CommentActivity;
import com.garnero.community.ui.fragment.BaseLazyFragment;
import com.garnero.community.utils.CommonDialogUtils;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.OrderStatusUtils;
import com.garnero.community.utils.StringBuilderUtils;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.utils.TimeUtils;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.view.order.IOrderView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view and as the list's pull-to-refresh and load-more listener.
 */
public class OrderFragment extends BaseLazyFragment implements IOrderView, XRecyclerView.LoadingListener {
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * Created in onCreateView; every request this fragment makes goes through it.
     */
    private IOrderPresenter mPresenter;

    /**
     * Wraps mOrderItemBeanList. The callbacks change that list in place and then call
     * notifyDataSetChanged, rather than handing the adapter a new list.
     */
    private CommonAdapter mCommonAdapter;

    /**
     * Rows from all pages loaded so far; cleared only when a first-page result arrives.
     */
    private List<OrderItemBean> mOrderItemBeanList;

    /**
     * Page last requested. onLoadMore increments it before asking, while refresh and the
     * order-placed event reset it to DEFAULT_PAGE. showOrderList compares it with DEFAULT_PAGE to
     * choose between replacing and appending.
     */
    private int page = Constants.DEFAULT_PAGE;

    /**
     * Index into mOrderItemBeanList of the row whose action is pending, read by the result
     * callbacks and by onEventComing. It is set from a button's tag when an action starts, so
     * starting an action on another row overwrites it.
     */
    private int handlerPosition = 0;

    /**
     * Row actions set this to false so that a failed action does not replace the list with the
     * error view. It is set back when the request finishes, or by the error view's retry.
     */
    private boolean isShowErrorView = true;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    /**
     * Binds the annotated views onto the root the base class returns and creates the presenter;
     * initViewsAndEvents needs both mRecyclerView and mPresenter set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootview);
        mPresenter = new OrderPresenter(this);
        return rootview;
    }

    /**
     * Returning true opts this fragment into EventCenter events, which arrive in onEventComing.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Pull-to-refresh and load-more are both on; they call onRefresh and onLoadMore.
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);

        // The list has to exist before the adapter below wraps it and before showOrderList can
        // fill it.
        mOrderItemBeanList = new ArrayList<>();

        // Asks for the first page, since page still holds DEFAULT_PAGE here.
        mPresenter.requestOrderList(page);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Each bind fills the texts from the item, then handlerOrderStatus sets the buttons,
        // avatar and name for the status. Rows are recycled, so any view changed for one status
        // has to be reset for the others.
        mCommonAdapter = new CommonAdapter<OrderItemBean>(mContext, R.layout.item_order_list, mOrderItemBeanList) {
            @Override
            public void convert(ViewHolder holder, final OrderItemBean orderItemBean) {

                RoundedImageView avatar = holder.getView(R.id.avatar);
                // With an empty path the avatar view is left untouched and keeps whatever it
                // showed before.
                if (!StringUtils.isEmpty(orderItemBean.getCuhPath())) {
                    ImageLoader.displayAvatar(mContext, orderItemBean.getCuhPath(), avatar);
                }

                // The creation time goes through TimeUtils.formatTime, while the shoot time is
                // shown as stored.
                holder.setText(R.id.text_order_time, getString(R.string.order_list_order_time, TimeUtils.formatTime(orderItemBean.getCreateTime()), orderItemBean.getShootTime()));
                holder.setText(R.id.text_content, getString(R.string.order_list_order_content, orderItemBean.getInfo()));
                holder.setText(R.id.text_address, getString(R.string.order_list_order_address, orderItemBean.getShootAddress()));

                final Button btnLeft = holder.getView(R.id.btn_left);
                final Button btnRight = holder.getView(R.id.btn_right);

                // Subtracting one turns the holder position into an index into mOrderItemBeanList;
                // this relies on exactly one item sitting ahead of the data rows. For example, the
                // first order, at holder position 1, gets tag 0.
                int position = getPosition(holder) - 1;

                // Both buttons carry the same index, so a listener can read either tag and get
                // this row.
                btnLeft.setTag(position);
                btnRight.setTag(position);

                TextView textPrice = holder.getView(R.id.text_order_price);
                textPrice.setText(getString(R.string.order_list_order_price, orderItemBean.getShootCost()));
                // Colours from character 6 to the end of the text. The start must match the length
                // of the fixed label in the price format string, or the colour spills into the
                // label or misses the start of the value. The status and name lines do the same
                // with 6 and 7.
                StringBuilderUtils.colorSpan(textPrice, ContextCompat.getColor(mContext, R.color.yellow), 6, textPrice.getText().length());

                final String orderStatus = orderItemBean.getOrdersStatus();

                TextView textStatus = holder.getView(R.id.text_order_status);
                textStatus.setText(getString(R.string.order_list_order_status, OrderStatusUtils.getOrderStatusText(mContext, orderStatus)));
                StringBuilderUtils.colorSpan(textStatus, ContextCompat.getColor(mContext, R.color.blue), 6, textStatus.getText().length());

                TextView textName = holder.getView(R.id.text_name);
                textName.setText(getString(R.string.order_list_handler_user, orderItemBean.getCuser()));
                StringBuilderUtils.colorSpan(textName, ContextCompat.getColor(mContext, R.color.blue), 7, textName.getText().length());

                // Sets the buttons, avatar and name for this order's status, and binds the
                // listeners to this item's id, photographer id and cost.
                handlerOrderStatus(orderItemBean.getId(), orderItemBean.getCameramanUserId(), orderStatus, orderItemBean.getShootCost(), btnLeft, btnRight, avatar, textName);

                // A tap anywhere else on the row opens the order's status screen with its id.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderItemBean.getId());
                        jumpActivity(OrderStatusActivity.class, bundle);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    public void onRefresh() {
        // Starting again from the first page makes showOrderList clear the old rows before adding
        // the new ones.
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestOrderList(page);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page, whose rows are appended. For example, after the first page, page
        // becomes DEFAULT_PAGE + 1.
        page++;
        mPresenter.requestOrderList(page);
    }

    /**
     * Chooses which of the two buttons, the avatar and the handler name show for a status, and
     * what each visible button does. The status is compared against the Constants values ignoring
     * case, so orderStatus must not be null. Every branch sets the visibility of all four views,
     * because a recycled row still carries the previous order's state. A status that matches no
     * branch leaves all four views and their listeners as the earlier order had them. Actions
     * behind a confirm dialog record handlerPosition only when confirmed, so backing out leaves it
     * unchanged.
     */
    private void handlerOrderStatus(final String orderId, final String photographerId, final String orderStatus, final String price, final Button btnLeft, final Button btnRight, RoundedImageView avatar, TextView textName) {
        // 待付款
        if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_PAY)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnLeft.setText(R.string.go_pay);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);

            // 跳转到支付
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded before leaving, so that the order_pay_success event handled in
                    // onEventComing marks this row paid.
                    handlerPosition = Integer.parseInt(btnLeft.getTag().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("price", price);
                    jumpActivity(PayActivity.class, bundle);
                }
            });

            btnRight.setText(R.string.cancel_order);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.confirm_cancel_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing isShowErrorView keeps a failed cancel from replacing the
                            // list with the error view. On success, showCancelOrderResult marks
                            // the row cancelled.
                            handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                            isShowErrorView = false;
                            mPresenter.requestCancelOrder(orderId);
                        }
                    }).show();
                }
            });
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_PAID)) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.return_order);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded so that the return_order_submit_success event puts this row under
                    // return review.
                    handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    jumpActivity(ReturnOrderActivity.class, bundle);
                }
            });
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_CONFIRM)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnLeft.setText(R.string.confirm_photographer);
            avatar.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.confirm_photographer2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlerPosition = Integer.parseInt(btnLeft.getTag().toString());
                            isShowErrorView = false;
                            // On success, showConfirmPhotographerResult moves the row to waiting
                            // for the photographer to come.
                            mPresenter.requestConfirmPhotographer(orderId);
                        }
                    }).show();
                }
            });

            btnRight.setText(R.string.cancel_photographer);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.cancel_photographer2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                            isShowErrorView = false;
                            // On success, showCancelPhotographerResult puts the row back to paid.
                            mPresenter.requestCancelPhotographer(orderId);
                        }
                    }).show();
                }
            });
            // 已取消
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_CANCELLED)) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_PHOTOGRAPHER_COME)) {
            // The return button here behaves as in the paid state, but the photographer is now
            // shown.
            btnLeft.setVisibility(View.GONE);
            avatar.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.return_order);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    jumpActivity(ReturnOrderActivity.class, bundle);
                }
            });
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_SHOT)) {
            // Offers two choices: confirm that the photographer came, which on success moves the
            // row to shooting, or open the return screen.
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.return_order);
            btnLeft.setText(R.string.confirm_photographer_came);
            avatar.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.confirm_photographer_came2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlerPosition = Integer.parseInt(btnLeft.getTag().toString());
                            isShowErrorView = false;
                            mPresenter.requestConfirmPhotographerCame(orderId);
                        }
                    }).show();
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    jumpActivity(ReturnOrderActivity.class, bundle);
                }
            });
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_SHOOTING)) {
            // Only the right button shows here. Its confirm handler reads the left button's tag,
            // which holds the same row index.
            btnLeft.setVisibility(View.GONE);
            btnRight.setText(R.string.confirm_shoot_finish);
            avatar.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.confirm_shoot_finish2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlerPosition = Integer.parseInt(btnLeft.getTag().toString());
                            isShowErrorView = false;
                            mPresenter.requestShotFinish(orderId);
                        }
                    }).show();
                }
            });
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_PHOTOGRAPHER_SHOT_FINISH)) {
            // Sends the same shot-finish request as the shooting state, but from the left button.
            // Success moves the row to CUSTOM_SHOT_FINISH in showShotFinishResult.
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.GONE);
            btnLeft.setText(R.string.confirm_shoot_finish);
            avatar.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.confirm_shoot_finish2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlerPosition = Integer.parseInt(btnLeft.getTag().toString());
                            isShowErrorView = false;
                            mPresenter.requestShotFinish(orderId);
                        }
                    }).show();
                }
            });
            // 拍摄完成
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_CUSTOM_SHOT_FINISH) || orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_PHOTOGRAPHER_COMMENTED)) {
            // Both statuses open the comment screen and pass the photographer id along. The
            // comment_success event later marks this row FINISH_5.
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.comment);
            avatar.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("photographerId", photographerId);
                    jumpActivity(CommentActivity.class, bundle);
                }
            });
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_1130) || orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_2030) || orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_2130)) {
            // Any of the three review statuses can be withdrawn; showCancelReturnOrderResult then
            // gives the row the status the reply carries.
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.cancel_return_order);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.confirm_cancel_return_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                            isShowErrorView = false;
                            mPresenter.requestCancelReturnOrder(orderId);
                        }
                    }).show();
                }
            });
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_REFUNDING)) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_REFUNDED)) {
            // Confirming sends requestReceivables; on success, showReceivablesResult moves the row
            // to RETURN_ORDER_FINISH.
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.confirm_receivables);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogUtils.confirmDialog(mContext, R.string.confirm_receivables2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlerPosition = Integer.parseInt(btnRight.getTag().toString());
                            isShowErrorView = false;
                            mPresenter.requestReceivables(orderId);
                        }
                    }).show();
                }
            });
            // 已收货
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_FINISH)) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_5) || orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_45) || orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_505) || orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_5045)) {
            // None of the four finish statuses offers an action.
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
        } else if (orderStatus.equalsIgnoreCase(Constants.ORDER_STATUS_PHOTOGRAPHER_RETURN_ORDER)) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the rows when the first page arrives and appends them otherwise. For example, with
     * page at DEFAULT_PAGE + 1 the new records follow the existing ones. getRecords must not
     * return null, because ArrayList.addAll throws on a null collection.
     */
    @Override
    public void showOrderList(OrderBean orderBean) {
        if (page == Constants.DEFAULT_PAGE) {
            mOrderItemBeanList.clear();
        }
        mOrderItemBeanList.addAll(orderBean.getRecords());
        mCommonAdapter.notifyDataSetChanged();
    }

    /**
     * The action callbacks compare msg with SUCCESS ignoring case. On success they set the pending
     * row's status locally instead of reloading the list; any other msg is shown as a toast. They
     * rely on handlerPosition still naming the row that started the action. Here, success moves
     * the row to SHOOTING.
     */
    @Override
    public void showConfirmPhotographerCameResult(String msg) {
        if (msg.equalsIgnoreCase("SUCCESS")) {
            mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_SHOOTING);
            mCommonAdapter.notifyDataSetChanged();
        } else {
            super.showToast(msg);
        }
    }

    @Override
    public void showReceivablesResult(String msg) {
        if (msg.equalsIgnoreCase("SUCCESS")) {
            mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_RETURN_ORDER_FINISH);
            mCommonAdapter.notifyDataSetChanged();
        } else {
            super.showToast(msg);
        }
    }

    @Override
    public void showShotFinishResult(String msg) {
        if (msg.equalsIgnoreCase("SUCCESS")) {
            mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_CUSTOM_SHOT_FINISH);
            mCommonAdapter.notifyDataSetChanged();
        } else {
            super.showToast(msg);
        }
    }

    @Override
    public void showCancelOrderResult(String msg) {
        if (msg.equalsIgnoreCase("SUCCESS")) {
            mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_CANCELLED);
            mCommonAdapter.notifyDataSetChanged();
        } else {
            super.showToast(msg);
        }
    }

    /**
     * Here the reply is used as the row's new status. A positive number is stored as is, zero or a
     * negative number changes nothing, and text that does not parse throws NumberFormatException
     * and is shown as a toast. For example, "12" sets the status to "12", while "error" shows a
     * toast.
     */
    @Override
    public void showCancelReturnOrderResult(String msg) {
        try {
            int num = Integer.parseInt(msg);
            if (num > 0) {
                mOrderItemBeanList.get(handlerPosition).setOrdersStatus(msg);
                mCommonAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            super.showToast(msg);
        }
    }

    @Override
    public void showConfirmPhotographerResult(String msg) {
        if (msg.equalsIgnoreCase("SUCCESS")) {
            mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_WAITING_PHOTOGRAPHER_COME);
            mCommonAdapter.notifyDataSetChanged();
        } else {
            super.showToast(msg);
        }
    }

    @Override
    public void showCancelPhotographerResult(String msg) {
        if (msg.equalsIgnoreCase("SUCCESS")) {
            mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_PAID);
            mCommonAdapter.notifyDataSetChanged();
        } else {
            super.showToast(msg);
        }
    }

    /**
     * The pay, return and comment events update the row at handlerPosition, which the tapped
     * button recorded before opening that screen. Placing an order instead reloads from the first
     * page, and showOrderList then clears the current rows. Other event codes are ignored.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case R.string.order_pay_success:
                mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_PAID);
                mCommonAdapter.notifyDataSetChanged();
                break;
            case R.string.placeOrder_success:
                page = Constants.DEFAULT_PAGE;
                mPresenter.requestOrderList(page);
                break;
            case R.string.return_order_submit_success:
                mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_1130);
                mCommonAdapter.notifyDataSetChanged();
                break;
            case R.string.comment_success:
                mOrderItemBeanList.get(handlerPosition).setOrdersStatus(Constants.ORDER_STATUS_FINISH_5);
                mCommonAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Hands the list to the base fragment as the view its loading, error and empty states work on.
     */
    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    public void showLoading(int resId) {
        // The resource id is not used; only the base loading state is switched on.
        super.toggleShowLoading(true);
    }

    @Override
    public void showErrorView() {
        // Skipped while a row action is pending. The retry re-requests the current page and
        // re-enables the error view.
        if (isShowErrorView) {
            super.toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowErrorView = true;
                    mPresenter.requestOrderList(page);
                }
            });
        }
    }

    @Override
    public void showEmptyView() {
        // Shown only when no rows are held, so an empty later page keeps the rows already on
        // screen. The retry asks again for the current page.
        if (mOrderItemBeanList.size() == 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.requestOrderList(page);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // A row action has ended here, after its error if any, so list errors show again.
        isShowErrorView = true;
        // Ends both the load-more and the refresh indicators, since this callback does not say
        // which request finished.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mRecyclerView back to null through the binder, so nothing may use it
        // after this point.
        ButterKnife.unbind(this);
    }
}
