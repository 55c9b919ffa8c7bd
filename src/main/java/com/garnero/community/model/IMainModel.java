/*
 * Contract for sending a device push token with form parameters.
 */
package com.garnero.community.model;

import java.util.Map;

public interface IMainModel {

    void requestPushToken(Map<String, String> params);

}
