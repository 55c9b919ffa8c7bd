package com.garnero.community.model.photographer;

import java.util.Map;

/**
 * 摄影师/摄影机构详细信息数据处理接口
 *
 */

public interface IDetailProfileModel {
    /**
     * 请求摄影师/摄影机构详细信息数据
     * @param params 请求参数
     */
    void requestDetailProfile(Map<String, String> params);
}
