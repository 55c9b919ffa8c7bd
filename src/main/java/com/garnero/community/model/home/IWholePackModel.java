/*
 * Contract for loading the event list and its device list.
 */
package com.garnero.community.model.home;

import java.util.Map;

public interface IWholePackModel {

    void requestEventList();

    void requestDeviceList(Map<String, String> params);

}
