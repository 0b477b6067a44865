/*
 * Binds CollectingActivity's list view and back button, routes back-button clicks to its onClick,
 * and reverses this in unbind, which may run only once.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class CollectingActivity_ViewBinding implements Unbinder {
  private CollectingActivity target;

  private View view2131296341;

  @UiThread
  public CollectingActivity_ViewBinding(CollectingActivity target) {
    // Searches the activity's decor view, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectingActivity_ViewBinding(final CollectingActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if collecting_lv is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.collecting_lv, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.collecting_bk, "method 'onClick'");
    view2131296341 = view;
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
    CollectingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
