/*
 * Stand-in for the Umeng push SDK (com.umeng.message): a plain stand-in written from this app's
 * callers (CommunityApplication); the push service is not rebuilt.
 */
package com.umeng.message.entity;

import java.util.Map;

/** One pushed message. */
public class UMessage {
    /** Text of a custom message. */
    public String custom;
    /** Key/value pairs a notification carries, or null. */
    public Map<String, String> extra;
}
