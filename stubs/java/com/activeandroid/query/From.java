/*
 * Stand-in for the ActiveAndroid library (com.activeandroid): a small working replacement written
 * from this app's callers (bean/UserBean).
 */
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.Queries;

import java.util.List;

/** All rows of one model's table, in Id (insertion) order. */
public class From {
    private final Class<? extends Model> mType;

    From(Class<? extends Model> type) {
        mType = type;
    }

    /** Every row (empty list when none). */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        return (List<T>) Queries.selectAll(mType, null);
    }

    /** The first row, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        List<T> rows = (List<T>) Queries.selectAll(mType, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
