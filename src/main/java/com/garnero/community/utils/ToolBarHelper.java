/*
 * Wraps a layout in a RelativeLayout together with the toolbar from R.layout.toolbar. The
 * constructor must build the container first, then add the user view, then inflate the toolbar
 * into the same container, so the toolbar is the later child and draws above the content. The user
 * view is pushed down by the action bar height unless the theme sets windowActionBarOverlay.
 */
package com.garnero.community.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garnero.community.R;

public class ToolBarHelper {

    /**
     * initUserView reads these by index, 0 for the overlay flag and 1 for the bar height, so the
     * order must stay as it is.
     */
    private static int[] ATTRS = new int[]{
            R.attr.windowActionBarOverlay,
            R.attr.actionBarSize
    };

    private Context mContext;
    private RelativeLayout mContentView; // toolBar + userView
    private View mUserView;
    private Toolbar mToolBar;
    private LayoutInflater mInflater;

    public ToolBarHelper(Context context, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initContentView();
        initUserView(layoutId);
        initToolBar();
    }

    /**
     * 设置容器布局
     */
    private void initContentView() {
        mContentView = new RelativeLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
    }

    /**
     * 设置toolbar
     */
    private void initToolBar() {
        // Inflating with mContentView as root attaches the toolbar and returns the container, so
        // the toolbar is then found by id inside it.
        mToolBar = (Toolbar) mInflater.inflate(R.layout.toolbar, mContentView).findViewById(R.id.id_tool_bar);
    }

    /**
     * 设置主要内容显示
     *
     * @param id
     */
    private void initUserView(int id) {
        // A null parent drops the layout's own root params; the RelativeLayout params set below
        // replace them.
        mUserView = mInflater.inflate(id, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TypedArray mTypedArray = mContext.getTheme().obtainStyledAttributes(ATTRS);
        boolean overly = mTypedArray.getBoolean(0, false); // 是否覆盖actionBar
        int actionbarSize = (int) mTypedArray.getDimension(1, (int) mContext.getResources().getDimension(R.dimen.abc_action_bar_default_height_material)); // 获取actionBar的高度
        mTypedArray.recycle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the status bar height is added: a 168 px bar plus a 72 px status bar
            // gives a 240 px margin. With overlay the margin is 0.
            params.topMargin = overly ? 0 : actionbarSize + ScreenUtils.getStatusHeight(mContext);
        } else {
            params.topMargin = overly ? 0 : actionbarSize;
        }
        mContentView.addView(mUserView, params);
    }

    public RelativeLayout getContentView() {
        return mContentView;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }
}
