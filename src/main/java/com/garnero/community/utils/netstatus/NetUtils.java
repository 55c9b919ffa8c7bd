/*
 * Defines the network type constants; the class holds no other members.
 */
package com.garnero.community.utils.netstatus;

/**
 * 网络相关
 */
public class NetUtils {

    /**
     * 网络类型（NetChangeObserver.onNetConnected 的参数）
     */
    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }
}
