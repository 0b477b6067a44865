/*
 * Stores login state, the phone number and a health path, the three key constants, in one private
 * preferences file. Each call fetches that file again from the given Context.
 */
package com.quaranor.timejob.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，所有值存在同一个文件里
 */
public class SpTools {

    public static final String ISLOGIN = "isLogin";
    public static final String PHONE = "phone";
    public static final String HEALTH_PATH = "health_path";

    private static final String SP_NAME = "timejob_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a fresh install counts as logged out; getString likewise
     * returns an empty string.
     */
    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
