/*
 * Pages through a list of image addresses passed in the extras, one full-screen ImageView per
 * page, starting at the given index. Extras are read before initWidget, so the adapter sees the
 * final list and position. The ViewPager creates and removes pages as the user swipes.
 */
package com.garnero.community.ui.activity.common;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnero.community.R;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 图片预览：全屏逐张显示 "array" 中的图片，从 "position" 开始
 */
public class PreviewActivity extends BaseAppCompatActivity {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private int position = 0;
    private ArrayList<String> mImageList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_preview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // 0 when the key is absent.
        position = extras.getInt("position", 0);
        if (extras.containsKey("array")) {
            // Without the key the list stays empty, so the pager shows no page.
            mImageList = extras.getStringArrayList("array");
        }
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        setTitle(R.string.preview_title);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's object is the ImageView itself, as instantiateItem returns the view
                // it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // Asks for the image at the screen's width and height with FIT_CENTER, so the
                // whole picture stays visible with no cropping.
                ImageLoader.displayLarge(mImageList.get(position), imageView, ScreenUtils.getScreenWidth(mContext),
                        ScreenUtils.getScreenHeight(mContext), ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem once the ViewPager drops that page.
                container.removeView((View) object);
            }
        });
        // ViewPager 会把超出范围的位置限制在 0..count-1
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
