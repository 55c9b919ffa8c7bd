/*
 * Detail screen whose title is the "name" string passed in the bundle extras; when that key is
 * absent, name stays null and is passed to setTitle as such.
 */
package com.garnero.community.ui.activity.home;

import android.os.Bundle;

import com.garnero.community.R;
import com.garnero.community.ui.activity.BaseAppCompatActivity;

/**
 * 问题列表详细信息
 */
public class QuestionActivity extends BaseAppCompatActivity {

    private String name;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.containsKey("name")) {
            name = extras.getString("name");
        }
    }

    @Override
    public void initWidget() {
        setTitle(name);
    }
}
