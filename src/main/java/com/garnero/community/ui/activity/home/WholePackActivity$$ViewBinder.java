/*
 * Connects WholePackActivity's layout views to its fields and click handlers through ButterKnife.
 * bind looks up each view by id in source and stores the two grids, the device list and the info
 * text in the activity's fields. It routes item clicks of both grids to the activity's onItemClick
 * and clicks of both buttons to its onClick. unbind later clears the four fields.
 */
package com.garnero.community.ui.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

public class WholePackActivity$$ViewBinder<T extends WholePackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method this view is needed for, and the
    // finder uses it when it reports a lookup.
    view = finder.findRequiredView(source, R.id.event_list, "field 'mEventList' and method 'onItemClick'");
    target.mEventList = finder.castView(view, R.id.event_list, "field 'mEventList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Both grids share this one handler, and the activity tells them apart by the parent's
          // id.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.event_child_list, "field 'mEventChildList' and method 'onItemClick'");
    target.mEventChildList = finder.castView(view, R.id.event_child_list, "field 'mEventChildList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    // The device list and the info text only fill fields and get no listener.
    view = finder.findRequiredView(source, R.id.device_list, "field 'mDeviceList'");
    target.mDeviceList = finder.castView(view, R.id.device_list, "field 'mDeviceList'");
    view = finder.findRequiredView(source, R.id.text_info, "field 'mTextInfo'");
    target.mTextInfo = finder.castView(view, R.id.text_info, "field 'mTextInfo'");
    // The two buttons are looked up only to attach listeners, so no field keeps them.
    // DebouncingOnClickListener forwards to doClick and drops a click that comes right after
    // another.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_shopping, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four bound fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.mEventList = null;
    target.mEventChildList = null;
    target.mDeviceList = null;
    target.mTextInfo = null;
  }
}
