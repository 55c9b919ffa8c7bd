package com.garnero.community.widget.loading;

import android.view.View;

import com.garnero.community.R;

/**
 * Loading, error and empty views over one target view (getLoadingTargetView of the base screens).
 * <p>
 * Each view is inflated once. The error view and the empty view run the given listener when
 * tapped (the empty view's "点击刷新" line shows only when there is one). A hide call puts the
 * target back only while its own view is the one shown: BasicModel reports error() or empty()
 * before finish(), so hiding the loading view must not take away the error or empty view.
 */
public class VaryViewHelperController {

    private IVaryViewHelper helper;
    private View loadingView;
    private View errorView;
    private View emptyView;

    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = helper.inflate(R.layout.view_loading);
        }
        helper.showLayout(loadingView);
    }

    public void showError(View.OnClickListener onClickListener) {
        if (errorView == null) {
            errorView = helper.inflate(R.layout.view_error);
        }
        errorView.setOnClickListener(onClickListener);
        helper.showLayout(errorView);
    }

    public void showEmpty(View.OnClickListener onClickListener) {
        if (emptyView == null) {
            emptyView = helper.inflate(R.layout.view_empty);
        }
        emptyView.setOnClickListener(onClickListener);
        emptyView.findViewById(R.id.vary_empty_retry).setVisibility(onClickListener != null ? View.VISIBLE : View.GONE);
        helper.showLayout(emptyView);
    }

    public void hideLoading() {
        restoreFrom(loadingView);
    }

    public void hideError() {
        restoreFrom(errorView);
    }

    public void hideEmpty() {
        restoreFrom(emptyView);
    }

    private void restoreFrom(View shown) {
        if (shown != null && helper.getCurrentLayout() == shown) {
            helper.restoreView();
        }
    }
}
