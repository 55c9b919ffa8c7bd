/*
 * Connects CommentListActivity to its layout: bind finds the recycler view and the total-count
 * text view by id and casts them into the activity's fields. unbind sets both fields back to null,
 * so the activity no longer holds the views.
 */
package com.garnero.community.ui.activity.photographer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnero.community.R;

public class CommentListActivity$$ViewBinder<T extends com.garnero.community.ui.activity.photographer.CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<XRecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'mTextTotal'");
    target.mTextTotal = finder.<TextView>castView(view, R.id.text_total, "field 'mTextTotal'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTextTotal = null;
  }
}
