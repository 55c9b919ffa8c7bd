/*
 * Builds a vertical layout in code, with a WebView that takes all leftover height and a row of
 * three equal-width text buttons below it for back, forward and reload. The buttons act directly
 * on mWebView. loadUrl forwards to it, and the two visibility methods only toggle the button row.
 * When the row is GONE, the WebView grows into the freed space.
 */
package com.garnero.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnero.community.R;

/**
 * 网页浏览布局：上方 WebView，下方控制栏（后退、前进、刷新）
 * <p>
 * Pages open inside the WebView, links included. BaseWebActivity shows or hides the controller.
 */
public class BrowserLayout extends LinearLayout {

    private WebView mWebView;
    private LinearLayout mBrowserControllerView;

    public BrowserLayout(Context context) {
        this(context, null);
    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mWebView = new WebView(context);
        mWebView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 makes the WebView fill whatever height the controller row does
        // not use.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mBrowserControllerView = new LinearLayout(context);
        mBrowserControllerView.setOrientation(HORIZONTAL);
        mBrowserControllerView.addView(createControllerButton(R.string.browser_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks make taps at either end of the history do nothing.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        }));
        mBrowserControllerView.addView(createControllerButton(R.string.browser_forward, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        }));
        mBrowserControllerView.addView(createControllerButton(R.string.browser_refresh, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        }));
        addView(mBrowserControllerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createControllerButton(int textRes, OnClickListener onClickListener) {
        TextView button = new TextView(getContext());
        // 12 dp converted to pixels by the screen density; for example, density 2.0 gives 24 px of
        // padding on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(textRes);
        button.setOnClickListener(onClickListener);
        // Zero width with weight 1 splits the row equally among the three buttons.
        button.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void showBrowserController() {
        mBrowserControllerView.setVisibility(View.VISIBLE);
    }

    public void hideBrowserController() {
        mBrowserControllerView.setVisibility(View.GONE);
    }
}
