/*
 * Finds XfjBanliFragment's two required views by id and assigns them to its fields; unbind nulls
 * them again and may be called only once.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;

public class XfjBanliFragment_ViewBinding implements Unbinder {
  private XfjBanliFragment target;

  @UiThread
  public XfjBanliFragment_ViewBinding(XfjBanliFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XfjBanliFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTextView = null;
  }
}
