/*
 * Generated ButterKnife binder for NavView. It looks up the five bound views in the source and
 * stores them on the target. Clicks on the left icon, title, right icon and right text go to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and may run
 * only once.
 */
package com.dradarel.massforjiangsu2021.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;

public class NavView_ViewBinding implements Unbinder {
  private NavView target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled. view7f0901fd holds navLeft, view7f090200 navTitle, view7f0901fe
   * navRight and view7f0901ff navRightText.
   */
  private View view7f0901fd;

  private View view7f090200;

  private View view7f0901fe;

  private View view7f0901ff;

  @UiThread
  public NavView_ViewBinding(NavView target) {
    // NavView holds its inflated layout, so it is both target and lookup source.
    this(target, target);
  }

  @UiThread
  public NavView_ViewBinding(final NavView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView checks the type before the field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.nav_left, "field 'navLeft' and method 'onViewClicked'");
    target.navLeft = Utils.castView(view, R.id.nav_left, "field 'navLeft'", ImageView.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title also gets a listener, although onViewClicked has no branch for it.
    view = Utils.findRequiredView(source, R.id.nav_title, "field 'navTitle' and method 'onViewClicked'");
    target.navTitle = Utils.castView(view, R.id.nav_title, "field 'navTitle'", TextView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right, "field 'navRight' and method 'onViewClicked'");
    target.navRight = Utils.castView(view, R.id.nav_right, "field 'navRight'", ImageView.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text, "field 'navRightText' and method 'onViewClicked'");
    target.navRightText = Utils.castView(view, R.id.nav_right_text, "field 'navRightText'", TextView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container RelativeLayout is bound without a click listener.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavView target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLeft = null;
    target.navTitle = null;
    target.navRight = null;
    target.navRightText = null;
    target.view = null;

    // Removing the listeners drops the views' references to target.
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
  }
}
