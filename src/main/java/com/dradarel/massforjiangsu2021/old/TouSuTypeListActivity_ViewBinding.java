/*
 * Assigns TouSuTypeListActivity's list and nav bar from views found by id, and clears them in
 * unbind, which may run only once per binding.
 */
package com.dradarel.massforjiangsu2021.old;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

/**
 * Binds the list of complaint types and the nav bar. No click listeners are set, so unbind only
 * clears the fields.
 */
public class TouSuTypeListActivity_ViewBinding implements Unbinder {
  private TouSuTypeListActivity target;

  @UiThread
  public TouSuTypeListActivity_ViewBinding(TouSuTypeListActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuTypeListActivity_ViewBinding(TouSuTypeListActivity target, View source) {
    this.target = target;

    // Ids are looked up under source. Missing or wrong-typed views throw here and name the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no reference to the activity.
    this.target = null;

    target.recyclerView = null;
    target.navView = null;
  }
}
