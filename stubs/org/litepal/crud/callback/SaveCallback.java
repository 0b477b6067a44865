/* Stand-in for LitePal's SaveCallback (org.litepal, 1.x API), written for this app. */
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
