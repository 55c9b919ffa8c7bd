package com.garnero.community.view.common;

import com.garnero.community.view.BasicView;

/**
 * 用于显示处理结果
 */
public interface IHandleResultView extends BasicView {
    /**
     * 请求的处理结果
     */
    void handleResult(String text);
}
