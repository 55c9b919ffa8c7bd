/*
 * Passes log calls to the orhanobut Logger only while the static DEBUG flag is true, which it is
 * until setDEBUG(false).
 */
package com.garnero.community.utils;

import com.orhanobut.logger.Logger;

/**
 * 日志工具类
 */
public class LoggerUtils {

	private static boolean DEBUG = true;

	public static void setDEBUG(boolean DEBUG) {
		LoggerUtils.DEBUG = DEBUG;
	}

	public static void d(String msg) {
		if (DEBUG)
			Logger.d(msg);
	}

	public static void d(String TAG, String msg) {
		if (DEBUG) {
			// Logger.init sets the library's tag, so a later d(msg) call without a tag logs under
			// the last tag set here.
			Logger.init(TAG);
			Logger.d(msg);
		}
	}

	public static void i(String TAG, String msg) {
		if (DEBUG) {
			Logger.init(TAG);
			Logger.i(msg);
		}
	}

	public static void e(String TAG, String msg) {
		if (DEBUG) {
			Logger.init(TAG);
			Logger.e(msg);
		}
		
	}
	
	public static void json(String TAG, String json) {
		if (DEBUG) {
			Logger.init(TAG);
			Logger.json(json);
		}
	}

}
