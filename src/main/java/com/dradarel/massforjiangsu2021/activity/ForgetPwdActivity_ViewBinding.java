/*
 * Wires the views of ForgetPwdActivity into its fields and routes clicks on the three button views
 * to its onViewClicked(View) method. The one-argument constructor searches the window's decor
 * view, and the two-argument form searches any given root. unbind undoes this work: it clears the
 * activity's view fields and detaches the listeners, and it may be called only once.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Keeps a reference to the clicked view so unbind can still remove its listener after the
   * activity's own field is set to null.
   */
  private View tupianBtnView;

  private View duanxinBtnView;

  private View submitBtnView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up here when binding happens.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.sjhMaterialEditText = Utils.findRequiredViewAsType(source, R.id.sjhMaterialEditText, "field 'sjhMaterialEditText'", MaterialEditText.class);
    target.tupianMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tupianMaterialEditText, "field 'tupianMaterialEditText'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tupianBtn, "field 'tupianBtn' and method 'onViewClicked'");
    target.tupianBtn = Utils.castView(view, R.id.tupianBtn, "field 'tupianBtn'", Button.class);
    tupianBtnView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duanxinMaterialEditText = Utils.findRequiredViewAsType(source, R.id.duanxinMaterialEditText, "field 'duanxinMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.duanxinBtn, "field 'duanxinBtn' and method 'onViewClicked'");
    target.duanxinBtn = Utils.castView(view, R.id.duanxinBtn, "field 'duanxinBtn'", Button.class);
    duanxinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.mmMaterialEditText, "field 'mmMaterialEditText'", MaterialEditText.class);
    target.mm2MaterialEditText = Utils.findRequiredViewAsType(source, R.id.mm2MaterialEditText, "field 'mm2MaterialEditText'", MaterialEditText.class);
    // Bound as a LinearLayout rather than a Button, so the layout must declare submitBtn with a
    // type that can be cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", LinearLayout.class);
    submitBtnView = view;
    // All three listeners pass the clicked view through, so onViewClicked must tell the buttons
    // apart by the view's id.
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
    ForgetPwdActivity target = this.target;
    // A second call to unbind fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.sjhMaterialEditText = null;
    target.tupianMaterialEditText = null;
    target.tupianBtn = null;
    target.duanxinMaterialEditText = null;
    target.duanxinBtn = null;
    target.mmMaterialEditText = null;
    target.mm2MaterialEditText = null;
    target.submitBtn = null;

    // Removing the listeners drops their references to the target activity.
    tupianBtnView.setOnClickListener(null);
    tupianBtnView = null;
    duanxinBtnView.setOnClickListener(null);
    duanxinBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
