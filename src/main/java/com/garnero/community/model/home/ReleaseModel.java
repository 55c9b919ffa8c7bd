/*
 * Loads release categories and submits a release through two flagged posts. It parses the category
 * reply into ReleaseCategoryBean items and passes the release reply to the presenter unchanged.
 */
package com.garnero.community.model.home;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.ReleaseCategoryBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.home.IReleasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseModel extends BasicModel implements IReleaseModel {

    private final String REQUEST_FLAG_CATEGORY = "category";
    private final String REQUEST_FLAG_RELEASE = "release";

    private IReleasePresenter mPresenter;

    public ReleaseModel(IReleasePresenter releasePresenter) {
        mPresenter = releasePresenter;
    }

    @Override
    public void requestCategoryList() {
        Map<String, String> params = new HashMap<>();
        params.put("flag", REQUEST_FLAG_CATEGORY);
        super.post(R.string.release_category_list_url, params);
    }

    @Override
    public void requestRelease(Map<String, String> params) {
        // Adds the flag to the caller's map, which must therefore be non-null and mutable.
        params.put("flag", REQUEST_FLAG_RELEASE);
        super.post(R.string.release_url, params);
    }

    @Override
    protected void success(String result, String requestFlag) {
        if (requestFlag.equalsIgnoreCase(REQUEST_FLAG_CATEGORY)) {
            // The error text is dropped for categories, and a parsed list goes to the presenter
            // with no emptiness check.
            if (!result.equalsIgnoreCase("error")) {
                List<ReleaseCategoryBean> releaseCategoryBeanList = JSON.parseArray(result, ReleaseCategoryBean.class);
                mPresenter.showCategoryList(releaseCategoryBeanList);
            }
        } else {
            mPresenter.showReleaseResult(result);
        }
    }

    @Override
    protected void failure() {
        mPresenter.error();
    }

    @Override
    protected void finish() {
        mPresenter.finish();
    }
}
