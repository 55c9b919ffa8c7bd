/*
 * Stand-in for the Umeng push SDK (com.umeng.message): a plain stand-in written from this app's
 * callers (CommunityApplication, MainActivity); the push service is not rebuilt.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Push registration without a push service: enable gives the device a random token, kept in
 * SharedPreferences so getRegistrationId returns it from then on, and passes it to the callback.
 */
public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final PushAgent INSTANCE = new PushAgent();

    private Context mContext;
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
        return INSTANCE;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    /** The handler set by setMessageHandler: the way in for a delivered message. */
    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    /** No log to switch here. */
    public void setDebugMode(boolean debugMode) {
    }

    /** No statistics are kept. */
    public void onAppStart() {
    }

    /** The device token, or "" before the first enable. */
    public String getRegistrationId() {
        return prefs().getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Registers the device (a new token unless one is kept) and hands the token to the callback on
     * the main thread, after this call returns.
     */
    public void enable(final IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.length() == 0) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(KEY_REGISTRATION_ID, token).apply();
        }
        final String registrationId = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegistered(registrationId);
            }
        });
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
