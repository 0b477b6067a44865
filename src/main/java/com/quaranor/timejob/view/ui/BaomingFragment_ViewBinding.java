/*
 * Connects a BaomingFragment to the views under a given root view. Seven views are found by id,
 * and six of them are stored in the fragment's fields. Each of the seven gets a click listener
 * that calls the fragment's single onClick. The constructor does all of this at once and expects
 * every id to be present under source; unbind reverses it and may run only one time per instance.
 * The binder keeps its own reference to every clicked view so it can detach their listeners later,
 * including the three the fragment has no field for.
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

public class BaomingFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private BaomingFragment target;

  private View view2131296306;

  private View view2131296307;

  private View view2131296308;

  private View view2131296309;

  private View view2131296303;

  private View view2131296311;

  private View view2131296310;

  @UiThread
  public BaomingFragment_ViewBinding(final BaomingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting the given description when the id is missing
    // under source, so a layout lacking any of these ids stops binding at this point.
    view = Utils.findRequiredView(source, R.id.baoming_tab1, "field 'tab1' and method 'onClick'");
    // castView also checks that the found view is a TextView, so a different widget under this id
    // fails at bind time rather than later in the fragment.
    target.tab1 = Utils.castView(view, R.id.baoming_tab1, "field 'tab1'", TextView.class);
    view2131296306 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. It then passes the view on to the fragment's onClick, which has to tell the
    // seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming_tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = Utils.castView(view, R.id.baoming_tab2, "field 'tab2'", TextView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming_tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = Utils.castView(view, R.id.baoming_tab3, "field 'tab3'", TextView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming_tab4, "field 'tab4' and method 'onClick'");
    target.tab4 = Utils.castView(view, R.id.baoming_tab4, "field 'tab4'", TextView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound as plain Views with no listener, so any widget type under these ids is
    // accepted.
    target.empty = Utils.findRequiredView(source, R.id.baoming_empty, "field 'empty'");
    target.content = Utils.findRequiredView(source, R.id.baoming_content, "field 'content'");
    // The last three views are click targets only; the binder keeps them just to detach their
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.baoming_denglu, "method 'onClick'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming_xtongzhi, "method 'onClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming_xkefu, "method 'onClick'");
    view2131296310 = view;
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
    BaomingFragment target = this.target;
    // After the first unbind, target is null, so a second call throws; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields and then detaching every listener removes all references
    // this binding created between the fragment and its views.
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.empty = null;
    target.content = null;

    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
