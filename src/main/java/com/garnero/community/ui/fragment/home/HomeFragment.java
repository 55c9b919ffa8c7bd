/*
 * Builds the home screen: a banner pager filled from the presenter, a fixed list of common
 * questions read from a string array, and two entries that open the order and release screens.
 * onCreateView binds the views and creates the presenter. initViewsAndEvents sizes the pager,
 * attaches mBannerAdapter, adds the question rows and then requests banners. showBannerList
 * refills mBannerBeanList, which the adapter reads directly, and notifies it.
 */
package com.garnero.community.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.R;
import com.garnero.community.bean.BannerBean;
import com.garnero.community.presenter.home.HomePresenter;
import com.garnero.community.presenter.home.IHomePresenter;
import com.garnero.community.ui.activity.home.PlaceOrderActivity;
import com.garnero.community.ui.activity.home.QuestionActivity;
import com.garnero.community.ui.activity.home.ReleaseActivity;
import com.garnero.community.ui.fragment.BaseLazyFragment;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.ScreenUtils;
import com.garnero.community.view.home.IHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：Banner、在线下单、发布信息及常见问题入口
 */
public class HomeFragment extends BaseLazyFragment implements IHomeView {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.ll_question_layout)
    LinearLayout mLlQuestionLayout;

    private IHomePresenter mPresenter;

    /**
     * Banner数据，mBannerAdapter 使用同一个列表
     */
    private List<BannerBean> mBannerBeanList = new ArrayList<>();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        mPresenter = new HomePresenter(this);
        return rootView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Banner高度为屏幕宽度的一半
        mViewPager.getLayoutParams().height = ScreenUtils.getScreenWidth(mContext) / 2;
        // With the pager sized (a 1080-pixel-wide screen gives a height of 540), the adapter is
        // attached while mBannerBeanList is still empty, so no pages show until showBannerList
        // fills it.
        mViewPager.setAdapter(mBannerAdapter);

        // 常见问题，点击后以问题标题作为 "name" 打开问题详情
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Each row's listener captures its own final name, so the title passed on is the one shown
        // on that row.
        for (final String name : getResources().getStringArray(R.array.home_question_array)) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_home_question, mLlQuestionLayout, false);
            textView.setText(name);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    jumpActivity(QuestionActivity.class, bundle);
                }
            });
            mLlQuestionLayout.addView(textView);
        }

        // The banner request runs last, so a result always finds the adapter already attached.
        mPresenter.requestBannerList();
    }

    @OnClick({R.id.text_place_order, R.id.text_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_place_order:
                jumpActivity(PlaceOrderActivity.class);
                break;
            case R.id.text_release:
                jumpActivity(ReleaseActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Banner 每页一张图片
     */
    private PagerAdapter mBannerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // The count reads mBannerBeanList directly, so any change to the list has to be
            // followed by notifyDataSetChanged, as showBannerList does.
            return mBannerBeanList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView returned by instantiateItem, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, loaded at screen width by half that width, which
            // matches the pager height.
            ImageView imageView = new ImageView(container.getContext());
            ImageLoader.displayBanner(mBannerBeanList.get(position).getImgUrl(), imageView,
                    ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenWidth(mContext) / 2);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView added in instantiateItem, so removing it undoes that
            // addView.
            container.removeView((View) object);
        }
    };

    @Override
    public void showBannerList(List<BannerBean> bannerList) {
        mBannerBeanList.clear();
        mBannerBeanList.addAll(bannerList);
        // Copying into the existing list, instead of swapping the reference, keeps the adapter
        // reading the same list.
        mBannerAdapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, error and empty views cover only the banner pager, so the question rows and
        // entries stay usable.
        return mViewPager;
    }

    /**
     * HomePresenter 传入 0，不读取文字资源
     */
    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoading(true);
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
    }

    @Override
    public void showErrorView() {
        super.toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests only the banners again; the question rows are built once per
                // view.
                mPresenter.requestBannerList();
            }
        });
    }

    @Override
    public void showEmptyView() {
        super.toggleShowEmpty(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestBannerList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields after the view is gone.
        ButterKnife.unbind(this);
    }
}
