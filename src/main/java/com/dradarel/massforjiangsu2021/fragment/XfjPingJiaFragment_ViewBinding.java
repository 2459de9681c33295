/*
 * Wires XfjPingJiaFragment's fields to the views in its inflated layout and sends clicks on four
 * of them to the fragment. The constructor finds each view by id in source, casts it to the
 * field's type and stores it. For xfbm_level, zrdw_level, tupianBtn and submitBtn it also attaches
 * a debounced listener that calls target.onViewClicked, and keeps that view in a field. unbind
 * must run once, when the fragment is done with its view: it clears the fragment's view fields and
 * detaches the four listeners.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class XfjPingJiaFragment_ViewBinding implements Unbinder {
  private XfjPingJiaFragment target;

  /**
   * The four *ClickView fields are set only in the constructor and exist so unbind can reach the
   * views whose listeners it must remove.
   */
  private View xfbmLevelClickView;

  private View zrdwLevelClickView;

  private View tupianBtnClickView;

  private View submitBtnClickView;

  @UiThread
  public XfjPingJiaFragment_ViewBinding(final XfjPingJiaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type. The quoted text names the field in that error, so a layout missing any of these ids
    // fails at bind time rather than with a null later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xfbm_level, "field 'xfbmLevel' and method 'onViewClicked'");
    target.xfbmLevel = Utils.castView(view, R.id.xfbm_level, "field 'xfbmLevel'", TextView.class);
    xfbmLevelClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs doClick
    // once. All four listeners pass the clicked view to the same onViewClicked, so the fragment
    // must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zrdw_level, "field 'zrdwLevel' and method 'onViewClicked'");
    target.zrdwLevel = Utils.castView(view, R.id.zrdw_level, "field 'zrdwLevel'", TextView.class);
    zrdwLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xfbmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.xfbmMaterialEditText, "field 'xfbmMaterialEditText'", MaterialEditText.class);
    target.zrdwMaterialEditText = Utils.findRequiredViewAsType(source, R.id.zrdwMaterialEditText, "field 'zrdwMaterialEditText'", MaterialEditText.class);
    target.showScrollView = Utils.findRequiredViewAsType(source, R.id.showScrollView, "field 'showScrollView'", ScrollView.class);
    target.xfbmLinearLayout = Utils.findRequiredViewAsType(source, R.id.xfbmLinearLayout, "field 'xfbmLinearLayout'", LinearLayout.class);
    target.zrdwLinearLayout = Utils.findRequiredViewAsType(source, R.id.zrdwLinearLayout, "field 'zrdwLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tupianBtn, "field 'tupianBtn' and method 'onViewClicked'");
    target.tupianBtn = Utils.castView(view, R.id.tupianBtn, "field 'tupianBtn'", Button.class);
    tupianBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yzmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.yzmMaterialEditText, "field 'yzmMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    // submitBtn is cast to LinearLayout, not Button, so the layout must hold a LinearLayout or a
    // subclass at this id.
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", LinearLayout.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yzmLinearLayout = Utils.findRequiredViewAsType(source, R.id.yzmLinearLayout, "field 'yzmLinearLayout'", LinearLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XfjPingJiaFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is released.
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.xfbmLevel = null;
    target.zrdwLevel = null;
    target.xfbmMaterialEditText = null;
    target.zrdwMaterialEditText = null;
    target.showScrollView = null;
    target.xfbmLinearLayout = null;
    target.zrdwLinearLayout = null;
    target.tupianBtn = null;
    target.yzmMaterialEditText = null;
    target.submitBtn = null;
    target.yzmLinearLayout = null;
    target.emptyTextView = null;

    // Each listener is an anonymous class that captured target, so clearing it stops a view that
    // is still held from keeping the fragment reachable. The click view fields are then dropped as
    // well.
    xfbmLevelClickView.setOnClickListener(null);
    xfbmLevelClickView = null;
    zrdwLevelClickView.setOnClickListener(null);
    zrdwLevelClickView = null;
    tupianBtnClickView.setOnClickListener(null);
    tupianBtnClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}
