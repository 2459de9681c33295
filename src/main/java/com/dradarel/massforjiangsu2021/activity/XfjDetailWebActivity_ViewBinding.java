/*
 * Sets XfjDetailWebActivity's nav bar and web view fields from views found by id and clears them
 * on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

/**
 * Binds the nav bar and the WebView. The field is named webview while its id is webView.
 */
public class XfjDetailWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing twice.
   */
  private XfjDetailWebActivity target;

  @UiThread
  public XfjDetailWebActivity_ViewBinding(XfjDetailWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XfjDetailWebActivity_ViewBinding(XfjDetailWebActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    // Fails at bind time if R.id.webView is missing or is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XfjDetailWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.webview = null;
  }
}
