/*
 * Looks up XfjDetailActivity's nav bar, tab layout and ViewPager by id, using ButterKnife helpers,
 * and assigns them to the activity's fields. unbind clears those fields once. No listeners are
 * attached, so unbinding needs no view references beyond the target.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class XfjDetailActivity_ViewBinding implements Unbinder {
  private XfjDetailActivity target;

  @UiThread
  public XfjDetailActivity_ViewBinding(XfjDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XfjDetailActivity_ViewBinding(XfjDetailActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XfjDetailActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.xTablayout = null;
    target.viewPager = null;
  }
}
