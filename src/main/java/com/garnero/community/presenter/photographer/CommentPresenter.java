/*
 * Submits a comment on a photographer, with optional files, and reports the result to the attached
 * view. submit shows the commenting loader, builds the form fields from the current user and the
 * positional auxiliaryContent values, and passes them with the comment URL resource to the submit
 * model, which holds this presenter; handlerResult, error and finish forward the outcome and end
 * loading.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.R;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.common.ISubmitModel;
import com.garnero.community.model.common.SubmitModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.presenter.common.ISubmitPresenter;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.view.common.IHandleResultView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentPresenter extends BasicPresenter<IHandleResultView> implements ISubmitPresenter {

    private IHandleResultView mHandleResultView;
    private ISubmitModel mSubmitModel;

    public CommentPresenter(IHandleResultView view) {
        attachView(view);
        mSubmitModel = new SubmitModel(this);
    }

    @Override
    public void attachView(IHandleResultView view) {
        mHandleResultView = view;
    }

    @Override
    public void submit(List<File> files, String... auxiliaryContent) {
        mHandleResultView.showLoading(R.string.commenting);
        Map<String, String> param = new HashMap<>();
        param.put("userId", UserBean.getUserBean().getUserId());
        // 摄影师Id
        if (!StringUtils.isEmpty(auxiliaryContent[0])) {
            param.put("cameramanId", auxiliaryContent[0]);
        }
        // 订单Id
        if (!StringUtils.isEmpty(auxiliaryContent[1])) {
            param.put("orderId", auxiliaryContent[1]);
        }
        param.put("isCameraman", "1");  // 1：摄影师下的评论
        // 分数
        param.put("score", auxiliaryContent[2]);
        // 内容
        param.put("content", auxiliaryContent[3]);
        mSubmitModel.submit(R.string.comment_url, param, files);
    }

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
