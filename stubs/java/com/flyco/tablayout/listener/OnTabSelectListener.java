/*
 * Stand-in for the FlycoTabLayout library (com.flyco.tablayout): a small working replacement
 * written from this app's callers (MainActivity, home/PlaceOrderMoreActivity).
 */
package com.flyco.tablayout.listener;

/**
 * Tab clicks: onTabSelect for another tab, onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
