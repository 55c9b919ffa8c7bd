/*
 * Stand-in for the ActiveAndroid library (com.activeandroid): a small working replacement written
 * from this app's callers. Part of the replacement (used by query.From), not a class of the
 * library's API.
 */
package com.activeandroid;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class Queries {

    private Queries() {
    }

    /**
     * Rows of the model's table in Id order.
     *
     * @param limit at most this many rows, or null for all
     */
    public static <T extends Model> List<T> selectAll(Class<T> type, String limit) {
        TableInfo table = TableInfo.of(type);
        Cursor cursor = ActiveAndroid.getDatabase(table).query(table.name, null, null, null, null, null, TableInfo.ID, limit);
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                rows.add(table.fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
