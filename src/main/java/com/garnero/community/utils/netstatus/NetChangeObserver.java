/*
 * Network-change callbacks whose two empty hooks a subclass overrides to react.
 */
package com.garnero.community.utils.netstatus;

/**
 * 网络状态改变的观察者(观察动作)
 */

public class NetChangeObserver {
    public void onNetConnected(NetUtils.NetType netType) {

    }

    public void onNetDisConnect() {

    }
}
