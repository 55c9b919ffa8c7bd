/*
 * Stand-in for the Umeng push SDK (com.umeng.message): a plain stand-in written from this app's
 * callers (MainActivity); the push service is not rebuilt.
 */
package com.umeng.message;

/** Told the device token once registration is done (main thread). */
public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
