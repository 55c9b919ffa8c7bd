/*
 * Callback a view implements to receive one CredentialsBean carrying the certificate list to
 * display.
 */
package com.garnero.community.view.photographer;

import com.garnero.community.bean.CredentialsBean;
import com.garnero.community.view.BasicView;

public interface ICredentialsListView extends BasicView {

    /**
     * 显示证书列表
     * @param credentialsBean
     */
    void showCredentialsList(CredentialsBean credentialsBean);
}
