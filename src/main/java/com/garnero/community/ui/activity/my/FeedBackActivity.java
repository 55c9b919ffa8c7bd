/*
 * Collects free-text feedback, rejects empty input on the spot, and passes the text to
 * FeedbackPresenter, which reports back through the loading, error and result callbacks. A result
 * of SUCCESS in any letter case closes the screen; any other result string is shown as a toast.
 */
package com.garnero.community.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.R;
import com.garnero.community.presenter.common.ISubmitPresenter;
import com.garnero.community.presenter.my.FeedbackPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.view.common.IHandleResultView;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseAppCompatActivity implements IHandleResultView {

    @Bind(R.id.edit_feedback)
    EditText mEditFeedback;

    private ISubmitPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        setTitle(R.string.feedback_title);
        // Created in initWidget, so it exists before any tap can reach onClick.
        mPresenter = new FeedbackPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Catches an empty box but not one holding only spaces; that text is submitted as is.
        if (TextUtils.isEmpty(mEditFeedback.getText())) {
            super.showToast(getString(R.string.feedback_content_empty));
            return;
        }
        // Only the text is passed; the first argument is left null here.
        mPresenter.submit(null, mEditFeedback.getText().toString());
    }

    @Override
    public void handleResult(String result) {
        // Compared ignoring case, so "success" also counts; any other string is shown to the user
        // as is.
        if (result.equalsIgnoreCase("SUCCESS")) {
            super.showToast(getString(R.string.feedback_success));
            finish();
        } else {
            super.showToast(result);
        }
    }

    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoadingDialog(true, getString(loadingTextRes));
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoadingDialog(false);
    }

    @Override
    public void showErrorView() {
        super.showToast(getString(R.string.submit_failure));
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
