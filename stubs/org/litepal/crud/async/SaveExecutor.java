/*
 * Stand-in for LitePal's SaveExecutor (org.litepal, 1.x API), written for this app: holds the
 * result of a background save and hands it to the listener on the main thread.
 */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {

    private SaveCallback callback;
    private boolean done;
    private boolean success;

    public synchronized void listen(SaveCallback callback) {
        this.callback = callback;
        if (done) deliver();
    }

    /** Called by the background thread when the save is done. */
    public synchronized void finish(boolean success) {
        this.success = success;
        done = true;
        if (callback != null) deliver();
    }

    private void deliver() {
        final SaveCallback cb = callback;
        final boolean ok = success;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onFinish(ok);
            }
        });
    }
}
