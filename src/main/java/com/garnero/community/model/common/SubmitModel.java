/*
 * Submits a form to any resource url, choosing a plain post or a multipart upload by whether files
 * are given. It forwards the result, errors and completion to the submit presenter.
 */
package com.garnero.community.model.common;

import android.support.annotation.StringRes;

import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.common.ISubmitPresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SubmitModel extends BasicModel implements ISubmitModel {

    private ISubmitPresenter mSubmitPresenter;

    public SubmitModel(ISubmitPresenter submitPresenter) {
        mSubmitPresenter = submitPresenter;
    }

    @Override
    public void submit(@StringRes int resUrl, Map<String, String> params, List<File> fileList) {
        // A null list and an empty list both take the plain form path. Any file switches to the
        // upload path, where oversized images are compressed first.
        if (fileList == null || fileList.size() == 0) { // 普通表单
            super.post(resUrl, params);
        } else { // 文件
            super.postFile(resUrl, params, fileList);
        }
    }

    @Override
    protected void success(String result) {
        mSubmitPresenter.handlerResult(result);
    }

    @Override
    protected void failure() {
        mSubmitPresenter.error();
    }

    @Override
    protected void finish() {
        mSubmitPresenter.finish();
    }
}
