/*
 * Generated ButterKnife binder for HistoryXfjListPopupView. The constructor looks up each bound
 * view in the source view and stores it on the target. It routes clicks on okBtn and cancelBtn to
 * onViewClicked through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.dradarel.massforjiangsu2021.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;

public class HistoryXfjListPopupView_ViewBinding implements Unbinder {
  private HistoryXfjListPopupView target;

  /**
   * Holds the okBtn view so unbind can detach its listener after target.okBtn is cleared.
   */
  private View view7f090213;

  /**
   * Holds the cancelBtn view for the same reason.
   */
  private View view7f090082;

  @UiThread
  public HistoryXfjListPopupView_ViewBinding(HistoryXfjListPopupView target) {
    // The popup is its own view root, so it serves as both target and lookup source.
    this(target, target);
  }

  @UiThread
  public HistoryXfjListPopupView_ViewBinding(final HistoryXfjListPopupView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", Button.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headerTitleTextView = Utils.findRequiredViewAsType(source, R.id.header_titleTextView, "field 'headerTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryXfjListPopupView target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.okBtn = null;
    target.cancelBtn = null;
    target.headerTitleTextView = null;

    // Removing the listeners means the views no longer reference target.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
