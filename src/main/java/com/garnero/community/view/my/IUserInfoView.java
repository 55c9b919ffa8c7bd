/*
 * View contract receiving the result text of a modify request.
 */
package com.garnero.community.view.my;

import com.garnero.community.view.BasicView;

public interface IUserInfoView extends BasicView {

    void showModifyResult(String result);
}
