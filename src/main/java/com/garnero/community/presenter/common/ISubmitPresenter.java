/*
 * Contract for a generic submit: it sends files with positional string parameters, then receives
 * the result text, an error or a finish callback.
 */
package com.garnero.community.presenter.common;

import java.io.File;
import java.util.List;

/**
 * 通用网络请求逻辑接口类
 *
 */

public interface ISubmitPresenter {
    void submit(List<File> files, String... params);
    void handlerResult(String result);
    void error();
    void finish();
}
