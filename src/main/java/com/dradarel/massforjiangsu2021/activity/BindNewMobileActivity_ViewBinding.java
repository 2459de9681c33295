/*
 * Connects BindNewMobileActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the captcha, SMS and submit buttons to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the activity window's decor view as the root.
 * unbind clears every injected field and every click listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindNewMobileActivity_ViewBinding implements Unbinder {
  private BindNewMobileActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view7f09031b;

  private View view7f0900db;

  private View view7f0902d3;

  @UiThread
  public BindNewMobileActivity_ViewBinding(BindNewMobileActivity target) {
    // The decor view exists only after setContentView, so the activity must set its layout before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewMobileActivity_ViewBinding(final BindNewMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.mmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.mmMaterialEditText, "field 'mmMaterialEditText'", MaterialEditText.class);
    target.newSjhMaterialEditText = Utils.findRequiredViewAsType(source, R.id.newSjhMaterialEditText, "field 'newSjhMaterialEditText'", MaterialEditText.class);
    target.tupianMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tupianMaterialEditText, "field 'tupianMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tupianBtn, "field 'tupianBtn' and method 'onViewClicked'");
    target.tupianBtn = Utils.castView(view, R.id.tupianBtn, "field 'tupianBtn'", Button.class);
    view7f09031b = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, which
    // limits double taps to one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duanxinMaterialEditText = Utils.findRequiredViewAsType(source, R.id.duanxinMaterialEditText, "field 'duanxinMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.duanxinBtn, "field 'duanxinBtn' and method 'onViewClicked'");
    target.duanxinBtn = Utils.castView(view, R.id.duanxinBtn, "field 'duanxinBtn'", Button.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view7f0902d3 = view;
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
    BindNewMobileActivity target = this.target;
    // Because target is set to null right after this check, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.mmMaterialEditText = null;
    target.newSjhMaterialEditText = null;
    target.tupianMaterialEditText = null;
    target.tupianBtn = null;
    target.duanxinMaterialEditText = null;
    target.duanxinBtn = null;
    target.submitBtn = null;

    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
  }
}
