/*
 * Stand-in for the FlycoTabLayout library (com.flyco.tablayout): a small working replacement
 * written from this app's callers (MainActivity, bean/TabBean).
 */
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: title and the icons for its selected and unselected state.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
