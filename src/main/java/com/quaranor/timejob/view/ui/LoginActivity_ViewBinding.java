/*
 * Connects a LoginActivity to its layout. The constructor looks up the phone and password inputs
 * and the hint text by id and assigns them to the activity's fields. It then attaches debounced
 * click listeners to the register, close and send views, all forwarding to the activity's single
 * onClick. unbind reverses this and works once per binding: it clears target first and throws if
 * target is already null.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can detach the register view's listener; the next two View fields do the same
   * for the close and send views.
   */
  private View view7f080067;

  private View view7f080064;

  private View view7f080074;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
    target.pw = Utils.findRequiredViewAsType(source, R.id.login_pw, "field 'pw'", EditText.class);
    target.hit = Utils.findRequiredViewAsType(source, R.id.login_hit, "field 'hit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close, "method 'onClick'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_send, "method 'onClick'");
    view7f080074 = view;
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
    LoginActivity target = this.target;
    // A second unbind lands here, because the line below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pw = null;
    target.hit = null;

    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
