/*
 * Stand-in for the photo picker activity com.jay.ui.PhotoPickerActivity: a small working
 * replacement written from this app's callers (my/UserInfoActivity).
 */
package com.jay.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures (MediaStore images, newest first) by file path; a tap returns
 * RESULT_OK with the path under {@link #SELECT_RESULTS}. Back returns RESULT_CANCELED without data.
 * Only single selection exists; this app passes is_multi_select false.
 */
public class PhotoPickerActivity extends Activity {
    public static final String SELECT_RESULTS = "default_select";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");

        final List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        FrameLayout root = new FrameLayout(this);
        ListView listView = new ListView(this);
        TextView emptyView = new TextView(this);
        emptyView.setText("没有图片");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(emptyView);
        listView.setEmptyView(emptyView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(SELECT_RESULTS, paths.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(root);
    }
}
