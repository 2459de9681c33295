/*
 * Generated ButterKnife binding for ZhuXiaoTipActivity that fills in navView from the given root
 * view. unbind clears it, and it can run only once.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class ZhuXiaoTipActivity_ViewBinding implements Unbinder {
  private ZhuXiaoTipActivity target;

  @UiThread
  public ZhuXiaoTipActivity_ViewBinding(ZhuXiaoTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuXiaoTipActivity_ViewBinding(ZhuXiaoTipActivity target, View source) {
    this.target = target;

    // Throws when navView is missing or is not a NavView.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuXiaoTipActivity target = this.target;
    // A second unbind call throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
  }
}
