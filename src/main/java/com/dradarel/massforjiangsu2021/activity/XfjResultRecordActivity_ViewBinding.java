/*
 * Assigns XfjResultRecordActivity's navigation bar, list and empty-message views from a root view
 * by id, and nulls them out when unbound.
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

public class XfjResultRecordActivity_ViewBinding implements Unbinder {
  private XfjResultRecordActivity target;

  @UiThread
  public XfjResultRecordActivity_ViewBinding(XfjResultRecordActivity target) {
    // The decor view serves as the root, and it holds the activity's layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XfjResultRecordActivity_ViewBinding(XfjResultRecordActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the field named in the
    // message.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XfjResultRecordActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.recyclerView = null;
    target.emptyTextView = null;
  }
}
