/*
 * Binds the list activity's recycler view and navigation bar to its fields and nulls them again on
 * unbind; no click listeners are attached.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class TouSuMuDiActivity_ViewBinding implements Unbinder {
  private TouSuMuDiActivity target;

  @UiThread
  public TouSuMuDiActivity_ViewBinding(TouSuMuDiActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuMuDiActivity_ViewBinding(TouSuMuDiActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuMuDiActivity target = this.target;
    // Throws if unbind is called a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.navView = null;
  }
}
