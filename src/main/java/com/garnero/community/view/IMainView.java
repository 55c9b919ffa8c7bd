/*
 * Adds to the base view a callback carrying a push result string.
 */
package com.garnero.community.view;

public interface IMainView extends BasicView {

    /**
     * 返回推送结果
     */
    void showPushResult(String result);
}
