/*
 * Process-wide wrapper around one SharedPreferences file. init creates the single instance and a
 * shared editor once, and the typed getters and savers go through them. Each save commits
 * synchronously. Missing keys read as 0, false or null.
 */
package com.torsatro.qcfx.micro;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static SpUtil sp;
    private static SharedPreferences shared;
    private static SharedPreferences.Editor editor;
    private static final String SP_NAME="QCFXMICRO";
    private SpUtil() {}

    /**
     * Returns null until init has run.
     */
    public static SpUtil getInstance() {
        return sp;
    }

    public static void init(Context context) {
        // Only the first call's context is used; later calls return at once.
        if (sp == null) {
            synchronized (SpUtil.class) {
                if (sp == null) {
                    sp = new SpUtil();
                    shared = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                    editor = shared.edit();
                }
            }
        }
    }

    public int getInt(String key) {
        return shared.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return shared.getBoolean(key, false);
    }

    public boolean getBoolean(String key,boolean defaultValue) {
        return shared.getBoolean(key, defaultValue);
    }

    public long getLong(String key) {
        return shared.getLong(key, 0);
    }

    public String getString(String key) {
        return shared.getString(key, null);
    }

    public void saveBoolean(String k, boolean v) {
        // commit() writes on the calling thread, and its boolean success result is dropped.
        editor.putBoolean(k, v).commit();
    }

    public void saveString(String k, String v) {
        editor.putString(k, v).commit();
    }

    public void clearString(String k) {
        // Putting null for a key removes it, so this acts like removeString.
        editor.putString(k, null).commit();
    }

    public void removeString(String k) {
        editor.remove(k).commit();
    }

    public void saveLong(String k, long v) {
        editor.putLong(k, v).commit();
    }

    public void saveInt(String k, int v) {
        editor.putInt(k, v).commit();
    }
}
