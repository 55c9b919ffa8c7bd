/*
 * ButterKnife binder for ShoppingCartActivity. bind finds the required recycler_view and casts it
 * into mRecyclerView, throwing if the layout lacks that id. unbind sets the field back to null.
 */
package com.garnero.community.ui.activity.common;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {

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
