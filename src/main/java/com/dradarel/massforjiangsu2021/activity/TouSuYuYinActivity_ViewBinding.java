/*
 * Connects the views of TouSuYuYinActivity's layout to its fields using ButterKnife helpers, and
 * routes clicks on its three buttons to the activity's single onViewClicked. The constructor does
 * all the lookups and listener wiring. unbind later clears the activity's fields and detaches the
 * listeners through the three views kept here. It may run only once per binding, because a second
 * call throws.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class TouSuYuYinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect that the bindings
   * were already cleared.
   */
  private TouSuYuYinActivity target;

  /**
   * Held apart from target.send because unbind nulls the activity's fields first and still needs
   * this reference to remove the click listener.
   */
  private View sendView;

  private View yuyinSpeakView;

  private View sendBqcView;

  @UiThread
  public TouSuYuYinActivity_ViewBinding(TouSuYuYinActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole view tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuYuYinActivity_ViewBinding(final TouSuYuYinActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the quoted text only labels the
    // field in that error.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.msgListView = Utils.findRequiredViewAsType(source, R.id.msg_list_view, "field 'msgListView'", ListView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    View view;
    // Looked up as a plain View so the same reference can be cast to Button, stored for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same handler, so the activity must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyin_speak, "field 'yuyinSpeak' and method 'onViewClicked'");
    target.yuyinSpeak = Utils.castView(view, R.id.yuyin_speak, "field 'yuyinSpeak'", Button.class);
    yuyinSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_bqc, "field 'sendBqc' and method 'onViewClicked'");
    target.sendBqc = Utils.castView(view, R.id.send_bqc, "field 'sendBqc'", Button.class);
    sendBqcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LinearLayoutYytsBottom = Utils.findRequiredViewAsType(source, R.id.LinearLayout_yyts_bottom, "field 'LinearLayoutYytsBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuYuYinActivity target = this.target;
    // A second unbind on the same binding fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.msgListView = null;
    target.inputText = null;
    target.send = null;
    target.yuyinSpeak = null;
    target.sendBqc = null;
    target.LinearLayoutYytsBottom = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    sendView.setOnClickListener(null);
    sendView = null;
    yuyinSpeakView.setOnClickListener(null);
    yuyinSpeakView = null;
    sendBqcView.setOnClickListener(null);
    sendBqcView = null;
  }
}
