/*
 * Assigns HomeFragment's banner pager and question container from the inflated root. It gives the
 * place-order view and the release view one click listener each, both forwarding the clicked view
 * to target.onClick, which tells them apart by id. All lookups are required, so a missing id fails
 * during bind. Unbind clears only the two fields.
 */
package com.garnero.community.ui.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

/**
 * Binds the banner pager and the question list, and routes the two entries to target.onClick.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.ll_question_layout, "field 'mLlQuestionLayout'");
        target.mLlQuestionLayout = finder.castView(view, R.id.ll_question_layout, "field 'mLlQuestionLayout'");
        view = finder.findRequiredView(source, R.id.text_place_order, "method 'onClick'");
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_release, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.mLlQuestionLayout = null;
    }
}
