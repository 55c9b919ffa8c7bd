/*
 * Shows a photographer's comments as a paged list with pull-to-refresh and load-more. The page
 * counter is the shared state: refresh resets it to the first page and load-more increments it.
 * The presenter's reply in showCommentList then either replaces or extends the single list the
 * adapter reads. The error and empty callbacks check that list to decide whether to show a
 * full-screen state, and hideLoading ends both the refresh and load-more animations.
 */
package com.garnero.community.ui.activity.photographer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnero.community.R;
import com.garnero.community.bean.CommentBean;
import com.garnero.community.bean.CommentItemBean;
import com.garnero.community.presenter.photographer.CommentListPresenter;
import com.garnero.community.presenter.photographer.ICommentListPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.CommonUtils;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.TimeUtils;
import com.garnero.community.view.photographer.ICommentListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.garnero.community.ui.activity.photographer
 * @fileName CommentListActivity
 * @description 摄影师评论列表
 */
public class CommentListActivity extends BaseAppCompatActivity implements ICommentListView, XRecyclerView.LoadingListener {
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @Bind(R.id.text_total)
    TextView mTextTotal;

    private String photographerId;
    /**
     * Page number of the most recent request. Constants.DEFAULT_PAGE marks the first page.
     */
    private int page = Constants.DEFAULT_PAGE;
    private ICommentListPresenter mPresenter;
    /**
     * Backing list handed to the adapter. It is only changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<CommentItemBean> mCommentBeanList;
    private CommonAdapter mCommonAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.containsKey("photographerId")) {
            photographerId = extras.getString("photographerId");
        }
    }

    @Override
    public void initWidget() {
        setTitle(R.string.comment_list);

        // Must come before the listener and adapter setup below, because it assigns mRecyclerView
        // and mTextTotal.
        ButterKnife.bind(this);

        mPresenter = new CommentListPresenter(this);

        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mTextTotal.setText(getString(R.string.comment_total, 0));
        mCommentBeanList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<CommentItemBean>(mContext, R.layout.item_comment_list, mCommentBeanList) {
            @Override
            public void convert(ViewHolder holder, CommentItemBean comment) {
                holder.setText(R.id.text_tel, CommonUtils.asterisk(comment.getUserPhone()));
                holder.setText(R.id.text_time, TimeUtils.formatTimeOnlyDate(comment.getCreateTime()));
                // The score is turned into a string and parsed back to a Float for the rating bar,
                // so a score of 4 shows as 4.0 stars. The next line shows the same score as text
                // followed by " 分".
                holder.setRating(R.id.ratingBar, Float.valueOf(String.valueOf(comment.getUserScore())));
                holder.setText(R.id.text_rating, comment.getUserScore() + " 分");
                holder.setText(R.id.text_content, comment.getContent());
            }
        };

        mRecyclerView.setAdapter(mCommonAdapter);

    }

    @Override
    public void initData() {
        mPresenter.requestCommentList(photographerId, page);
    }

    @Override
    public void onRefresh() {
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestCommentList(photographerId, page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so page already names the page being fetched when
        // showCommentList or showErrorView runs.
        page++;
        mPresenter.requestCommentList(photographerId, page);
    }

    @Override
    public void showCommentList(CommentBean comment) {
        // The total comes from the reply's row count, not from the size of the loaded list.
        mTextTotal.setText(getString(R.string.comment_total, comment.getRowCount()));
        // The first page replaces the list and later pages append. For example, a refresh after
        // two loaded pages clears the list and shows only the new first page.
        if (page == Constants.DEFAULT_PAGE) {
            mCommentBeanList.clear();
        }
        mCommentBeanList.addAll(comment.getRecords());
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
        // With nothing loaded, a full-screen error with retry is shown. The retry requests the
        // current page value.
        if (mCommentBeanList.size() <= 0) {
            super.toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.requestCommentList(photographerId, page);
                }
            });
        } else if (page > Constants.DEFAULT_PAGE) {
            // The failed later page is asked for again by the next load-more.
            page--;
        }
    }

    @Override
    public void showEmptyView() {
        // The empty state is shown only when nothing is loaded, so an empty later page leaves the
        // existing items in place.
        if (mCommentBeanList.size() <= 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.requestCommentList(photographerId, page);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // Both are ended because hideLoading does not know whether the request came from refresh
        // or from load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


}
