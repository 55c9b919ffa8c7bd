/*
 * Contract for loading release categories and submitting a release.
 */
package com.garnero.community.model.home;

import java.util.Map;

public interface IReleaseModel {

    void requestCategoryList();

    void requestRelease(Map<String, String> params);

}
