/*
 * Connects XfjMydRecordActivity's navView, recyclerView and emptyTextView fields to views found by
 * id under a root view, and clears them again on unbind.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class XfjMydRecordActivity_ViewBinding implements Unbinder {
  private XfjMydRecordActivity target;

  @UiThread
  public XfjMydRecordActivity_ViewBinding(XfjMydRecordActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XfjMydRecordActivity_ViewBinding(XfjMydRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XfjMydRecordActivity target = this.target;
    // Unbinding works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.recyclerView = null;
    target.emptyTextView = null;
  }
}
