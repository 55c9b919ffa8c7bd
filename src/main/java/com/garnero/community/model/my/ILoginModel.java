/*
 * Contract for requesting a code and for submitting a login.
 */
package com.garnero.community.model.my;

import java.util.Map;

public interface ILoginModel {
    void requestCode(Map<String,String> params);

    void requestLogin(Map<String,String> params);
}
