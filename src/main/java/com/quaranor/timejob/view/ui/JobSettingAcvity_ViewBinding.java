/*
 * Connects a JobSettingAcvity to its layout with ButterKnife. It looks up the name, start-date and
 * end-date fields and writes them into the activity. Clicks on four views go to the activity's
 * single onClick(View), which tells them apart by id. unbind is called once when the activity goes
 * away, to drop these references and listeners.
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

public class JobSettingAcvity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here afterwards marks the binding as cleared.
   */
  private JobSettingAcvity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View bkView;
  private View endView;
  private View startView;
  private View saveView;

  @UiThread
  public JobSettingAcvity_ViewBinding(JobSettingAcvity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSettingAcvity_ViewBinding(final JobSettingAcvity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.jobsetting_name, "field 'name'", EditText.class);
    target.startData = Utils.findRequiredViewAsType(source, R.id.jobsetting_start_data, "field 'startData'", TextView.class);
    target.endData = Utils.findRequiredViewAsType(source, R.id.jobsetting_end_data, "field 'endData'", TextView.class);
    View view;
    // A required lookup fails with an exception naming onClick if the id is absent from the
    // layout. The debouncing listener drops clicks that arrive before it re-enables itself.
    view = Utils.findRequiredView(source, R.id.jobsetting_bk, "method 'onClick'");
    bkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobsetting_end, "method 'onClick'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobsetting_start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobsetting_save, "method 'onClick'");
    saveView = view;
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
    JobSettingAcvity target = this.target;
    // A second call throws instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.startData = null;
    target.endData = null;

    bkView.setOnClickListener(null);
    bkView = null;
    endView.setOnClickListener(null);
    endView = null;
    startView.setOnClickListener(null);
    startView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
