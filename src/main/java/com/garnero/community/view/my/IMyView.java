/*
 * View contract that receives a server time bean, plus base view states.
 */
package com.garnero.community.view.my;

import com.garnero.community.bean.ServerTimeBean;
import com.garnero.community.view.BasicView;

public interface IMyView extends BasicView {
    /**
     * 加载服务器时间
     */
    void showServerTimeResult(ServerTimeBean bean);
}
