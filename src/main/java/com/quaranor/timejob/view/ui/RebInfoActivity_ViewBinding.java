/*
 * Binds a RebInfoActivity's text views by id and sends clicks on five views to its onClick. Three
 * of them (apply, collect and wx) are both fields and click targets. Each is looked up once as a
 * plain View, cast to TextView for the field and kept for its listener. The back view and the
 * separate jobinfo_collect view only get listeners. unbind nulls the ten fields and detaches all
 * five listeners, and like the other bindings it works only once.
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

public class RebInfoActivity_ViewBinding implements Unbinder {
  private RebInfoActivity target;

  /**
   * The five View fields keep each view that got a listener so unbind can clear it; in constructor
   * order they are apply, collect (jobinfo_c), wx, back and jobinfo_collect.
   */
  private View view7f080053;

  private View view7f080049;

  private View view7f080057;

  private View view7f080043;

  private View view7f08004b;

  @UiThread
  public RebInfoActivity_ViewBinding(RebInfoActivity target) {
    // Searches from the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebInfoActivity_ViewBinding(final RebInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.jobinfo_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.jobinfo_price, "field 'price'", TextView.class);
    target.expiry_date = Utils.findRequiredViewAsType(source, R.id.jobinfo_expiry_date, "field 'expiry_date'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.jobinfo_desc, "field 'desc'", TextView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.jobinfo_hot, "field 'hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jobinfo_apply, "field 'apply' and method 'onClick'");
    // The cast checks the found view's type and fails with the given description if it is not a
    // TextView.
    target.apply = Utils.castView(view, R.id.jobinfo_apply, "field 'apply'", TextView.class);
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobinfo_c, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.jobinfo_c, "field 'collect'", TextView.class);
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.join = Utils.findRequiredViewAsType(source, R.id.jobinfo_join, "field 'join'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.jobinfo_subtitle, "field 'subTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jobinfo_wx, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, R.id.jobinfo_wx, "field 'wx'", TextView.class);
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next are not fields; they are looked up only as click targets, and a
    // missing id still fails at bind time.
    view = Utils.findRequiredView(source, R.id.jobinfo_bk, "method 'onClick'");
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobinfo_collect, "method 'onClick'");
    view7f08004b = view;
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
    RebInfoActivity target = this.target;
    // Reached on a second unbind because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.price = null;
    target.expiry_date = null;
    target.desc = null;
    target.hot = null;
    target.apply = null;
    target.collect = null;
    target.join = null;
    target.subTitle = null;
    target.wx = null;

    // Removing listeners drops the anonymous listeners' references to the activity.
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
  }
}
