/*
 * Connects MyFragment's layout to the fragment. bind looks up five views by id inside source and
 * casts them into the fragment's fields. It also attaches a click listener to seven more ids, and
 * each listener forwards the clicked view to the fragment's single onClick. unbind later clears
 * the five view fields, so bind must run first and the fields are null afterwards; the click
 * listeners stay on their views.
 */
package com.garnero.community.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these twelve ids
     * makes bind fail rather than leave a null field. The quoted text names the field or method in
     * that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        // The view is cast to the field's declared type, so avatar must be a RoundedImageView and
        // the text ids must be TextViews; a view of another type makes the cast fail here.
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
        target.mTextName = finder.castView(view, R.id.text_name, "field 'mTextName'");
        view = finder.findRequiredView(source, R.id.text_register_time, "field 'mTextRegisterTime'");
        target.mTextRegisterTime = finder.castView(view, R.id.text_register_time, "field 'mTextRegisterTime'");
        view = finder.findRequiredView(source, R.id.text_tel, "field 'mTextTel'");
        target.mTextTel = finder.castView(view, R.id.text_tel, "field 'mTextTel'");
        view = finder.findRequiredView(source, R.id.text_server_time, "field 'mTextServerTime'");
        target.mTextServerTime = finder.castView(view, R.id.text_server_time, "field 'mTextServerTime'");
        view = finder.findRequiredView(source, R.id.rl_portrait, "method 'onClick'");
        // The debouncing listener drops a click that arrives before the main thread has run again
        // after an earlier one, so a double tap opens one screen, not two. The view is passed on
        // so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_photographer, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_history_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_current_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_explain, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_feedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_logout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears just the five view fields that bind assigned; the click listeners set in bind are
     * left on the views.
     */
    @Override public void unbind(T target) {
        target.mAvatar = null;
        target.mTextName = null;
        target.mTextRegisterTime = null;
        target.mTextTel = null;
        target.mTextServerTime = null;
    }
}
