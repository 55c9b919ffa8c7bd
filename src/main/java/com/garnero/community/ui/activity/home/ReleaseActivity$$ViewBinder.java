/*
 * Wires a ReleaseActivity to its layout. bind looks up the tag flow layout and the two contact
 * text fields by id and casts each into the target's field. It also sends clicks on the release
 * button to target.onClick through a debouncing listener, which drops repeated taps.
 * findRequiredView fails when an id is missing, so the layout must hold all four.
 */
package com.garnero.community.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;
import com.garnero.community.widget.flowlayout.TagFlowLayout;

public class ReleaseActivity$$ViewBinder<T extends ReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'mTagFlowLayout'");
    target.mTagFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'mEditContact'");
    target.mEditContact = finder.castView(view, R.id.edit_contact, "field 'mEditContact'");
    view = finder.findRequiredView(source, R.id.edit_contact_number, "field 'mEditContactNumber'");
    target.mEditContactNumber = finder.castView(view, R.id.edit_contact_number, "field 'mEditContactNumber'");
    view = finder.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the release button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.mTagFlowLayout = null;
    target.mEditContact = null;
    target.mEditContactNumber = null;
  }
}
