/*
 * Connects btn_finish to the activity's no-argument onClick, throwing with a message naming that
 * method if the layout lacks the view.
 */
package com.garnero.community.ui.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

/**
 * Wires the finish button; no view fields are bound.
 */
public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    // The debouncing listener drops further taps until the main thread moves on, so a quick double
    // tap calls finish only once.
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
  }
}
