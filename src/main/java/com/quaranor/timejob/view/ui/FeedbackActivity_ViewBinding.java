/*
 * Binds FeedbackActivity's three input fields and routes clicks on its back and submit buttons to
 * one onClick, which tells them apart by id. unbind clears the fields and detaches both listeners,
 * and may run only once.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296378;

  private View view2131296382;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three ids must exist and hold an EditText; otherwise binding throws with the
    // quoted field description.
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'content'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.feedback_phone, "field 'phone'", EditText.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.feedback_qq, "field 'qq'", EditText.class);
    // The back and submit views are bound only for clicks; the binder keeps them so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.feedback_bk, "method 'onClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_sumbit, "method 'onClick'");
    view2131296382 = view;
    // The debouncing listener drops a second submit tap that arrives while the first is still
    // being handled.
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
    FeedbackActivity target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.phone = null;
    target.qq = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
