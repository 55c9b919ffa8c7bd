package com.garnero.community.model.photographer;

import java.util.Map;

/**
 * 团队证书列表请求数据接口接口
 *
 */

public interface ICredentialsListModel {
    /**
     * 请求团队证书列表数据
     * @param params 请求参数
     */
    void requestCredentialsList(Map<String, String> params);
}
