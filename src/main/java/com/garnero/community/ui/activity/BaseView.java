/*
 * Four hooks an implementing activity supplies: widget setup, data setup and view clicks.
 */
package com.garnero.community.ui.activity;

import android.view.View;

/**
 * Desc: Activity 初始化相关规范
 */
public interface BaseView {

    void initWidget();

    void initData();

    void widgetClick(View v);

    void initDataFromThread();
}
