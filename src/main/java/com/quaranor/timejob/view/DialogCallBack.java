/*
 * One-method callback that passes a View to its caller's handler.
 */
package com.quaranor.timejob.view;

import android.view.View;

public interface DialogCallBack {
    void callback(View view);
}
