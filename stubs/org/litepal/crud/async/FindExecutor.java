/*
 * Stand-in for LitePal's FindExecutor (org.litepal, 1.x API), written for this app: holds the
 * result of a background find and hands it to the listener on the main thread.
 */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.FindCallback;

public class FindExecutor {

    private FindCallback callback;
    private boolean done;
    private Object result;

    public synchronized void listen(FindCallback callback) {
        this.callback = callback;
        if (done) deliver();
    }

    /** Called by the background thread when the find is done. */
    public synchronized void finish(Object result) {
        this.result = result;
        done = true;
        if (callback != null) deliver();
    }

    private void deliver() {
        final FindCallback cb = callback;
        final Object res = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onFinish(res);
            }
        });
    }
}
