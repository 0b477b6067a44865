/*
 * Binds a MoreJobActivity's heading text, refresh layout and list view by id, and routes clicks on
 * the back view to its onClick; unbind clears those fields and the listener, and works only once.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class MoreJobActivity_ViewBinding implements Unbinder {
  private MoreJobActivity target;

  /**
   * Held only so unbind can remove the back view's listener.
   */
  private View view7f080057;

  @UiThread
  public MoreJobActivity_ViewBinding(MoreJobActivity target) {
    // Looks up ids from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreJobActivity_ViewBinding(final MoreJobActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.morejob_title, "field 'title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.morejob_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.morejob_lv, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.morejob_bk, "method 'onClick'");
    view7f080057 = view;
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
    MoreJobActivity target = this.target;
    // Clearing target below makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeRefreshLayout = null;
    target.listView = null;

    view7f080057.setOnClickListener(null);
    view7f080057 = null;
  }
}
