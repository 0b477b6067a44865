/*
 * Binds KefuActivity's chat list and input field from the layout. Clicks on kefu_bk, kefu_send,
 * kefu_copy and kefu_sao go to the activity's onClick(View), which switches on the view id. The
 * single-argument constructor searches the window's decor view, so the content view must be set
 * first. unbind runs once, clearing the fields and detaching each listener.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View bkView;
  private View sendView;
  private View copyView;
  private View saoView;

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuActivity_ViewBinding(final KefuActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.kefu_listview, "field 'listView'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.kefu_edit, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.kefu_bk, "method 'onClick'");
    bkView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, which limits
    // rapid repeated sends from one button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_send, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_sao, "method 'onClick'");
    saoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuActivity target = this.target;
    // Calling unbind twice throws rather than failing on the views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.editText = null;

    bkView.setOnClickListener(null);
    bkView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    saoView.setOnClickListener(null);
    saoView = null;
  }
}
