/*
 * Lists a photographer's credential images page by page and opens a full-screen preview when one
 * is tapped. Refresh and load-more set the page counter and ask the presenter, whose reply in
 * showCredentialsList replaces or extends the list the adapter reads. The tap handler passes every
 * loaded image URL and the tapped index to PreviewActivity. The loading, error and empty states
 * come from the presenter and are shown over the recycler view.
 */
package com.garnero.community.ui.activity.photographer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnero.community.CommunityApplication;
import com.garnero.community.R;
import com.garnero.community.bean.CredentialsBean;
import com.garnero.community.bean.CredentialsItemBean;
import com.garnero.community.presenter.photographer.CredentialsListPresenter;
import com.garnero.community.presenter.photographer.ICredentialsListPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.activity.common.PreviewActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.ScreenUtils;
import com.garnero.community.view.photographer.ICredentialsListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

/**
 * @package com.garnero.community.ui.activity.photographer
 * @fileName CredentialsListActivity
 * @description 摄影师证照集列表
 */
public class CredentialsListActivity extends BaseAppCompatActivity implements ICredentialsListView, XRecyclerView.LoadingListener {
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private String photographerId;
    /**
     * Page of the latest request: refresh resets it and load-more increments it.
     */
    private int page = Constants.DEFAULT_PAGE;
    private ICredentialsListPresenter mPresenter;
    /**
     * Shared by the adapter and the tap handler, so the preview sees exactly what is loaded at the
     * moment of the tap.
     */
    private ArrayList<CredentialsItemBean> mCredentialsBeanArrayList;
    private CommonAdapter mCommonAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_credentials_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the key is absent, so photographerId may be null and
        // is passed to the presenter as it is.
        photographerId = extras.getString("photographerId");
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);

        setTitle(R.string.qualifications_prove);

        mPresenter = new CredentialsListPresenter(this);

        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mCredentialsBeanArrayList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<CredentialsItemBean>(this, R.layout.item_credentials_list, mCredentialsBeanArrayList) {
            @Override
            public void convert(final ViewHolder holder, final CredentialsItemBean credentialsItemBean) {
                ImageView imageView = holder.getView(R.id.image);
                // Passes the screen width and one third of it as the size arguments. For example,
                // a 1080-pixel-wide screen gives 1080 by 360.
                ImageLoader.display(credentialsItemBean.getImgUrl(), imageView,
                        ScreenUtils.getScreenWidth(CommunityApplication.getInstance()),
                        ScreenUtils.getScreenWidth(CommunityApplication.getInstance()) / 3);
                // The listener is set again on each bind, replacing the one for the row's previous
                // item, and the holder's position is read at click time.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        //防止添加头部View造成的Index不一致
                        bundle.putInt("position", getPosition(holder) - 1);
                        // The preview gets the URLs of all loaded items, so "position" points at this one.
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (CredentialsItemBean bean : mCredentialsBeanArrayList) {
                            arrayList.add(bean.getImgUrl());
                        }

                        bundle.putStringArrayList("array", arrayList);
                        jumpActivity(PreviewActivity.class, bundle);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(mCommonAdapter);

    }

    @Override
    public void initData() {
        mPresenter.requestCredentialsList(photographerId, page);
    }

    @Override
    public void onRefresh() {
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestCredentialsList(photographerId, page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so page names the page being fetched when the reply
        // arrives.
        page++;
        mPresenter.requestCredentialsList(photographerId, page);
    }

    @Override
    public void showCredentialsList(CredentialsBean credentialsBean) {
        // Page one replaces the list and later pages append. For example, a refresh after three
        // loaded pages leaves only the new first page.
        if (page == Constants.DEFAULT_PAGE) {
            mCredentialsBeanArrayList.clear();
        }
        mCredentialsBeanArrayList.addAll(credentialsBean.getRecords());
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
        // Unlike the empty state, this is shown however many items are loaded. The retry requests
        // the current page value.
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestCredentialsList(photographerId, page);
            }
        });
    }

    @Override
    public void showEmptyView() {
        // Only shown when nothing is loaded, so an empty later page keeps the items already on
        // screen.
        if (mCredentialsBeanArrayList.size() <= 0) {
            toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.requestCredentialsList(photographerId, page);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // mRecyclerView is null before bind and after the unbind in onDestroy. The check skips
        // these calls then.
        if (mRecyclerView != null) {
            mRecyclerView.loadMoreComplete();
            mRecyclerView.refreshComplete();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


}
