/*
 * Binds edit_feedback to mEditFeedback and routes taps on btn_submit to the activity's onClick.
 * Each lookup throws if the layout lacks the id, naming the field or method. unbind clears only
 * the field.
 */
package com.garnero.community.ui.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

/**
 * Binds the feedback text and wires the submit button; the debouncing listener sends one request
 * per tap.
 */
public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_feedback, "field 'mEditFeedback'");
    target.mEditFeedback = finder.<EditText>castView(view, R.id.edit_feedback, "field 'mEditFeedback'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEditFeedback = null;
  }
}
