/*
 * Connects the three view fields of `TouSuRecordActivity` to views looked up by id, and
 * disconnects them again. The constructor fills `navView`, `recyclerView` and `emptyTextView` from
 * a source view, and `unbind` nulls them and drops the target.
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

public class TouSuRecordActivity_ViewBinding implements Unbinder {
  private TouSuRecordActivity target;

  @UiThread
  public TouSuRecordActivity_ViewBinding(TouSuRecordActivity target) {
    // Uses the window's decor view as the source, so the ids are searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuRecordActivity_ViewBinding(TouSuRecordActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from the source or the view has a
    // different type.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuRecordActivity target = this.target;
    // A second `unbind` call throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.recyclerView = null;
    target.emptyTextView = null;
  }
}
