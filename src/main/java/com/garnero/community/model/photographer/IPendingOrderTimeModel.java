package com.garnero.community.model.photographer;

import java.util.Map;

/**
 * 摄影师待拍时间表请求数据接口接口
 *
 */

public interface IPendingOrderTimeModel {
    /**
     * 请求摄影师待拍时间表数据
     * @param params 请求参数
     */
    void requestPendingOrderTime(Map<String, String> params);
}
