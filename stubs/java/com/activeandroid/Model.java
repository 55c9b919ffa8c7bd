/*
 * Stand-in for the ActiveAndroid library (com.activeandroid): a small working replacement written
 * from this app's callers (bean/UserBean, CommunityApplication, the "my" screens).
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

/**
 * A row of the table named by the subclass's @Table; its @Column fields are the columns. A new
 * object (also one built by fastjson) has no id until save inserts it.
 */
public abstract class Model {
    private Long mId;

    void setId(Long id) {
        mId = id;
    }

    /**
     * Inserts the row (first save) or updates it.
     *
     * @return the row id
     */
    public Long save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase(table);
        if (mId == null) {
            mId = db.insert(table.name, null, table.toValues(this));
        } else {
            db.update(table.name, table.toValues(this), TableInfo.ID + "=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    /** Deletes the saved row; the object then counts as new again. */
    public void delete() {
        TableInfo table = TableInfo.of(getClass());
        ActiveAndroid.getDatabase(table).delete(table.name, TableInfo.ID + "=?", new String[]{String.valueOf(mId)});
        mId = null;
    }
}
