package com.garnero.community.bean;

import java.util.List;

/**
 * 摄影师评价列表
 * <p>
 * JSON: {"records":[CommentItemBean...],"rowCount":35}. rowCount is the server's total, shown with
 * the comment_total format.
 */
public class CommentBean {

    private List<CommentItemBean> records;
    private int rowCount;//评价总数

    public List<CommentItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<CommentItemBean> records) {
        this.records = records;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
