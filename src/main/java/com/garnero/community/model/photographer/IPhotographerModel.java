/*
 * Single-method contract for a photographer list request whose endpoint the caller chooses as a
 * string resource id.
 */
package com.garnero.community.model.photographer;

import android.support.annotation.StringRes;

import java.util.Map;

/**
 * 摄影师请求数据接口接口
 *
 */

public interface IPhotographerModel {
    void requestPhotographerList(@StringRes int resUrl, Map<String, String> params);
}
