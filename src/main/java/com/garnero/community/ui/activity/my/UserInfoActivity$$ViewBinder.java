/*
 * Binds four form fields of the user info screen by id and sends taps on the portrait row, the
 * gender row and the submit button to the activity's single onClick, which tells them apart by
 * view id. Each tap goes through a debouncing listener, so a quick repeated tap is dropped. unbind
 * clears only the four fields; the click listeners stay attached to their views.
 */
package com.garnero.community.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted description if the id is missing from the
        // layout. The view variable is reused for every lookup.
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
        target.mEditName = finder.castView(view, R.id.edit_name, "field 'mEditName'");
        view = finder.findRequiredView(source, R.id.text_gender, "field 'mTextGender'");
        target.mTextGender = finder.castView(view, R.id.text_gender, "field 'mTextGender'");
        view = finder.findRequiredView(source, R.id.edit_company, "field 'mEditCompany'");
        target.mEditCompany = finder.castView(view, R.id.edit_company, "field 'mEditCompany'");
        // All three click targets share one target method, so the view id passed in is the only
        // thing that tells them apart.
        view = finder.findRequiredView(source, R.id.rl_portrait, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here, because the click handlers are held by the views and
        // not by the activity.
        target.mAvatar = null;
        target.mEditName = null;
        target.mTextGender = null;
        target.mEditCompany = null;
    }
}
