/*
 * Shows a paged, pull-to-refresh list of photographers for a user id taken from the launch extras.
 * initWidget builds the recycler view and an adapter that draws each record from one shared list.
 * initData, onRefresh and onLoadMore each ask the presenter for a page, and the presenter answers
 * through showPhotographerList, hideLoading and the error and empty views. The page field is state
 * shared by all of these: it picks the page to request and decides whether arriving records
 * replace the list or extend it.
 */
package com.garnero.community.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;
import com.garnero.community.bean.PhotographerBean;
import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.presenter.photographer.IPhotographerPresenter;
import com.garnero.community.presenter.photographer.PhotographerPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.activity.photographer.PhotographerDetailActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.photographer.IPhotographerView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotographerListActivity extends BaseAppCompatActivity implements IPhotographerView, XRecyclerView.LoadingListener {
    private String userId;
    private IPhotographerPresenter mPresenter;
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    private CommonAdapter mCommonAdapter;
    private List<PhotographerDetailBean> mPhotographerDetailBeanList;
    /**
     * Starts at the first page. onLoadMore advances it and onRefresh resets it, and the error and
     * empty retries reuse whatever value it holds.
     */
    private int page = Constants.DEFAULT_PAGE;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photographer_list;
    }

    @Override
    public void initWidget() {
        super.setTitle(R.string.photographer);
        // Binding has to come before the next lines use mRecyclerView, because the field is still
        // null until the binder fills it.
        ButterKnife.bind(this);
        mPresenter = new PhotographerPresenter(this);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        // Records build up in this list, which is handed to the adapter below.
        // showPhotographerList edits it in place and then notifies the adapter.
        mPhotographerDetailBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter<PhotographerDetailBean>(this, R.layout.item_photographer_list, mPhotographerDetailBeanList) {
            @Override
            public void convert(ViewHolder holder, final PhotographerDetailBean bean) {
                RoundedImageView imageView = holder.getView(R.id.avatar);
                // The avatar is loaded only when the record has a non-empty head image url.
                if (!StringUtils.isEmpty(bean.getUserHead())) {
                    ImageLoader.displayAvatar(holder.getConvertView().getContext(), bean.getUserHead(), imageView);
                }
                holder.setText(R.id.text_name, bean.getUserRealName());
                // Appending an empty string turns each numeric count into text for setText.
                holder.setText(R.id.text_certificate_amount, bean.getQualificationNumber() + "");
                holder.setText(R.id.text_opus_amount, bean.getWordsNumber() + "");
                holder.setText(R.id.text_complete_order_amount, bean.getCompleteOrders() + "");
                // The good rate is shown as a percentage, so 98 becomes "98%".
                holder.setText(R.id.text_comment_amount, bean.getGoodRate() + "%");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole record goes to the detail screen under the key "bean".
                        // putSerializable requires the bean to be Serializable.
                        bundle.putSerializable("bean", bean);
                        jumpActivity(PhotographerDetailActivity.class, bundle);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The user id read here is passed unchanged to every list request. If the extras have no
        // "userId" key it is null.
        userId = extras.getString("userId");
    }

    @Override
    public void initData() {
        mPresenter.requestPhotographerList(userId, page, null);
    }

    @Override
    public void onRefresh() {
        // Going back to the first page makes showPhotographerList clear the old rows before it
        // adds the fresh ones.
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestPhotographerList(userId, page, null);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so its records are appended. After the first
        // page has loaded, one pull-up asks for DEFAULT_PAGE + 1.
        page += 1;
        mPresenter.requestPhotographerList(userId, page, null);
    }

    @Override
    public void showPhotographerList(PhotographerBean photographerBean) {
        // Only a first-page result replaces the list. With page at DEFAULT_PAGE the old rows are
        // cleared; with DEFAULT_PAGE + 2 the new records are added after the existing ones.
        if (page == Constants.DEFAULT_PAGE) {
            mPhotographerDetailBeanList.clear();
        }
        mPhotographerDetailBeanList.addAll(photographerBean.getRecords());
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView() {
        // Hands the recycler view to the base activity as the target for its loading state.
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
                // The retry requests the current page, so a failed load-more retries that same
                // page and not the first one.
                mPresenter.requestPhotographerList(userId, page, null);
            }
        });
    }

    @Override
    public void showEmptyView() {
        // The empty state appears only while nothing is listed. An empty later page leaves the
        // rows already loaded on screen.
        if (mPhotographerDetailBeanList.size() == 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.requestPhotographerList(userId, page, null);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // Both the refresh indicator and the load-more indicator are stopped, because this one
        // callback ends either kind of request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view field once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
