/*
 * Contract for sending user-info changes together with an optional file.
 */
package com.garnero.community.model.my;

import java.io.File;
import java.util.Map;

public interface IUserInfoModel {
    void requestModifyUserInfo(Map<String,String> params,File headPath);
}
