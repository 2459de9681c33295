/*
 * Binds the views of RegActivity to that activity's fields and sends their clicks to it. The
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field. Five of those views also get a debouncing listener that calls the activity's
 * onViewClicked. unbind undoes the binding once: it nulls every field it set and removes the five
 * listeners.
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

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Stored solely for unbind, which needs it to clear the click listener; the next four View
   * fields do the same for their clickable views.
   */
  private View zjlxView;

  private View selectAddressView;

  private View tupianView;

  private View duanxinView;

  private View regView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Searching from the decor view requires the activity's layout to be set already, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the found view is not a NavView; the quoted text
    // names the field in the error.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.mmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.mmMaterialEditText, "field 'mmMaterialEditText'", MaterialEditText.class);
    target.mm2MaterialEditText = Utils.findRequiredViewAsType(source, R.id.mm2MaterialEditText, "field 'mm2MaterialEditText'", MaterialEditText.class);
    target.xmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xmMaterialEditText, "field 'xmMaterialEditText'", MaterialEditText.class);
    // The untyped View is kept so it can receive a listener and be stored for unbind; only the
    // activity field gets the TextView cast.
    view = Utils.findRequiredView(source, R.id.zjlxTextView, "field 'zjlxTextView' and method 'onViewClicked'");
    target.zjlxTextView = Utils.castView(view, R.id.zjlxTextView, "field 'zjlxTextView'", TextView.class);
    zjlxView = view;
    // Once a click is delivered, clicks on any debounced view are dropped until a reset posted to
    // the main thread runs, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view passes itself to the same handler, so onViewClicked must branch on
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.sfzhMaterialEditText = Utils.findRequiredViewAsType(source, R.id.sfzhMaterialEditText, "field 'sfzhMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.selectAddressTextView, "field 'selectAddressTextView' and method 'onViewClicked'");
    target.selectAddressTextView = Utils.castView(view, R.id.selectAddressTextView, "field 'selectAddressTextView'", TextView.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xxzzMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xxzzMaterialEditText, "field 'xxzzMaterialEditText'", MaterialEditText.class);
    target.hjMaterialEditText = Utils.findRequiredViewAsType(source, R.id.hjMaterialEditText, "field 'hjMaterialEditText'", MaterialEditText.class);
    target.dzyxMaterialEditText = Utils.findRequiredViewAsType(source, R.id.dzyxMaterialEditText, "field 'dzyxMaterialEditText'", MaterialEditText.class);
    target.sjhMaterialEditText = Utils.findRequiredViewAsType(source, R.id.sjhMaterialEditText, "field 'sjhMaterialEditText'", MaterialEditText.class);
    target.tupianMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tupianMaterialEditText, "field 'tupianMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tupianBtn, "field 'tupianBtn' and method 'onViewClicked'");
    target.tupianBtn = Utils.castView(view, R.id.tupianBtn, "field 'tupianBtn'", Button.class);
    tupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duanxinMaterialEditText = Utils.findRequiredViewAsType(source, R.id.duanxinMaterialEditText, "field 'duanxinMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.duanxinBtn, "field 'duanxinBtn' and method 'onViewClicked'");
    target.duanxinBtn = Utils.castView(view, R.id.duanxinBtn, "field 'duanxinBtn'", Button.class);
    duanxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regBtn, "field 'regBtn' and method 'onViewClicked'");
    target.regBtn = Utils.castView(view, R.id.regBtn, "field 'regBtn'", Button.class);
    regView = view;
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
    RegActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views; any later read of these fields
    // by the activity returns null.
    target.navView = null;
    target.mmMaterialEditText = null;
    target.mm2MaterialEditText = null;
    target.xmMaterialEditText = null;
    target.zjlxTextView = null;
    target.sfzhMaterialEditText = null;
    target.selectAddressTextView = null;
    target.xxzzMaterialEditText = null;
    target.hjMaterialEditText = null;
    target.dzyxMaterialEditText = null;
    target.sjhMaterialEditText = null;
    target.tupianMaterialEditText = null;
    target.tupianBtn = null;
    target.duanxinMaterialEditText = null;
    target.duanxinBtn = null;
    target.regBtn = null;

    // The listeners capture target, so they are detached before the view references are cleared,
    // leaving no path from these views back to the activity.
    zjlxView.setOnClickListener(null);
    zjlxView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    tupianView.setOnClickListener(null);
    tupianView = null;
    duanxinView.setOnClickListener(null);
    duanxinView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
