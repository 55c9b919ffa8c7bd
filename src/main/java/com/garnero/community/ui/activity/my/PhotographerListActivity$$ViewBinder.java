/*
 * Binds the activity's recycler view field by finding the required view id and casting it, and
 * clears that field again on unbind so the activity keeps no reference to the view.
 */
package com.garnero.community.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class PhotographerListActivity$$ViewBinder<T extends PhotographerListActivity> implements ButterKnife.ViewBinder<T> {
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
