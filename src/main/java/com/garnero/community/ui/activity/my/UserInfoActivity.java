/*
 * Lets the signed-in user edit their name, gender, company and avatar, and submit the changes.
 * initWidget fills the form from the stored UserBean. The portrait row asks for storage permission
 * and opens a photo picker, onActivityResult passes the chosen file to crop, and the cropped file
 * becomes path. Submit sends the form and path to the presenter, and showModifyResult saves the
 * returned values, posts an event and closes the screen. The path field and the gender tag on
 * mTextGender carry state between these steps.
 */
package com.garnero.community.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jay.ui.PhotoPickerActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garnero.community.R;
import com.garnero.community.bean.UserBean;
import com.garnero.community.presenter.my.IUserInfoPresenter;
import com.garnero.community.presenter.my.UserInfoPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.CommonDialogUtils;
import com.garnero.community.utils.ImageLoader;
import com.garnero.community.utils.PreferencesUtils;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.view.my.IUserInfoView;
import com.yalantis.ucrop.UCrop;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseAppCompatActivity implements IUserInfoView {
    @Bind(R.id.avatar)
    RoundedImageView mAvatar;
    @Bind(R.id.edit_name)
    EditText mEditName;
    private IUserInfoPresenter mPresenter;
    @Bind(R.id.text_gender)
    TextView mTextGender;
    @Bind(R.id.edit_company)
    EditText mEditCompany;

    /**
     * onActivityResult matches this code to tell picker results apart from crop results, which
     * arrive under UCrop.REQUEST_CROP.
     */
    private final int REQUEST_GALLERY_CODE = 1;
    private UserBean mUserBean;
    /**
     * Index into opt_gender_array. The default 0 is what the gender dialog preselects when there
     * is no stored user.
     */
    private int gender = 0;
    private MaterialDialog genderDialog;

    private String path;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        super.setTitle(R.string.user_info);
        mUserBean = UserBean.getUserBean();
        mPresenter = new UserInfoPresenter(this);
        // The default avatar file lives in the app's internal files directory. A path stored in
        // preferences by an earlier crop replaces it below.
        path = getFilesDir().getPath() + "/portrait.png";
        if (mUserBean != null) {
            // The stored sex is used directly as an array index, so a value of 1 shows the second
            // entry of opt_gender_array.
            mTextGender.setText(getResources().getStringArray(R.array.opt_gender_array)[mUserBean.getUserSex()]);
            gender = mUserBean.getUserSex();
            // The tag holds the numeric gender index. Submit and showModifyResult read the gender
            // from this tag, not from the displayed text.
            mTextGender.setTag(gender);
            mEditName.setText(mUserBean.getUserRealName());
            mEditCompany.setText(mUserBean.getUserCompany());
            ImageLoader.displayAvatar(mContext, mUserBean.getUserHead(), mAvatar, true);
            // The "portrait.png" preference holds the absolute path of the last crop output that
            // crop() wrote, so that file becomes the one submitted.
            String tmp = PreferencesUtils.getString(mContext, "portrait.png");
            if (!StringUtils.isEmpty(tmp)) {
                path = tmp;
            }
        }
        // The dialog is built once, with the stored gender preselected. Later selections only
        // update the tag and text.
        genderDialog = CommonDialogUtils.singleDialog(this, R.array.opt_gender_array, gender, mListCallbackSingleChoice);
    }

    private MaterialDialog.ListCallbackSingleChoice mListCallbackSingleChoice = new MaterialDialog.ListCallbackSingleChoice() {
        @Override
        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            // which is the zero-based position of the chosen entry, so it matches the index kept
            // by initWidget.
            mTextGender.setTag(which);
            mTextGender.setText(text);
            return false;
        }
    };

    @Override
    @OnClick({R.id.rl_portrait, R.id.rl_gender, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_portrait:
                // The picker opens only after the storage permission is granted. A denial or a
                // rationale prompt does nothing.
                PermissionUtil.getInstance().request((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionResultCallBack() {
                            @Override
                            public void onPermissionGranted() {
                            }

                            @Override
                            public void onPermissionGranted(String... permission) {
                                Bundle bundle = new Bundle();
                                // Asks the picker for a single image, whose path comes back as the
                                // "default_select" extra.
                                bundle.putBoolean("is_multi_select", false);
                                jumpActivityForResult(PhotoPickerActivity.class, REQUEST_GALLERY_CODE, bundle);
                            }

                            @Override
                            public void onPermissionDenied(String... permission) {
                            }

                            @Override
                            public void onRationalShow(String... permission) {
                            }
                        });
                break;
            case R.id.rl_gender:
                // Prevents a second show while the dialog is already open.
                if (genderDialog != null && !genderDialog.isShowing()) {
                    genderDialog.show();
                }
                break;
            case R.id.btn_submit:
                // A name is required. With an empty name only a toast is shown and nothing is
                // sent.
                if (TextUtils.isEmpty(mEditName.getText())) {
                    super.showToast(getString(R.string.user_name_empty));
                    break;
                }
                // An empty path sends no file, a missing gender tag sends "0", and an empty
                // company sends null. Without a stored user the userId is sent as null, and the
                // server's refusal is shown.
                mPresenter.requestModifyUserInfo(mUserBean == null ? null : mUserBean.getUserId(),
                        StringUtils.isEmpty(path) ? null : new File(path),
                        mEditName.getText().toString(), mTextGender.getTag() == null ? "0" : mTextGender.getTag().toString(),
                        TextUtils.isEmpty(mEditCompany.getText()) ? null : mEditCompany.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent ends the method, so neither a picker result nor a crop result is
        // handled.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_GALLERY_CODE:
                    // path takes the picked original before cropping. If the crop never completes,
                    // submit sends this uncropped file, and a missing extra makes path null so no
                    // file is sent.
                    path = data.getStringExtra("default_select");
                    if (!StringUtils.isEmpty(path)) {
                        try {
                            Uri uri = Uri.fromFile(new File(path));
                            // crop requests the storage permission again before it starts the
                            // cropper.
                            crop(uri);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    // The cropped output file becomes the avatar that is submitted. An error result
                    // carries no output uri and leaves path as it was.
                    if (resultUri != null) {
                        path = resultUri.getPath();
                        ImageLoader.displayAvatar(UserInfoActivity.this, "file://" + path, mAvatar);
                    }
                    break;
            }
        }
    }

    private void crop(final Uri uri) {
        PermissionUtil.getInstance().request((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionGranted(String... permission) {
                        // Each crop writes to a new internal file named after the current time.
                        // Its path is stored before the crop runs, so the next visit uses it even
                        // if this crop is abandoned.
                        File imgFile = new File(getFilesDir(), System.currentTimeMillis() + ".png");
                        PreferencesUtils.putString(mContext, "portrait.png", imgFile.getAbsolutePath());
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(ContextCompat.getColor(mContext, R.color.color_primary));
                        options.setHideBottomControls(true);
                        options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.gray));
                        options.setToolbarWidgetColor(ContextCompat.getColor(mContext, R.color.gray));
                        // Crops to a 1:1 square of at most 150 by 150 pixels. The result comes
                        // back to onActivityResult with UCrop.REQUEST_CROP.
                        UCrop.of(uri, Uri.fromFile(imgFile))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(150, 150)
                                .withOptions(options)
                                .start((Activity) mContext);
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                    }

                    @Override
                    public void onRationalShow(String... permission) {
                    }
                });
    }

    @Override
    public void showModifyResult(String result) {
        // A result ending in .png or .jpg counts as success and is taken as the new avatar url.
        // Any other string is shown as a message, and the form stays open.
        if (result.endsWith(".png") || result.endsWith(".jpg")) {
            super.showToast(getString(R.string.modify_success));
            // The gender is parsed back from the tag, so a tag of 1 is saved as sex 1.
            mUserBean.setUserSex(Integer.valueOf(mTextGender.getTag().toString()));
            mUserBean.setUserHead(result);
            mUserBean.setUserCompany(mEditCompany.getText().toString());
            mUserBean.setUserRealName(mEditName.getText().toString());
            // After the changes are saved, the updated bean is posted under the modify_success id
            // so that subscribers can refresh, and then the screen closes.
            mUserBean.save();
            EventCenter eventCenter = new EventCenter<>(R.string.modify_success, mUserBean);
            EventBus.getDefault().post(eventCenter);
            this.finish();
        } else {
            super.showToast(result);
        }
    }

    @Override
    public void showLoading(int loadingTextRes) {
        // Loading appears as a dialog over the form, using the given text resource.
        super.toggleShowLoadingDialog(true, getString(loadingTextRes));
    }

    @Override
    public void showErrorView() {
        // A failed request shows only a toast, and the form keeps what the user entered.
        super.showToast(getString(R.string.modify_failure));
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideLoading() {
        super.toggleShowLoadingDialog(false);
    }

}
