/*
 * Feeds TagFlowLayout: the layout reads getCount and getItem and asks the subclass for each item's
 * view.
 */
package com.garnero.community.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器：getView 为每一项返回标签 View
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // The array is copied into a new ArrayList, so later writes to the array don't show here,
        // while the List constructor keeps the caller's list itself.
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 标签 View；inflate 时传入 parent 可得到带 margin 的 LayoutParams
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
