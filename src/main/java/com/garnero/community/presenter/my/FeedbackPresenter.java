/*
 * Submits feedback text and passes the server's raw result string to the view. submit shows a
 * submitting indicator and sends the first extra argument as content to the shared submit model.
 * The model, built with this presenter, answers through handlerResult, error and finish.
 */
package com.garnero.community.presenter.my;

import com.garnero.community.R;
import com.garnero.community.model.common.ISubmitModel;
import com.garnero.community.model.common.SubmitModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.presenter.common.ISubmitPresenter;
import com.garnero.community.view.common.IHandleResultView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈逻辑处理类
 */
public class FeedbackPresenter extends BasicPresenter<IHandleResultView> implements ISubmitPresenter {

    private IHandleResultView mHandleResultView;
    private ISubmitModel mSubmitModel;

    public FeedbackPresenter(IHandleResultView handleResultView) {
        attachView(handleResultView);

        mSubmitModel = new SubmitModel(this);
    }


    @Override
    public void attachView(IHandleResultView view) {
        mHandleResultView = view;
    }

    /**
     * 请求提交
     *
     * @param files 文件列表
     * @param args  其他参数
     */
    @Override
    public void submit(List<File> files, String... args) {
        mHandleResultView.showLoading(R.string.submitting);

        Map<String, String> params = new HashMap<>();
        // Callers must pass the feedback text as the first extra argument; with no extra arguments
        // this throws ArrayIndexOutOfBoundsException.
        params.put("content", args[0]);
        // The endpoint is given as a string resource id, and null is passed as the third argument.
        mSubmitModel.submit(R.string.feedback_url, params, null);
    }

    /**
     * 提交后，结果处理
     *
     * @param result 请求结果
     */
    @Override
    public void handlerResult(String result) {
        mHandleResultView.handleResult(result);
    }

    @Override
    public void error() {
        mHandleResultView.showErrorView();
    }

    @Override
    public void finish() {
        mHandleResultView.hideLoading();
    }

    @Override
    public void detachView() {
        mHandleResultView = null;
    }
}
