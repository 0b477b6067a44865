/*
 * ButterKnife's binder for UserInfoActivity. The constructor assigns the icon, name and phone
 * fields and gives the back, resume and city views debouncing listeners into target.onClick.
 * unbind reverses both and throws if called twice.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the icon, name and phone views and routes the back button and both rows to target.onClick.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View bkView;

  private View resumeView;

  private View cityView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.userinfo_icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_bk, "method 'onClick'");
    bkView = view;
    // All three listeners share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each view is kept in a field because unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.userinfo_resume, "method 'onClick'");
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_city, "method 'onClick'");
    cityView = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the check above and throws.
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.icon = null;
    target.name = null;
    target.phone = null;

    bkView.setOnClickListener(null);
    bkView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
