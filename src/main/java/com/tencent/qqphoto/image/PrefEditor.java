/*
 * Wraps one SharedPreferences file opened in private mode; the getters read the file directly and
 * the putters share a single editor created on demand.
 */
package com.tencent.qqphoto.image;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one private SharedPreferences file. Puts are collected in one editor and
 * written by commit. A missing int or long reads as 0.
 */
public final class PrefEditor {

    private final SharedPreferences prefs;

    /**
     * Null until the first put; kept after commit, so later puts reuse it and the next commit
     * writes them too.
     */
    private SharedPreferences.Editor editor;

    public PrefEditor(Context context, String prefName) {
        this.prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public int getInt(String key) {
        // A put shows here only after commit, since reads bypass editor.
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void commit() {
        // With no put made yet, commit writes nothing.
        if (editor != null) {
            editor.commit();
        }
    }
}
