/*
 * Stand-in for the ActiveAndroid library (com.activeandroid): a small working replacement written
 * from this app's callers (CommunityApplication, bean/UserBean), over android.database.sqlite.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens the app's database ({@link #DATABASE_NAME}). A model's table is created from its
 * annotations the first time the model is used.
 */
public final class ActiveAndroid {
    public static final String DATABASE_NAME = "Application.db";

    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sCreatedTables = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        dispose();
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void dispose() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sCreatedTables.clear();
    }

    /** The database, with the model's table in place. */
    static synchronized SQLiteDatabase getDatabase(TableInfo table) {
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (sCreatedTables.add(table.name)) {
            db.execSQL(table.createSql());
        }
        return db;
    }
}
