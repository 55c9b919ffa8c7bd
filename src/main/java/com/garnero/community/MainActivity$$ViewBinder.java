/*
 * Generated ButterKnife binder that finds the required tab_layout view, casts it and assigns it to
 * the activity's mCommonTabLayout field, then sets that field back to null on unbind.
 */
package com.garnero.community;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tab_layout, "field 'mCommonTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mCommonTabLayout = null;
  }
}
