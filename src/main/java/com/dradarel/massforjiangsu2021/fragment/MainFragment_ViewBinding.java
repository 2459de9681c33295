/*
 * Assigns MainFragment's tile list and care-mode button from the fragment's inflated view, and
 * nulls them on unbind.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;

/**
 * Binds the tile list and the care-mode button. Both ids are required, so a layout without them
 * throws at bind time.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * source is the fragment's root view. Unlike the activity bindings, there is no decor-view
   * constructor.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ImageView_ghms = Utils.findRequiredViewAsType(source, R.id.ImageView_ghms, "field 'ImageView_ghms'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.ImageView_ghms = null;
  }
}
