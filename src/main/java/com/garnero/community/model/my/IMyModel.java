/*
 * Contract for asking the server for its current time.
 */
package com.garnero.community.model.my;

public interface IMyModel {
    void requestServerTime();
}
