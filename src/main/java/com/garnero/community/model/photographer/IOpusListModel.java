package com.garnero.community.model.photographer;

import java.util.Map;

/**
 * 摄影师作品列表请求数据接口接口
 *
 */

public interface IOpusListModel {
    /**
     * 请求摄影师作品列表数据接口
     * @param params 请求参数
     */
    void requestOpusList(Map<String, String> params);
}
