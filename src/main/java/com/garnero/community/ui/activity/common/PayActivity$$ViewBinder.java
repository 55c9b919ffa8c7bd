/*
 * ButterKnife binder for PayActivity. bind assigns seven required views to the target's fields. It
 * also routes clicks on the pay button and the three channel rows to target.onClick through
 * debouncing listeners. unbind nulls those seven fields, but the click listeners stay attached to
 * the views themselves.
 */
package com.garnero.community.ui.activity.common;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_pay_money, "field 'mTextPayMoney'");
    target.mTextPayMoney = finder.castView(view, R.id.text_pay_money, "field 'mTextPayMoney'");
    view = finder.findRequiredView(source, R.id.text_wechat, "field 'mTextWechat'");
    target.mTextWechat = finder.castView(view, R.id.text_wechat, "field 'mTextWechat'");
    view = finder.findRequiredView(source, R.id.cBox_wechat, "field 'mCBoxWechat'");
    target.mCBoxWechat = finder.castView(view, R.id.cBox_wechat, "field 'mCBoxWechat'");
    view = finder.findRequiredView(source, R.id.text_alipay, "field 'mTextAlipay'");
    target.mTextAlipay = finder.castView(view, R.id.text_alipay, "field 'mTextAlipay'");
    view = finder.findRequiredView(source, R.id.cBox_alipay, "field 'mCBoxAlipay'");
    target.mCBoxAlipay = finder.castView(view, R.id.cBox_alipay, "field 'mCBoxAlipay'");
    view = finder.findRequiredView(source, R.id.text_unionpay, "field 'mTextUnionpay'");
    target.mTextUnionpay = finder.castView(view, R.id.text_unionpay, "field 'mTextUnionpay'");
    // btn_pay is both a field and a click source, so its description names both, and this single
    // lookup feeds the cast and the listener.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap on pay reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The channel rows are bound only for clicks, not as fields; a missing id makes
    // findRequiredView throw rather than skip the row.
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unionpay, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTextPayMoney = null;
    target.mTextWechat = null;
    target.mCBoxWechat = null;
    target.mTextAlipay = null;
    target.mCBoxAlipay = null;
    target.mTextUnionpay = null;
    target.mBtnPay = null;
  }
}
