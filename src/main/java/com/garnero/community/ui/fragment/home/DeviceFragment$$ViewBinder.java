/*
 * Fills DeviceFragment's scroll view and device row container from the inflated root and clears
 * them on unbind. Both lookups are required, so a layout missing either id fails during bind,
 * before the fragment touches the fields.
 */
package com.garnero.community.ui.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.garnero.community.R;

/**
 * Binds the scroll view (the loading target) and the device rows container.
 */
public class DeviceFragment$$ViewBinder<T extends DeviceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.ll_device_layout, "field 'mLlDeviceLayout'");
        target.mLlDeviceLayout = finder.castView(view, R.id.ll_device_layout, "field 'mLlDeviceLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references means the fragment holds no views from a destroyed layout.
        target.mScrollView = null;
        target.mLlDeviceLayout = null;
    }
}
