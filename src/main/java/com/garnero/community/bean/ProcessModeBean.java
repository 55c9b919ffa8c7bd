/*
 * Holds two separate lists of ProcessModeItemBean options, lx and tp, each with its own getter and
 * setter; the two lists are never merged here.
 */
package com.garnero.community.bean;

import java.util.List;

//制作方式
public class ProcessModeBean {

        private List<ProcessModeItemBean> lx;
        // 图片
        private List<ProcessModeItemBean> tp;


    public List<ProcessModeItemBean> getTp() {
        return tp;
    }

    public void setTp(List<ProcessModeItemBean> tp) {
        this.tp = tp;
    }



    public List<ProcessModeItemBean> getLx() {
        return lx;
    }

    public void setLx(List<ProcessModeItemBean> lx) {
        this.lx = lx;
    }
}
