/*
 * Binds the views of PerfectOldAccounActivity to that activity's fields and routes their clicks
 * back to it. The constructor looks up each view by id under a root view and stores it in the
 * activity. The five clickable views each get a debouncing listener that calls the activity's
 * single onViewClicked. unbind reverses all of this: it clears the activity's fields and detaches
 * those listeners, and it can succeed only once per binding.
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

public class PerfectOldAccounActivity_ViewBinding implements Unbinder {
  private PerfectOldAccounActivity target;

  /**
   * Kept only so unbind can later detach this view's click listener; the other four View fields
   * below serve the same purpose for their views.
   */
  private View zjlxView;

  private View selectAddressView;

  private View tupianView;

  private View duanxinView;

  private View regView;

  @UiThread
  public PerfectOldAccounActivity_ViewBinding(PerfectOldAccounActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectOldAccounActivity_ViewBinding(final PerfectOldAccounActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with this id exists under source, and the quoted text
    // names the field in that error; the typed variant also fails if the view is not a NavView.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.xmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xmMaterialEditText, "field 'xmMaterialEditText'", MaterialEditText.class);
    // Clickable views are fetched untyped first because the raw View is needed for the listener
    // and for the field unbind uses; the cast to TextView is done as a separate step.
    view = Utils.findRequiredView(source, R.id.zjlxTextView, "field 'zjlxTextView' and method 'onViewClicked'");
    target.zjlxTextView = Utils.castView(view, R.id.zjlxTextView, "field 'zjlxTextView'", TextView.class);
    zjlxView = view;
    // After one click, further clicks on any debounced view are ignored until a reset posted to
    // the main thread runs, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same handler and passes itself, so the activity has
        // to tell the views apart by the one it receives.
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
    PerfectOldAccounActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second unbind call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbinding; any later
    // use of the fields by the activity will see null.
    target.navView = null;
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

    // Each listener captures target, so removing the listeners cuts the views' path back to the
    // activity before the references here are dropped.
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
