/*
 * Binds the photo and hint views into HealthActivity's fields and sends clicks on the back,
 * open-photo and update-photo views to its single onClick, which tells them apart by view id. The
 * three clickable views are kept in fields so that unbind can detach their listeners and clear
 * them together with the activity's fields.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class HealthActivity_ViewBinding implements Unbinder {
  private HealthActivity target;

  private View healthBkView;

  private View healthOpenPhotoView;

  private View healthUpdatePhotoView;

  @UiThread
  public HealthActivity_ViewBinding(HealthActivity target) {
    // When only the activity is given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthActivity_ViewBinding(final HealthActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout has to
    // contain all five ids.
    target.photo = Utils.findRequiredViewAsType(source, R.id.health_photo, "field 'photo'", ImageView.class);
    target.hit = Utils.findRequiredViewAsType(source, R.id.health_hit, "field 'hit'", TextView.class);
    healthBkView = Utils.findRequiredView(source, R.id.health_bk, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onClick only
    // once.
    healthBkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    healthOpenPhotoView = Utils.findRequiredView(source, R.id.health_openPhoto, "method 'onClick'");
    healthOpenPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    healthUpdatePhotoView = Utils.findRequiredView(source, R.id.health_updatePhoto, "method 'onClick'");
    healthUpdatePhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthActivity target = this.target;
    // Unbinding works once: target is nulled first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.hit = null;

    healthBkView.setOnClickListener(null);
    healthBkView = null;
    healthOpenPhotoView.setOnClickListener(null);
    healthOpenPhotoView = null;
    healthUpdatePhotoView.setOnClickListener(null);
    healthUpdatePhotoView = null;
  }
}
