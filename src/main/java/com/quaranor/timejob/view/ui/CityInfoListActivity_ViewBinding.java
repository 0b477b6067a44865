/*
 * Binds CityInfoListActivity's list view and back button, sends back-button clicks to its onClick,
 * and undoes both in unbind, which may run only once.
 */
package com.quaranor.timejob.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranor.timejob.R;

public class CityInfoListActivity_ViewBinding implements Unbinder {
  private CityInfoListActivity target;

  private View view2131296331;

  @UiThread
  public CityInfoListActivity_ViewBinding(CityInfoListActivity target) {
    // The one-argument form searches the window's decor view, so it works only after
    // setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityInfoListActivity_ViewBinding(final CityInfoListActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with the quoted description if the id is missing or the view found is not
    // a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.cityinfolist_listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.city_bk, "method 'onClick'");
    view2131296331 = view;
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
    CityInfoListActivity target = this.target;
    // The first unbind cleared target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
