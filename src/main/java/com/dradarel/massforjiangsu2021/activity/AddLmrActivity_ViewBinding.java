/*
 * Connects AddLmrActivity's annotated fields to views found under a root view. Clicks on the
 * address label and on the submit layout both go to onViewClicked through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the root. unbind clears every bound
 * field and detaches both listeners, and a second call throws.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddLmrActivity_ViewBinding implements Unbinder {
  private AddLmrActivity target;

  /**
   * Keeps the address label so that unbind can remove its click listener.
   */
  private View view7f09029c;

  /**
   * Keeps the submit layout so that unbind can remove its click listener.
   */
  private View view7f090055;

  @UiThread
  public AddLmrActivity_ViewBinding(AddLmrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLmrActivity_ViewBinding(final AddLmrActivity target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.xmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xmMaterialEditText, "field 'xmMaterialEditText'", MaterialEditText.class);
    target.sfzhMaterialEditText = Utils.findRequiredViewAsType(source, R.id.sfzhMaterialEditText, "field 'sfzhMaterialEditText'", MaterialEditText.class);
    // A required lookup: a missing id throws, and the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.selectAddressTextView, "field 'selectAddressTextView' and method 'onViewClicked'");
    target.selectAddressTextView = Utils.castView(view, R.id.selectAddressTextView, "field 'selectAddressTextView'", TextView.class);
    view7f09029c = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.xxzzMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xxzzMaterialEditText, "field 'xxzzMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.addLmrTextView, "field 'addLmrTextView' and method 'onViewClicked'");
    target.addLmrTextView = Utils.castView(view, R.id.addLmrTextView, "field 'addLmrTextView'", LinearLayout.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sjhmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.sjhmMaterialEditText, "field 'sjhmMaterialEditText'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLmrActivity target = this.target;
    // The target is nulled right after this check, so the check makes every later unbind call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.xmMaterialEditText = null;
    target.sfzhMaterialEditText = null;
    target.selectAddressTextView = null;
    target.xxzzMaterialEditText = null;
    target.addLmrTextView = null;
    target.sjhmMaterialEditText = null;

    // Removing the listeners releases the anonymous listeners that still hold the activity.
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
  }
}
