/*
 * Lets the user search photographers by keyword and pages the matches into a pull-to-refresh list
 * whose rows open the detail screen. A submitted query is stored and sent to the presenter with
 * the default page. Refresh and load-more reuse the stored key with a reset or advanced page, and
 * the IPhotographerView methods here show the results and states. Tapping a row passes the whole
 * bean to PhotographerDetailActivity under "bean".
 */
package com.garnero.community.ui.activity.photographer;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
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
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.photographer.IPhotographerView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends BaseAppCompatActivity implements IPhotographerView, XRecyclerView.LoadingListener {

    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    private IPhotographerPresenter mPresenter;
    private List<PhotographerDetailBean> mPhotographerDetailBeanList;
    private CommonAdapter mCommonAdapter;
    private int page = Constants.DEFAULT_PAGE;
    /**
     * Stays null until the first submit, so a refresh or load-more before any search sends a null
     * key.
     */
    private String searchKey;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    public void initWidget() {
        setTitle(R.string.search);
        ButterKnife.bind(this);
        mPresenter = new PhotographerPresenter(this);

        mPhotographerDetailBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingListener(this);
        mCommonAdapter = new CommonAdapter<PhotographerDetailBean>(this, R.layout.item_photographer_list, mPhotographerDetailBeanList) {
            @Override
            public void convert(ViewHolder holder, final PhotographerDetailBean bean) {
                RoundedImageView roundedImageView = holder.getView(R.id.avatar);
                // The avatar is loaded only when the bean has a head image path; otherwise the
                // image view is left as it is.
                if (!StringUtils.isEmpty(bean.getUserHead())) {
                    ImageLoader.displayAvatar(SearchActivity.this, bean.getUserHead(), roundedImageView);
                }
                holder.setText(R.id.text_name, bean.getUserRealName());
                holder.setText(R.id.text_certificate_amount, bean.getQualificationNumber() + "");
                holder.setText(R.id.text_opus_amount, bean.getWordsNumber() + "");
                holder.setText(R.id.text_complete_order_amount, bean.getCompleteOrders() + "");
                holder.setText(R.id.text_comment_amount, bean.getGoodRate() + "%");
                // A new listener is set on every bind, capturing this row's final bean, so a
                // recycled row opens the photographer it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        jumpActivity(PhotographerDetailActivity.class, bundle);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // Expanding the action view opens the search field as soon as the menu is built.
        menuItem.expandActionView();
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint(getString(R.string.search_photographer_key));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Keeping the query lets refresh, load-more and the retry handlers repeat the same
                // search, and resetting the page makes the results replace the previous list.
                searchKey = query;
                page = Constants.DEFAULT_PAGE;
                mPresenter.requestPhotographerList(null, page, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false with no request means the list changes only on submit, not while
                // typing.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestPhotographerList(null, page, searchKey);
    }

    @Override
    public void onLoadMore() {
        // The advanced page makes showPhotographerList append the next records to the current
        // rows.
        page++;
        mPresenter.requestPhotographerList(null, page, searchKey);
    }

    @Override
    public void showPhotographerList(PhotographerBean photographerBean) {
        // The default page clears first, so a new search or refresh replaces the rows while later
        // pages add to them: 10 records then 10 more give 20.
        if (page == Constants.DEFAULT_PAGE) {
            mPhotographerDetailBeanList.clear();
        }
        mPhotographerDetailBeanList.addAll(photographerBean.getRecords());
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
        // The error view is shown whatever rows exist, and its retry goes back to the default page
        // with the stored key.
        super.toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = Constants.DEFAULT_PAGE;
                mPresenter.requestPhotographerList(null, page, searchKey);
            }
        });
    }

    @Override
    public void showEmptyView() {
        // An empty result also gets a retry that restarts from the default page with the stored
        // key.
        super.toggleShowEmpty(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = Constants.DEFAULT_PAGE;
                mPresenter.requestPhotographerList(null, page, searchKey);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // Both completion calls stop whichever of the refresh or load-more animations is running.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
