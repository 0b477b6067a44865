/*
 * Shows a short toast through the application instance, so callers need no Activity context.
 */
package com.quaranor.timejob.utils;

import android.widget.Toast;

import com.quaranor.timejob.TimeJobApp;

public class ToastUtils {

    public static void T(String msg) {
        Toast.makeText(TimeJobApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
