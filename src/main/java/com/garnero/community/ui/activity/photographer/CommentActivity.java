/*
 * Lets a user rate and review a photographer for an order. The photographer and order ids arrive
 * as extras, and the button handler checks the text before handing the rating and text to the
 * presenter. Results come back through handleResult and the loading and error callbacks. On
 * success the screen closes and posts an event for other screens.
 */
package com.garnero.community.ui.activity.photographer;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.R;
import com.garnero.community.presenter.common.ISubmitPresenter;
import com.garnero.community.presenter.photographer.CommentPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.view.common.IHandleResultView;

import org.greenrobot.eventbus.EventBus;

/**
 * @package com.garnero.community.ui.activity.photographer
 * @fileName CommentActivity
 * @description 摄影师点评界面
 */
public class CommentActivity extends BaseAppCompatActivity implements IHandleResultView {
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;
    @Bind(R.id.edit_comment)
    EditText mEditComment;

    /**
     * Built in initWidget, so onClick relies on initWidget having run first.
     */
    private ISubmitPresenter mPresenter;
    /**
     * Both ids stay null when the extras lack the key, and are then passed to the presenter as
     * null.
     */
    private String photographerId = null;
    private String orderId = null;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment;
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);

        setTitle(R.string.comment);

        mPresenter = new CommentPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.containsKey("photographerId")) {
            photographerId = extras.getString("photographerId");
        }
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
    }

    @OnClick(R.id.btn_comment)
    public void onClick() {
        // TextUtils.isEmpty treats null and zero-length text alike. Text made only of spaces still
        // passes and is submitted.
        if (TextUtils.isEmpty(mEditComment.getText())) {
            super.showToast(getString(R.string.comment_content_empty));
            return;
        }
        // The float rating is sent as its string form, so 3.5 stars becomes "3.5". The first
        // argument is always null here.
        mPresenter.submit(null, photographerId,  orderId,String.valueOf(mRatingBar.getRating()), mEditComment.getText().toString());
    }

    @Override
    public void handleResult(String result) {
        // Any reply other than SUCCESS, compared ignoring case, is shown to the user as the
        // message itself.
        if (result.equalsIgnoreCase("SUCCESS")) {
            super.showToast(getString(R.string.comment_success));
            finish();

            // The event uses the success string's resource id as its code and the string's text as
            // its payload.
            EventCenter eventCenter = new EventCenter(R.string.comment_success, getString(R.string.comment_success));
            EventBus.getDefault().post(eventCenter);
        } else {
            super.showToast(result);
        }
    }

    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoadingDialog(true, getString(loadingTextRes));
    }

    @Override
    public void showErrorView() {
        super.showToast(getString(R.string.comment_failure));
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideLoading() {
        super.toggleShowLoadingDialog(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
