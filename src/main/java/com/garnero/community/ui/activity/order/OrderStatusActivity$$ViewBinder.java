/*
 * Connects OrderStatusActivity to its layout: bind looks up the required recycler_view, failing if
 * it is absent, and assigns it to mRecyclerView, and unbind sets that field back to null.
 */
package com.garnero.community.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class OrderStatusActivity$$ViewBinder<T extends OrderStatusActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
            view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
            target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");

    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
