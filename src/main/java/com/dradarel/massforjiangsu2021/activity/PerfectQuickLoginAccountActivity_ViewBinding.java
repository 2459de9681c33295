/*
 * Binds the views of PerfectQuickLoginAccountActivity to that activity's fields and routes their
 * clicks back to it. Apart from the two extra edit fields mmMaterialEditText and
 * mm2MaterialEditText, the lookups follow the same order and ids as the old-account binding. The
 * constructor fills the activity's fields from a root view and gives five clickable views a
 * debouncing listener that calls onViewClicked. unbind clears those fields and listeners, and a
 * second call fails.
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

public class PerfectQuickLoginAccountActivity_ViewBinding implements Unbinder {
  private PerfectQuickLoginAccountActivity target;

  /**
   * Holds this clickable view only so unbind can remove its listener; selectAddressView,
   * tupianView, duanxinView and regView play the same role for their views.
   */
  private View zjlxView;

  private View selectAddressView;

  private View tupianView;

  private View duanxinView;

  private View regView;

  @UiThread
  public PerfectQuickLoginAccountActivity_ViewBinding(PerfectQuickLoginAccountActivity target) {
    // Uses the window's decor view as the root, which means setContentView must have run first;
    // otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectQuickLoginAccountActivity_ViewBinding(final PerfectQuickLoginAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing under source or, for the typed form, when
    // the view is not of the given class; the quoted string identifies the field in the message.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.mmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.mmMaterialEditText, "field 'mmMaterialEditText'", MaterialEditText.class);
    // Both password-style edit fields are bound here as separate MaterialEditText instances, so
    // the activity can read and compare them independently.
    target.mm2MaterialEditText = Utils.findRequiredViewAsType(source, R.id.mm2MaterialEditText, "field 'mm2MaterialEditText'", MaterialEditText.class);
    target.xmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xmMaterialEditText, "field 'xmMaterialEditText'", MaterialEditText.class);
    // Fetched as a plain View first so the same reference can receive a listener and be kept for
    // unbind; the TextView cast happens on the next line.
    view = Utils.findRequiredView(source, R.id.zjlxTextView, "field 'zjlxTextView' and method 'onViewClicked'");
    target.zjlxTextView = Utils.castView(view, R.id.zjlxTextView, "field 'zjlxTextView'", TextView.class);
    zjlxView = view;
    // The debounced listener ignores clicks on any debounced view until a reset posted to the main
    // thread runs, so repeated fast taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the one onViewClicked with the tapped view, which the
        // activity must use to decide what happened.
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
    PerfectQuickLoginAccountActivity target = this.target;
    // Because target is nulled below, calling unbind a second time reaches this check and throws
    // rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null means the activity no longer refers to its views after
    // unbinding, and code that reads them later gets null.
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

    // Listeners hold target through their closures; detaching them before dropping the view
    // references stops the views from keeping the activity reachable.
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
