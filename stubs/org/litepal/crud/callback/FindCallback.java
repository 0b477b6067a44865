/* Stand-in for LitePal's FindCallback (org.litepal, 1.x API), written for this app. */
package org.litepal.crud.callback;

public interface FindCallback {
    <T> void onFinish(T t);
}
