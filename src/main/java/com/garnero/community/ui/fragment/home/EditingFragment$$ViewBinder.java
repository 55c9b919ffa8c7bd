/*
 * Sets EditingFragment.mListView from the inflated root, failing during bind if the id is missing,
 * and clears it on unbind, which add() then sees as null.
 */
package com.garnero.community.ui.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

/**
 * Binds the multiple-choice list of editing modes.
 */
public class EditingFragment$$ViewBinder<T extends EditingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
