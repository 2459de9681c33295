/*
 * Wires an AddressView to its layout. Each bound field is looked up by id in the source view and
 * cast, failing if the view is absent. Both navigation buttons are routed to onViewClicked through
 * debouncing listeners. The two clicked views are kept so unbind can detach their listeners and
 * clear every field.
 */
package com.dradarel.massforjiangsu2021.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dradarel.massforjiangsu2021.R;

public class AddressView_ViewBinding implements Unbinder {
  private AddressView target;

  private View view7f0901fd;

  private View view7f0901fe;

  @UiThread
  public AddressView_ViewBinding(AddressView target) {
    // AddressView is itself the root of its view tree, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public AddressView_ViewBinding(final AddressView target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_left, "field 'navLeft' and method 'onViewClicked'");
    target.navLeft = Utils.castView(view, R.id.nav_left, "field 'navLeft'", TextView.class);
    view7f0901fd = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_right, "field 'navRight' and method 'onViewClicked'");
    target.navRight = Utils.castView(view, R.id.nav_right, "field 'navRight'", TextView.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.recyclerView = null;
    target.navLeft = null;
    target.navTitle = null;
    target.navRight = null;

    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
  }
}
