/*
 * Contract for requesting the home banner list.
 */
package com.garnero.community.model.home;

public interface IHomeModel {

    void requestBannerList();

}
