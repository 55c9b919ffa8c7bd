/*
 * Binds CredentialsListActivity's recycler view by id into its mRecyclerView field and clears that
 * field again on unbind. The lookup fails with the quoted field name if the layout lacks the view.
 */
package com.garnero.community.ui.activity.photographer;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnero.community.R;

public class CredentialsListActivity$$ViewBinder<T extends com.garnero.community.ui.activity.photographer.CredentialsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<XRecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
