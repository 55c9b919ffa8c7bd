/*
 * Shows all photographers in a paged, pull-to-refresh list and opens a detail screen for a tapped
 * row, or the search screen from the top entry. initViewsAndEvents sets up the XRecyclerView,
 * builds mCommonAdapter over mPhotographerDetailBeanList and requests the first page. onRefresh
 * and onLoadMore change page and request again, and showPhotographerList then replaces or extends
 * the shared list depending on page. hideLoading ends the loading view as well as any refresh or
 * load-more in progress.
 */
package com.garnero.community.ui.fragment.photographer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;
import com.garnero.community.bean.PhotographerBean;
import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.presenter.photographer.IPhotographerPresenter;
import com.garnero.community.presenter.photographer.PhotographerPresenter;
import com.garnero.community.ui.activity.photographer.PhotographerDetailActivity;
import com.garnero.community.ui.activity.photographer.SearchActivity;
import com.garnero.community.ui.fragment.BaseLazyFragment;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.photographer.IPhotographerView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄影师：全部摄影师的分页列表，下拉刷新第1页，上拉加载下一页；顶部入口打开搜索
 */
public class PhotographerFragment extends BaseLazyFragment implements IPhotographerView, XRecyclerView.LoadingListener {

    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private IPhotographerPresenter mPresenter;

    private CommonAdapter mCommonAdapter;

    /**
     * 与 mCommonAdapter 共用，只清空或追加
     */
    private List<PhotographerDetailBean> mPhotographerDetailBeanList;

    /**
     * 第1页替换列表，之后的页追加
     */
    private int page = Constants.DEFAULT_PAGE;

    public static PhotographerFragment newInstance() {
        Bundle args = new Bundle();
        PhotographerFragment fragment = new PhotographerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_photographer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        mPresenter = new PhotographerPresenter(this);
        return rootView;
    }

    @Override
    protected void initViewsAndEvents() {
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        // The list is created before the adapter, so the adapter and showPhotographerList share
        // this one instance.
        mPhotographerDetailBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter<PhotographerDetailBean>(mContext, R.layout.item_photographer_list, mPhotographerDetailBeanList) {
            @Override
            public void convert(ViewHolder holder, final PhotographerDetailBean bean) {
                RoundedImageView imageView = holder.getView(R.id.avatar);
                // Rows with no head URL skip the avatar load.
                if (!StringUtils.isEmpty(bean.getUserHead())) {
                    ImageLoader.displayAvatar(holder.getConvertView().getContext(), bean.getUserHead(), imageView);
                }
                holder.setText(R.id.text_name, bean.getUserRealName());
                // Counts become text by concatenating with an empty string; the good rate gets a
                // percent sign, so 98 shows as "98%".
                holder.setText(R.id.text_certificate_amount, bean.getQualificationNumber() + "");
                holder.setText(R.id.text_opus_amount, bean.getWordsNumber() + "");
                holder.setText(R.id.text_complete_order_amount, bean.getCompleteOrders() + "");
                holder.setText(R.id.text_comment_amount, bean.getGoodRate() + "%");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole bean goes to the detail screen as a Serializable extra under
                        // "bean", so PhotographerDetailBean has to implement Serializable.
                        bundle.putSerializable("bean", bean);
                        jumpActivity(PhotographerDetailActivity.class, bundle);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);

        // The first request sends the current page, DEFAULT_PAGE here, with both other arguments
        // null.
        mPresenter.requestPhotographerList(null, page, null);
    }

    @OnClick(R.id.text_search)
    public void onClick() {
        jumpActivity(SearchActivity.class);
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes showPhotographerList clear the list when the
        // result arrives.
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestPhotographerList(null, page, null);
    }

    @Override
    public void onLoadMore() {
        // Starting from DEFAULT_PAGE, the first load-more asks for DEFAULT_PAGE + 1, and its
        // records are appended.
        page += 1;
        mPresenter.requestPhotographerList(null, page, null);
    }

    @Override
    public void showPhotographerList(PhotographerBean photographerBean) {
        if (page == Constants.DEFAULT_PAGE) {
            mPhotographerDetailBeanList.clear();
        }
        mPhotographerDetailBeanList.addAll(photographerBean.getRecords());
        // The adapter holds this same list, so a notify is all it needs to show the change.
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, error and empty views take the place of the recycler view.
        return mRecyclerView;
    }

    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoading(true);
    }

    @Override
    public void showErrorView() {
        super.toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the current page, so after a failed load-more it asks again for
                // that same page number.
                mPresenter.requestPhotographerList(null, page, null);
            }
        });
    }

    @Override
    public void showEmptyView() {
        // 已有数据时（后续页为空）保留列表
        if (mPhotographerDetailBeanList.size() == 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.requestPhotographerList(null, page, null);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // Both completion calls run on every hideLoading, so the indicator stops whether a refresh
        // or a load-more started the request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears mRecyclerView after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
