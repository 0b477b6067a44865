/*
 * ButterKnife's binder for SystemActivity. Two required views get debouncing click listeners that
 * call target.onClick, and unbind removes both and forbids a second call.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

/**
 * Routes the back button and the guide row to target.onClick.
 */
public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  /**
   * Held only so unbind can remove the listeners.
   */
  private View bkView;

  private View guideView;

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target) {
    // Uses the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemActivity_ViewBinding(final SystemActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws from findRequiredView, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.system_bk, "method 'onClick'");
    bkView = view;
    // A second tap before the main looper re-enables clicks is dropped, so the guide is not
    // started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_guide, "method 'onClick'");
    guideView = view;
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
    SystemActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bkView.setOnClickListener(null);
    bkView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
