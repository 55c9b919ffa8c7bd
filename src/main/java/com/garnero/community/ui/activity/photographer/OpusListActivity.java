/*
 * Shows a photographer's works as a paged image list with pull-to-refresh and load-more. Tapping
 * an image opens a preview of all loaded images at that one. The page field ties the flow
 * together: refresh resets it and load-more increments it. showOpusList clears the shared list
 * only for a first-page reply, then appends. The adapter and the tap handler read that same list,
 * and the presenter drives the loading, error and empty views shown over the recycler view.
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
import com.garnero.community.bean.OpusBean;
import com.garnero.community.bean.OpusItemBean;
import com.garnero.community.presenter.photographer.IOpusListPresenter;
import com.garnero.community.presenter.photographer.OpusListPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.activity.common.PreviewActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.ScreenUtils;
import com.garnero.community.view.photographer.IOpusListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

/**
 * @package com.garnero.community.ui.activity.photographer
 * @fileName OpusListActivity
 * @description 摄影师作品列表
 */
public class OpusListActivity extends BaseAppCompatActivity implements IOpusListView, XRecyclerView.LoadingListener {

    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private String photographerId;
    /**
     * Page of the latest request, starting at Constants.DEFAULT_PAGE.
     */
    private int page = Constants.DEFAULT_PAGE;
    private IOpusListPresenter mPresenter;
    /**
     * Created once in initWidget and changed in place, so the adapter and the tap handler keep
     * seeing the same instance.
     */
    private ArrayList<OpusItemBean> mOpusBeanArrayList;
    private CommonAdapter mCommonAdapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_opus_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the key is absent, since Bundle.getString returns null then.
        photographerId = extras.getString("photographerId");
    }

    @Override
    public void initWidget() {
        // Has to run before the recycler view is configured below, because it assigns
        // mRecyclerView.
        ButterKnife.bind(this);
        setTitle(R.string.opus);

        mPresenter = new OpusListPresenter(this);

        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mOpusBeanArrayList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<OpusItemBean>(this, R.layout.item_opus_list, mOpusBeanArrayList) {
            @Override
            public void convert(final ViewHolder holder, final OpusItemBean opusItemBean) {
                ImageView imageView = holder.getView(R.id.image);
                // The image is requested at screen width by one third of screen height. For
                // example, a 1080 by 1920 screen gives 1080 by 640.
                ImageLoader.display(opusItemBean.getImgUrl(), imageView,
                        ScreenUtils.getScreenWidth(CommunityApplication.getInstance()),
                        ScreenUtils.getScreenHeight(CommunityApplication.getInstance()) / 3);
                // A new listener is set on each bind, so a recycled row opens the item it
                // currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        //防止添加头部View造成的Index不一致
                        bundle.putInt("position", getPosition(holder) - 1);
                        // The preview gets the URLs of all loaded items, so "position" points at this one.
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (OpusItemBean bean : mOpusBeanArrayList) {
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
        mPresenter.requestOpusList(photographerId, page);
    }

    @Override
    public void onRefresh() {
        page = Constants.DEFAULT_PAGE;
        mPresenter.requestOpusList(photographerId, page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so showOpusList's first-page test sees the page just
        // fetched.
        page++;
        mPresenter.requestOpusList(photographerId, page);
    }

    @Override
    public void showOpusList(OpusBean opus) {
        // For example, after pages one and two are loaded, a refresh sets page back to the first
        // page, so its reply clears the list before adding.
        if (page == Constants.DEFAULT_PAGE) {
            mOpusBeanArrayList.clear();
        }
        mOpusBeanArrayList.addAll(opus.getRecords());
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
        // Shown whatever is already loaded. The retry asks again for the current page value, which
        // can be a later page after a load-more failure.
        super.toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestOpusList(photographerId, page);
            }
        });
    }

    @Override
    public void showEmptyView() {
        // Skipped when items exist, so an empty later page leaves the list as it is.
        if (mOpusBeanArrayList.size() <= 0) {
            super.toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.requestOpusList(photographerId, page);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
        // The field is null before bind and after the unbind in onDestroy. The calls are skipped
        // then.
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
