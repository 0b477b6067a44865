/*
 * Connects WebActivity's annotated fields and its click method to views in a layout. The
 * constructor finds the WebView and the refresh image and routes refresh clicks to
 * WebActivity.onClick through a debouncing listener. unbind clears the fields and the listener
 * once.
 */
package com.quaranor.timejob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view7f0a0188;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // A single lookup serves both the shuaxin field and the click listener.
    view = Utils.findRequiredView(source, R.id.web_shuaxin, "field 'shuaxin' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.shuaxin = Utils.castView(view, R.id.web_shuaxin, "field 'shuaxin'", ImageView.class);
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.shuaxin = null;

    // Removes the listener so the refresh view no longer references the activity.
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
  }
}
