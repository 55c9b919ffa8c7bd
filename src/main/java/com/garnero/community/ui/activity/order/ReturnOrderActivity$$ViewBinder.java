/*
 * Connects ReturnOrderActivity to its layout. bind assigns the required reason spinner and reason
 * text field, and puts a click listener on the submit button that calls onClick. unbind clears
 * only the two view fields and leaves the button listener on its view.
 */
package com.garnero.community.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

public class ReturnOrderActivity$$ViewBinder<T extends ReturnOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
            view = finder.findRequiredView(source, R.id.spn_reason, "field 'mSpnReason'");
            target.mSpnReason = finder.castView(view, R.id.spn_reason, "field 'mSpnReason'");

            view = finder.findRequiredView(source, R.id.edit_reason, "field 'mEditReason'");
            target.mEditReason = finder.castView(view, R.id.edit_reason, "field 'mEditReason'");

        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        // The debouncing listener ignores further clicks that arrive before the first one is
        // handled, so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.mSpnReason = null;
        target.mEditReason = null;
    }
}
