/*
 * Wires LoginActivity's views. The phone and code inputs and the code button go into their fields,
 * each failing with the named field if absent, and both the code and login buttons forward clicks
 * to target.onClick. unbind clears the three fields.
 */
package com.garnero.community.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'mEditTel'");
    target.mEditTel = finder.castView(view, R.id.edit_tel, "field 'mEditTel'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, R.id.edit_code, "field 'mEditCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
    // The debouncing listener ignores clicks that follow too closely on an earlier one and passes
    // only the first to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button has no field; only its click is routed.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditTel = null;
    target.mEditCode = null;
    target.mBtnCode = null;
  }
}
