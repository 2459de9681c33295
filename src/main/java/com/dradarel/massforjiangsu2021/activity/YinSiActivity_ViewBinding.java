/*
 * Binds YinSiActivity's single navView field from a root view by id and clears it on unbind.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class YinSiActivity_ViewBinding implements Unbinder {
  private YinSiActivity target;

  @UiThread
  public YinSiActivity_ViewBinding(YinSiActivity target) {
    // Defaults the root to the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinSiActivity_ViewBinding(YinSiActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinSiActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
  }
}
