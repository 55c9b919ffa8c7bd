/*
 * Connects the pending-order-time activity to its layout: bind finds the recycler_view widget in
 * the source, casts it and stores it in mRecyclerView, and unbind sets that field back to null.
 */
package com.garnero.community.ui.activity.photographer;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class PendingOrderTimeActivity$$ViewBinder<T extends com.garnero.community.ui.activity.photographer.PendingOrderTimeActivity> implements ButterKnife.ViewBinder<T> {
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
