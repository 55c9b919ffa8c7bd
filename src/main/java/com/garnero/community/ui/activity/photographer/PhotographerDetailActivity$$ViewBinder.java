/*
 * Wires the detail activity to its layout: bind finds six required widgets, casts each to its
 * field's type and assigns it, then attaches click listeners to five other ids that all forward
 * the clicked view to the activity's single onClick method. unbind clears only the six fields, and
 * the listeners stay on their views.
 */
package com.garnero.community.ui.activity.photographer;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

public class PhotographerDetailActivity$$ViewBinder<T extends com.garnero.community.ui.activity.photographer.PhotographerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the layout, and the quoted text names the
    // field or method in that error message.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
    target.mTextName = finder.castView(view, R.id.text_name, "field 'mTextName'");
    view = finder.findRequiredView(source, R.id.text_certificate_amount, "field 'mTextCertificateAmount'");
    target.mTextCertificateAmount = finder.castView(view, R.id.text_certificate_amount, "field 'mTextCertificateAmount'");
    view = finder.findRequiredView(source, R.id.text_opus_amount, "field 'mTextOpusAmount'");
    target.mTextOpusAmount = finder.castView(view, R.id.text_opus_amount, "field 'mTextOpusAmount'");
    view = finder.findRequiredView(source, R.id.text_complete_order_amount, "field 'mTextOrderAmount'");
    target.mTextOrderAmount = finder.castView(view, R.id.text_complete_order_amount, "field 'mTextOrderAmount'");
    view = finder.findRequiredView(source, R.id.text_comment_amount, "field 'mTextCommentAmount'");
    target.mTextCommentAmount = finder.castView(view, R.id.text_comment_amount, "field 'mTextCommentAmount'");
    view = finder.findRequiredView(source, R.id.text_prove, "method 'onClick'");
    // The debouncing listener ignores further clicks on any of these views until the main thread
    // re-enables it after the first click, so a quick double tap leads to one onClick call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_opus, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Through onClick this id opens the list screen that reads the photographerId extra.
    view = finder.findRequiredView(source, R.id.text_pending_order_time, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_comment, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // btn_submit is bound the same way as the four text ids, but in the activity it opens the
    // order screen rather than a list.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mTextName = null;
    target.mTextCertificateAmount = null;
    target.mTextOpusAmount = null;
    target.mTextOrderAmount = null;
    target.mTextCommentAmount = null;
  }
}
