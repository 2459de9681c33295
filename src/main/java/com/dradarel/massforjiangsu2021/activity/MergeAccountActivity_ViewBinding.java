/*
 * Attaches MergeAccountActivity's bound fields to views found by id under a root view and routes
 * submit-button clicks to onViewClicked. unbind undoes this and can run only once.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class MergeAccountActivity_ViewBinding implements Unbinder {
  private MergeAccountActivity target;

  private View submitBtnView;

  @UiThread
  public MergeAccountActivity_ViewBinding(MergeAccountActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeAccountActivity_ViewBinding(final MergeAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted string
    // names the field in that error.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    target.TextView = Utils.findRequiredViewAsType(source, R.id.TextView, "field 'TextView'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The submit button is fetched as a plain View and kept, so unbind can later remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", LinearLayout.class);
    submitBtnView = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap sends one merge
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lmrName = Utils.findRequiredViewAsType(source, R.id.lmr_name, "field 'lmrName'", TextView.class);
    target.lmrIdcard = Utils.findRequiredViewAsType(source, R.id.lmr_idcard, "field 'lmrIdcard'", TextView.class);
    target.lmrAddress = Utils.findRequiredViewAsType(source, R.id.lmr_address, "field 'lmrAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeAccountActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.recyclerView = null;
    target.emptyTextView = null;
    target.TextView = null;
    target.checkbox = null;
    target.submitBtn = null;
    target.lmrName = null;
    target.lmrIdcard = null;
    target.lmrAddress = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // click callback.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
