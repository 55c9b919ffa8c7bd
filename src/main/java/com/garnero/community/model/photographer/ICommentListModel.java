package com.garnero.community.model.photographer;

import java.util.Map;

/**
 * 摄影师评论列表请求数据接口接口
 *
 */

public interface ICommentListModel {
    /**
     * 请求摄影师评论列表数据
     * @param params 请求参数
     */
    void requestCommentList(Map<String, String> params);
}
