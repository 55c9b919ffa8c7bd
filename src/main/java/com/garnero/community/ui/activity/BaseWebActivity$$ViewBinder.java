/*
 * ButterKnife binder for BaseWebActivity. bind looks up the required common_web_browser_layout
 * view in the source and casts it into mCommonWebBrowserLayout, failing with the quoted field
 * description if the id is absent. unbind sets that field back to null.
 */
package com.garnero.community.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_web_browser_layout, "field 'mCommonWebBrowserLayout'");
    target.mCommonWebBrowserLayout = finder.castView(view, R.id.common_web_browser_layout, "field 'mCommonWebBrowserLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mCommonWebBrowserLayout = null;
  }
}
