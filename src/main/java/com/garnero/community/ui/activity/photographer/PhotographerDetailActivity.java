/*
 * Shows a photographer's profile from a bean passed in the extras, and links to that
 * photographer's credential, opus, pending-order-time and comment lists and to the order screen.
 * The bean is read in getBundleExtras and copied into the bound views in initWidget. Its user id
 * goes with each navigation from onClick.
 */
package com.garnero.community.ui.activity.photographer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;
import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.activity.home.PlaceOrderActivity;
import com.garnero.community.utils.ImageLoader;

/**
 * 摄影师详情
 */

public class PhotographerDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.avatar)
    RoundedImageView mAvatar;
    @Bind(R.id.text_name)
    TextView mTextName;
    @Bind(R.id.text_certificate_amount)
    TextView mTextCertificateAmount;
    @Bind(R.id.text_opus_amount)
    TextView mTextOpusAmount;
    @Bind(R.id.text_complete_order_amount)
    TextView mTextOrderAmount;
    @Bind(R.id.text_comment_amount)
    TextView mTextCommentAmount;
    private PhotographerDetailBean mPhotographerDetailBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photographer_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without the "bean" key the field stays null, the profile views keep their layout
        // defaults and clicks do nothing.
        if (extras.containsKey("bean")) {
            mPhotographerDetailBean = (PhotographerDetailBean) extras.getSerializable("bean");
        }
    }

    @Override
    public void initWidget() {
        setTitle(R.string.detail_profile);
        ButterKnife.bind(this);
        if (mPhotographerDetailBean != null) {
            mTextName.setText(mPhotographerDetailBean.getUserRealName());
            ImageLoader.displayAvatar(this, mPhotographerDetailBean.getUserHead(), mAvatar);
            // Appending "" converts each count to a string for setText; the good rate is followed
            // by a percent sign, so a rate of 98 reads "98%".
            mTextCertificateAmount.setText(mPhotographerDetailBean.getQualificationNumber() + "");
            mTextCommentAmount.setText(mPhotographerDetailBean.getGoodRate() + "%");
            mTextOpusAmount.setText(mPhotographerDetailBean.getWordsNumber() + "");
            mTextOrderAmount.setText(mPhotographerDetailBean.getCompleteOrders() + "");
        }
    }

    @OnClick({R.id.btn_submit, R.id.text_prove, R.id.text_opus, R.id.text_pending_order_time, R.id.text_comment})
    @Override
    public void onClick(View v) {
        // All five targets need the photographer's user id, so with no bean nothing opens.
        if (mPhotographerDetailBean != null) {
            Bundle bundle = new Bundle();
            // Every destination receives this same bundle, and PendingOrderTimeActivity reads this
            // "photographerId" key back.
            bundle.putString("photographerId", mPhotographerDetailBean.getUserId());
            switch (v.getId()) {
                case R.id.text_prove:
                    jumpActivity(CredentialsListActivity.class, bundle);
                    break;
                case R.id.text_opus:
                    jumpActivity(OpusListActivity.class, bundle);
                    break;
                case R.id.text_pending_order_time:
                    jumpActivity(PendingOrderTimeActivity.class, bundle);
                    break;
                case R.id.text_comment:
                    jumpActivity(CommentListActivity.class, bundle);
                    break;
                case R.id.btn_submit:
                    jumpActivity(PlaceOrderActivity.class, bundle);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets the six bound view fields to null.
        ButterKnife.unbind(this);
    }


}
