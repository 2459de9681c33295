/*
 * Binds FuJianListActivity's nav bar, list view and add-attachment row, and forwards clicks on
 * that row to its no-argument onViewClicked. unbind clears those fields and the listener, and it
 * throws if run a second time.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FuJianListActivity_ViewBinding implements Unbinder {
  private FuJianListActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field has been set to null.
   */
  private View toAddFuJianView;

  @UiThread
  public FuJianListActivity_ViewBinding(FuJianListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuJianListActivity_ViewBinding(final FuJianListActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toAddFuJianTextView, "field 'toAddFuJianTextView' and method 'onViewClicked'");
    target.toAddFuJianTextView = Utils.castView(view, R.id.toAddFuJianTextView, "field 'toAddFuJianTextView'", LinearLayout.class);
    toAddFuJianView = view;
    // The listener is debounced, so a rapid double tap reaches onViewClicked, and through it the
    // picker, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuJianListActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.recyclerView = null;
    target.toAddFuJianTextView = null;

    toAddFuJianView.setOnClickListener(null);
    toAddFuJianView = null;
  }
}
