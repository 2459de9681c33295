/*
 * Connects ChangeUserInfoActivity's annotated fields and click method to the inflated views, and
 * later disconnects them. The constructor looks up each required id under the source view, casts
 * it and stores it in the target's fields. It attaches one debouncing listener each to
 * zjlxTextView, selectAddressTextView and regBtn, and each listener forwards to onViewClicked.
 * unbind clears those fields and listeners and may run only once.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  private ChangeUserInfoActivity target;

  /**
   * Kept so that unbind can detach the listener later; the name comes from the view's resource id.
   */
  private View view7f09038c;

  private View view7f09029c;

  private View view7f090266;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.xmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xmMaterialEditText, "field 'xmMaterialEditText'", MaterialEditText.class);
    // Here findRequiredView and castView are split so that the same view is also stored for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.zjlxTextView, "field 'zjlxTextView' and method 'onViewClicked'");
    target.zjlxTextView = Utils.castView(view, R.id.zjlxTextView, "field 'zjlxTextView'", MaterialEditText.class);
    view7f09038c = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zjhmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.zjhmMaterialEditText, "field 'zjhmMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.selectAddressTextView, "field 'selectAddressTextView' and method 'onViewClicked'");
    target.selectAddressTextView = Utils.castView(view, R.id.selectAddressTextView, "field 'selectAddressTextView'", TextView.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xxzzMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xxzzMaterialEditText, "field 'xxzzMaterialEditText'", MaterialEditText.class);
    target.hjMaterialEditText = Utils.findRequiredViewAsType(source, R.id.hjMaterialEditText, "field 'hjMaterialEditText'", MaterialEditText.class);
    target.dzyxMaterialEditText = Utils.findRequiredViewAsType(source, R.id.dzyxMaterialEditText, "field 'dzyxMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.regBtn, "field 'regBtn' and method 'onViewClicked'");
    target.regBtn = Utils.castView(view, R.id.regBtn, "field 'regBtn'", Button.class);
    view7f090266 = view;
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
    ChangeUserInfoActivity target = this.target;
    // Nulling target first makes a second unbind call fail with this exception instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.xmMaterialEditText = null;
    target.zjlxTextView = null;
    target.zjhmMaterialEditText = null;
    target.selectAddressTextView = null;
    target.xxzzMaterialEditText = null;
    target.hjMaterialEditText = null;
    target.dzyxMaterialEditText = null;
    target.regBtn = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
