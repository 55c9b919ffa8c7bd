/*
 * Stand-in for the Umeng push SDK (com.umeng.message): a plain stand-in written from this app's
 * callers (CommunityApplication); the push service is not rebuilt.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Receives the pushed messages: custom messages (text in {@link UMessage#custom}) and notification
 * messages (key/value pairs in {@link UMessage#extra}). Both do nothing here; the app overrides
 * them. Whoever delivers a message calls them on the main thread through
 * {@link PushAgent#getMessageHandler()}.
 */
public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
