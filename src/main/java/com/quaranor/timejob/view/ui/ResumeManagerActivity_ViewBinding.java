/*
 * Connects ResumeManagerActivity to its layout. The constructor finds eleven form views and puts
 * them into the activity's fields. It also keeps the save view both as a field and as a click
 * source, and sends clicks on six views to the activity's single onClick, which switches on the
 * view id. The six clicked views are held here as well, so unbind can remove their listeners.
 * unbind empties every activity field the constructor filled, so the activity must not touch its
 * views after it.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeManagerActivity_ViewBinding implements Unbinder {
  private ResumeManagerActivity target;

  private View view7f0801d8;

  private View view7f0801ce;

  private View view7f0801d1;

  private View view7f0801c6;

  private View view7f0801d9;

  private View view7f0801cf;

  @UiThread
  public ResumeManagerActivity_ViewBinding(ResumeManagerActivity target) {
    // Uses the decor view as the search root, so setContentView must come first. A missing id
    // makes the required lookups throw, and the error names the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeManagerActivity_ViewBinding(final ResumeManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup also checks the view's class. If the layout swaps, for example, a
    // RadioGroup for another widget, the failure happens here instead of at first use.
    target.icon = Utils.findRequiredViewAsType(source, R.id.resumemanager_icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.resumemanager_name, "field 'name'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.resumemanager_sex, "field 'sex'", RadioGroup.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.resumemanager_birthday, "field 'birthday'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.resumemanager_job, "field 'job'", RadioGroup.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.resumemanager_phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.resumemanager_email, "field 'email'", TextView.class);
    target.xuexiTime = Utils.findRequiredViewAsType(source, R.id.resumemanager_xuexiTime, "field 'xuexiTime'", TextView.class);
    target.xuexiDec = Utils.findRequiredViewAsType(source, R.id.resumemanager_xuexiDec, "field 'xuexiDec'", TextView.class);
    target.gongzuoTime = Utils.findRequiredViewAsType(source, R.id.resumemanager_gongzhuTime, "field 'gongzuoTime'", TextView.class);
    target.gongzuoDec = Utils.findRequiredViewAsType(source, R.id.resumemanager_gongzhuDec, "field 'gongzuoDec'", TextView.class);
    // The save view is looked up once and then cast on its own, because it is both the save field
    // and a click target; its description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.resumemanager_save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.resumemanager_save, "field 'save'", TextView.class);
    view7f0801ce = view;
    // All six listeners pass the clicked view to the same onClick, and debouncing turns fast
    // repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumemanager_bk, "method 'onClick'");
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumemanager_iconLayout, "method 'onClick'");
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumemanager_birthdayLayout, "method 'onClick'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumemanager_xuexiLayout, "method 'onClick'");
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumemanager_gongzhuLayout, "method 'onClick'");
    view7f0801cf = view;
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
    ResumeManagerActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.sex = null;
    target.birthday = null;
    target.job = null;
    target.phone = null;
    target.email = null;
    target.xuexiTime = null;
    target.xuexiDec = null;
    target.gongzuoTime = null;
    target.gongzuoDec = null;
    target.save = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // activity through the anonymous listener classes.
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
  }
}
