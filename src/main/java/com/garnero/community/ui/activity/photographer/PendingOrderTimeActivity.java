/*
 * Shows one photographer's pending-order times as a paged, pull-to-refresh list. The photographer
 * id comes from the extras and goes with a page number to the presenter. The IPendingOrderTimeView
 * methods here fill the list, toggle the loading, error and empty states, and stop the refresh or
 * load-more animation. The page field ties requests to results: refresh resets it, load-more
 * advances it, and the list callback uses it to choose between replacing and appending.
 */
package com.garnero.community.ui.activity.photographer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnero.community.R;
import com.garnero.community.bean.PendingOrderTimeItemBean;
import com.garnero.community.presenter.photographer.IPendingOrderTimePresenter;
import com.garnero.community.presenter.photographer.PendingOrderTimePresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.view.photographer.IPendingOrderTimeView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单时间
 */

public class PendingOrderTimeActivity extends BaseAppCompatActivity implements IPendingOrderTimeView, XRecyclerView.LoadingListener {

    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    /**
     * Read from the "photographerId" extra, which the detail screen fills from the photographer's
     * user id; stays null if the key is absent.
     */
    private String photographerId;
    private IPendingOrderTimePresenter mPresenter;
    private List<PendingOrderTimeItemBean> mPendingOrderTimeItemBeanList;
    private CommonAdapter mCommonAdapter;
    private int page = Constants.DEFAULT_PAGE;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pending_order_time;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        photographerId = extras.getString("photographerId");
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        mPresenter = new PendingOrderTimePresenter(this);
        setTitle(R.string.pending_order_time);
        mPendingOrderTimeItemBeanList = new ArrayList<>();
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter<PendingOrderTimeItemBean>(mContext, R.layout.item_pending_order_time, mPendingOrderTimeItemBeanList) {
            @Override
            public void convert(ViewHolder holder, PendingOrderTimeItemBean bean) {
                // Each row reads as the holder's position, a dot, then the hang time, so position
                // 2 with hang time T shows "2.T".
                holder.setText(R.id.text_time, getPosition(holder) + "." + bean.getHangTime());
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    public void initData() {
        mPresenter.requestPendingOrderTime(photographerId, page);
    }

    @Override
    public void onRefresh() {
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestPendingOrderTime(photographerId, page);
    }

    @Override
    public void onLoadMore() {
        // Advancing before the request makes showPendingOrderTimeList append rather than replace.
        page++;
        mPresenter.requestPendingOrderTime(photographerId, page);
    }

    @Override
    public void showPendingOrderTimeList(List<PendingOrderTimeItemBean> beanList) {
        // Only the default page clears the list, so a refresh replaces the rows while later pages
        // append: 10 rows from the first page plus 10 from the next give 20.
        if (page == Constants.DEFAULT_PAGE) {
            mPendingOrderTimeItemBeanList.clear();
        }
        mPendingOrderTimeItemBeanList.addAll(beanList);
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoading(true);
    }

    @Override
    public void showErrorView() {
        // The full-screen error with a retry of the current page appears only when no rows are on
        // screen; a failed refresh with rows present leaves them in place.
        if (mPendingOrderTimeItemBeanList.size() <= 0) {
            super.toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.requestPendingOrderTime(photographerId, page);
                }
            });
        } else if (page > Constants.DEFAULT_PAGE) {
            // The failed later page is asked for again by the next load-more.
            page--;
        }
    }

    @Override
    public void showEmptyView() {
        // With rows already shown, an empty answer, such as a load-more past the last page, keeps
        // the list as it is.
        if (mPendingOrderTimeItemBeanList.size() <= 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.requestPendingOrderTime(photographerId, page);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // The field is null once onDestroy has unbound it, so a callback arriving later skips both
        // calls.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
