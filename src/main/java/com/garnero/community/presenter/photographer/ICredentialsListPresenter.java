package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.CredentialsBean;

/**
 * Declares only requesting and showing; empty, error and finish are not part of it.
 */
public interface ICredentialsListPresenter {

    /**
     * 请求证书资质列表
     *
     * @param pageNum 页数
     */
    void requestCredentialsList(String userId, int pageNum);

    /**
     * 显示证书资质列表
     *
     * @param credentialsBean 证书资质实体
     */
    void showCredentialsList(CredentialsBean credentialsBean);

}
