/*
 * Wires LoginActivity's tab bar and pager fields to views found by id, and clears them on unbind.
 * The one-argument constructor searches the whole window; the two-argument one searches a given
 * root.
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

/**
 * Binds the tab bar and the pager of LoginActivity. No click listeners are set, so unbind only
 * clears the fields.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.viewPager = null;
  }
}
