/*
 * Binds the activity's mRecyclerView field to the view with id recycler_view, failing with the
 * quoted field name if that view is missing, and clears the field again on unbind.
 */
package com.garnero.community.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class CurrentOrderActivity$$ViewBinder<T extends CurrentOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
