/*
 * Attaches the view_pager view to the activity's mViewPager field, throwing if the layout lacks
 * it; unbind nulls the field so the activity stops referencing the view.
 */
package com.garnero.community.ui.activity.common;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

/**
 * Binds the image pager.
 */
public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
