/*
 * Form for publishing an entry under a chosen category with a contact name and number. initData
 * asks the presenter for categories, and the presenter calls back showCategoryList, which turns
 * them into selectable tags. onClick checks for a selected tag and two non-empty contact fields
 * before asking the presenter to release. showReleaseResult then closes the screen on success or
 * shows the returned text. The presenter reports progress and errors through the loading and error
 * callbacks.
 */
package com.garnero.community.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.R;
import com.garnero.community.bean.ReleaseCategoryBean;
import com.garnero.community.presenter.home.IReleasePresenter;
import com.garnero.community.presenter.home.ReleasePresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.view.home.IReleaseView;
import com.garnero.community.widget.flowlayout.FlowLayout;
import com.garnero.community.widget.flowlayout.TagAdapter;
import com.garnero.community.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布信息
 */
public class ReleaseActivity extends BaseAppCompatActivity implements IReleaseView {
    /**
     * Created in initWidget with this activity as its view; initData uses it, so initWidget must
     * run first.
     */
    private IReleasePresenter mPresenter;
    /**
     * Tag positions index into this list, which holds the categories in the order their tags were
     * built.
     */
    private List<ReleaseCategoryBean> mReleaseCategoryBeanList;

    @Bind(R.id.flowLayout)
    TagFlowLayout mTagFlowLayout;
    @Bind(R.id.edit_contact)
    EditText mEditContact;
    @Bind(R.id.edit_contact_number)
    EditText mEditContactNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release;
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        mPresenter = new ReleasePresenter(this);
        mReleaseCategoryBeanList = new ArrayList<>();

        setTitle(R.string.release);
    }

    @Override
    public void initData() {
        mPresenter.requestCategoryList();
    }

    /**
     * Each tag is a freshly inflated TextView showing one label; parent is passed with attach set
     * to false so the flow layout adds it itself.
     */
    private void fillTagAdapter(TagFlowLayout tagFlowLayout, List<String> values) {
        tagFlowLayout.setAdapter(new TagAdapter<String>(values) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_flowlayout_tagview,
                        parent, false);
                textView.setText(s);
                return textView;
            }
        });
    }

    @OnClick(R.id.btn_release)
    public void onClick() {
        // Selection may be null or empty when no tag has been chosen; both cases stop the release.
        if (mTagFlowLayout.getSelectedList() == null || mTagFlowLayout.getSelectedList().size() == 0) {
            showToast(getString(R.string.category_can_not_empty));
            return;
        }

        if (TextUtils.isEmpty(mEditContact.getText()) || TextUtils.isEmpty(mEditContactNumber.getText())) {
            showToast(getString(R.string.contact_or_number_empty));
            return;
        }

        // Only the first element of the selected position set is used, mapped back to its category
        // id.
        String categoryId = mReleaseCategoryBeanList.get(mTagFlowLayout.getSelectedList().iterator().next()).getId();
        mPresenter.requestRelease(categoryId, mEditContact.getText().toString(), mEditContactNumber.getText().toString());
    }

    @Override
    public void showCategoryList(List<ReleaseCategoryBean> releaseCategoryBeanList) {
        if (releaseCategoryBeanList == null) {
            return;
        }

        // An empty list sets no adapter, so the tag layout stays blank.
        if (releaseCategoryBeanList.size() > 0) {
            mReleaseCategoryBeanList.addAll(releaseCategoryBeanList);
            List<String> categoryList = new ArrayList<>();
            for (ReleaseCategoryBean bean : releaseCategoryBeanList) {
                categoryList.add(bean.getType());
            }
            fillTagAdapter(mTagFlowLayout, categoryList);
        }
    }

    @Override
    public void showReleaseResult(String result) {
        // Matched case-insensitively; any other string is shown to the user as the error text.
        if (result.equalsIgnoreCase("SUCCESS")) {
            super.showToast(getString(R.string.release_success));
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
    public void showErrorView() {
        super.showToast(getString(R.string.server_error));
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
