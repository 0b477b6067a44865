/*
 * Connects GuideActivity to its layout. The constructor looks up five image views and a back view
 * from a source view, stores the images in the activity's fields and sends back-view clicks to the
 * activity's onClick; unbind undoes all of this. Construction has to come after the layout is set,
 * because each lookup needs its view to exist.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideBkView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.guide_img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.guide_img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.guide_img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.guide_img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.guide_img5, "field 'img5'", ImageView.class);
    // The back view has no field on the activity, so it is kept here for unbind to detach its
    // listener.
    guideBkView = Utils.findRequiredView(source, R.id.guide_bk, "method 'onClick'");
    guideBkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;

    guideBkView.setOnClickListener(null);
    guideBkView = null;
  }
}
