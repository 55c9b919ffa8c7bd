/*
 * Sets PhotographerFragment.mRecyclerView from the inflated root and wires the search entry to the
 * fragment's no-argument onClick. Both lookups are required, so a missing id fails during bind.
 * Unbind clears only mRecyclerView.
 */
package com.garnero.community.ui.fragment.photographer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

/**
 * Binds mRecyclerView and routes the search entry to target.onClick.
 */
public class PhotographerFragment$$ViewBinder<T extends PhotographerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.text_search, "method 'onClick'");
        // Debouncing drops a second tap that arrives before the listener re-enables, so a quick
        // double tap starts one SearchActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
