/*
 * Binds a TouSuXuZhiPopupView's web view, checkbox, title text and two buttons to views looked up
 * by id in a source view, and sends clicks on both buttons to the target's onViewClicked. All
 * lookups happen in the constructor and fail there if a required id is missing. unbind clears the
 * target's fields and both click listeners, and may run only once.
 */
package com.dradarel.massforjiangsu2021.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;

public class TouSuXuZhiPopupView_ViewBinding implements Unbinder {
  private TouSuXuZhiPopupView target;

  private View agreeBtnView;

  private View disagreeBtnView;

  @UiThread
  public TouSuXuZhiPopupView_ViewBinding(TouSuXuZhiPopupView target) {
    // Uses the target itself as the view tree searched for every bound id.
    this(target, target);
  }

  @UiThread
  public TouSuXuZhiPopupView_ViewBinding(final TouSuXuZhiPopupView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.agreeBtn, "field 'agreeBtn' and method 'onViewClicked'");
    target.agreeBtn = Utils.castView(view, R.id.agreeBtn, "field 'agreeBtn'", Button.class);
    // Keeps the raw view so unbind can still detach its listener after the target field is
    // cleared.
    agreeBtnView = view;
    // The debouncing listener drops rapid repeat clicks; both buttons call the same handler, which
    // must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disagreeBtn, "field 'disagreeBtn' and method 'onViewClicked'");
    target.disagreeBtn = Utils.castView(view, R.id.disagreeBtn, "field 'disagreeBtn'", Button.class);
    disagreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuXuZhiPopupView target = this.target;
    // After the first unbind the target is null, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.agreeBtn = null;
    target.checkbox = null;
    target.titleTextView = null;
    target.disagreeBtn = null;

    // Removing the listeners stops the button views from keeping the target reachable through the
    // anonymous listeners.
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    disagreeBtnView.setOnClickListener(null);
    disagreeBtnView = null;
  }
}
