/*
 * Shows a web page in a BrowserLayout, set up from launch extras. getBundleExtras reads the URL,
 * the title and the bottom-bar flag, and initWidget relies on those fields being filled first.
 * initWidget then binds the views and sets the title, falling back to a generic one. It loads the
 * URL or toasts a failure, then shows or hides the browser controls.
 */
package com.garnero.community.ui.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnero.community.R;
import com.garnero.community.utils.CommonUtils;
import com.garnero.community.widget.BrowserLayout;

public class BaseWebActivity extends BaseAppCompatActivity {

  @Bind(R.id.common_web_browser_layout)
  BrowserLayout mCommonWebBrowserLayout;

  public final static String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
  public final static String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
  public final static String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";
  private String mWebUrl = null;
  private String mWebTitle = null;
  private boolean isShowBottomBar = true;


  @Override
  protected void getBundleExtras(Bundle extras) {
    mWebTitle = extras.getString(BUNDLE_KEY_TITLE);
    mWebUrl = extras.getString(BUNDLE_KEY_URL);
    // getBoolean returns false when the key is absent, so the field's initial true is overwritten
    // and callers must pass true to keep the bar.
    isShowBottomBar = extras.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR);
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_common_web;
  }


  @Override
  public void initWidget() {
    // Binding comes first because mCommonWebBrowserLayout stays null until ButterKnife fills it.
    ButterKnife.bind(this);
    setSystemBarTintColor(R.color.color_primary);
    if (!CommonUtils.isEmpty(mWebTitle)) {
      setTitle(mWebTitle);
    } else {
      setTitle(getString(R.string.web_page));
    }
    if (!CommonUtils.isEmpty(mWebUrl)) {
      mCommonWebBrowserLayout.loadUrl(mWebUrl);
    } else {
      showToast(getString(R.string.get_url_failure));
    }
    if (!isShowBottomBar) {
      mCommonWebBrowserLayout.hideBrowserController();
    } else {
      mCommonWebBrowserLayout.showBrowserController();
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
  }

}
