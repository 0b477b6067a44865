/*
 * Connects MainActivity's annotated fields and its click method to views in a layout. The
 * constructor looks up each required view under the source view, stores it in the activity's
 * field, and routes clicks on home_menu to MainActivity.onClick. unbind clears those fields and
 * the listener, and may be called only once.
 */
package com.quaranor.timejob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0a00a3;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the activity window's decor view, so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the message
    // names the field it was for.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.home_titleLayout, "field 'titleLayout'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.home_menu, "method 'onClick'");
    view7f0a00a3 = view;
    // The debouncing listener drops rapid repeated clicks before calling onClick.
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
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.title = null;
    target.titleLayout = null;
    target.drawerLayout = null;
    target.listView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
