/*
 * Contract for submitting a form, with optional files, to a url given as a string resource.
 */
package com.garnero.community.model.common;

import android.support.annotation.StringRes;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ISubmitModel {

    void submit(@StringRes int resUrl, Map<String, String> params, List<File> fileList);

}
