/*
 * Binds the description and title text views into JobInfoActivity and sends back-view clicks to
 * its onClick. unbind clears both fields, detaches the listener and may run only once.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class JobInfoActivity_ViewBinding implements Unbinder {
  private JobInfoActivity target;

  private View jobinfoBkView;

  @UiThread
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    // When only the activity is given, the window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInfoActivity_ViewBinding(final JobInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.desc = Utils.findRequiredViewAsType(source, R.id.jobinfo_desc, "field 'desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.jobinfo_title, "field 'title'", TextView.class);
    // Kept in a field only so unbind can remove its click listener.
    jobinfoBkView = Utils.findRequiredView(source, R.id.jobinfo_bk, "method 'onClick'");
    jobinfoBkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.title = null;

    jobinfoBkView.setOnClickListener(null);
    jobinfoBkView = null;
  }
}
