/*
 * Stand-in for the ActiveAndroid library (com.activeandroid): a small working replacement written
 * from this app's callers (bean/UserBean).
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/** Start of a query: {@code new Select().from(Type.class).execute()}. */
public class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
