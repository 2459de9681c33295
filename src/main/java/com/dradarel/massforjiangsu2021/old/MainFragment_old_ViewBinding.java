/*
 * Binds MainFragment_old's recyclerView and ImageView_ghms to views in its layout by id, and
 * clears both on unbind. The constructor must run before the fragment touches either field.
 */
package com.dradarel.massforjiangsu2021.old;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;

public class MainFragment_old_ViewBinding implements Unbinder {
  private MainFragment_old target;

  @UiThread
  public MainFragment_old_ViewBinding(MainFragment_old target, View source) {
    this.target = target;

    // If either id is missing from source, binding throws with the field named in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ImageView_ghms = Utils.findRequiredViewAsType(source, R.id.ImageView_ghms, "field 'ImageView_ghms'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment_old target = this.target;
    // A second unbind finds target already null and throws, so it may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ImageView_ghms = null;
  }
}
