/*
 * Fills HelpActivity's banner and nav bar fields from the layout and fails when binding if either
 * id is missing or has the wrong type. unbind clears both fields and refuses a second call; no
 * click listeners are attached, so there is nothing else to undo.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.stx.xhb.androidx.XBanner;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.navView = null;
  }
}
