/*
 * Connects MyFragment_old's annotated fields and its onViewClicked handler to views in an inflated
 * layout. The constructor finds each view by id, assigns it to the fragment field and, for four
 * views, installs a debouncing click listener that forwards to onViewClicked. unbind reverses
 * this: it nulls the fragment's fields, detaches the listeners, and can run only once.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.view.View;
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

public class MyFragment_old_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private MyFragment_old target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View usernameTextViewView;

  private View xfjResultLinearLayoutView;

  private View xfjMydLinearLayoutView;

  private View usernameIconView;

  @UiThread
  public MyFragment_old_ViewBinding(final MyFragment_old target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, using the quoted description in the
    // error message.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Looked up first as a plain View, because the same view is used both for the field and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.usernameTextView, "field 'usernameTextView' and method 'onViewClicked'");
    target.usernameTextView = Utils.castView(view, R.id.usernameTextView, "field 'usernameTextView'", TextView.class);
    usernameTextViewView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so one tap starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.XfjResultLinearLayout, "field 'XfjResultLinearLayout' and method 'onViewClicked'");
    target.XfjResultLinearLayout = Utils.castView(view, R.id.XfjResultLinearLayout, "field 'XfjResultLinearLayout'", LinearLayout.class);
    xfjResultLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xfjMydLinearLayout, "field 'xfjMydLinearLayout' and method 'onViewClicked'");
    target.xfjMydLinearLayout = Utils.castView(view, R.id.xfjMydLinearLayout, "field 'xfjMydLinearLayout'", LinearLayout.class);
    xfjMydLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.badge1TextView = Utils.findRequiredViewAsType(source, R.id.badge1TextView, "field 'badge1TextView'", TextView.class);
    target.badge2TextView = Utils.findRequiredViewAsType(source, R.id.badge2TextView, "field 'badge2TextView'", TextView.class);
    // usernameIcon is bound only to the method, so no fragment field is set and this holder is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.usernameIcon, "method 'onViewClicked'");
    usernameIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment_old target = this.target;
    // A second call throws instead of running on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.usernameTextView = null;
    target.XfjResultLinearLayout = null;
    target.xfjMydLinearLayout = null;
    target.badge1TextView = null;
    target.badge2TextView = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding.
    usernameTextViewView.setOnClickListener(null);
    usernameTextViewView = null;
    xfjResultLinearLayoutView.setOnClickListener(null);
    xfjResultLinearLayoutView = null;
    xfjMydLinearLayoutView.setOnClickListener(null);
    xfjMydLinearLayoutView = null;
    usernameIconView.setOnClickListener(null);
    usernameIconView = null;
  }
}
