/*
 * Connects MyFragment's annotated fields to views looked up in the inflated root view and routes
 * clicks on four of them to onViewClicked. The constructor fills eight fields and attaches four
 * debounced listeners; a lookup that finds no view throws, so every id must exist in the layout.
 * unbind reverses both steps, clearing the fields and detaching the listeners, and may be called
 * only once.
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
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private MyFragment target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can remove its listener.
   */
  private View view2131297114;

  private View view2131296282;

  private View view2131297143;

  private View view2131297112;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, then cast into the target field
    // when one exists.
    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // usernameTextView is both a bound field and a click source, so it is found once, cast, and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.usernameTextView, "field 'usernameTextView' and method 'onViewClicked'");
    target.usernameTextView = Utils.castView(view, R.id.usernameTextView, "field 'usernameTextView'", TextView.class);
    view2131297114 = view;
    // The debouncing listener filters out rapid repeat clicks before handing the view to
    // onViewClicked, which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.XfjResultLinearLayout, "field 'XfjResultLinearLayout' and method 'onViewClicked'");
    target.XfjResultLinearLayout = Utils.castView(view, R.id.XfjResultLinearLayout, "field 'XfjResultLinearLayout'", LinearLayout.class);
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xfjMydLinearLayout, "field 'xfjMydLinearLayout' and method 'onViewClicked'");
    target.xfjMydLinearLayout = Utils.castView(view, R.id.xfjMydLinearLayout, "field 'xfjMydLinearLayout'", LinearLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.badge1TextView = Utils.findRequiredViewAsType(source, R.id.badge1TextView, "field 'badge1TextView'", TextView.class);
    target.badge2TextView = Utils.findRequiredViewAsType(source, R.id.badge2TextView, "field 'badge2TextView'", TextView.class);
    // usernameIcon has a click binding but no field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.usernameIcon, "method 'onViewClicked'");
    view2131297112 = view;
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
    MyFragment target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a destroyed layout.
    target.navView = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.usernameTextView = null;
    target.XfjResultLinearLayout = null;
    target.xfjMydLinearLayout = null;
    target.badge1TextView = null;
    target.badge2TextView = null;

    // Detaching the listeners stops these views from calling into the fragment after unbinding.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
