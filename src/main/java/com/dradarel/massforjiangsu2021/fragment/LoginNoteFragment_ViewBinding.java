/*
 * Connects LoginNoteFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and assigns it to the fragment's field. For the four clickable views it also
 * attaches a listener that forwards to onViewClicked. unbind undoes both steps, nulling the fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginNoteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private LoginNoteFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View tupianBtnView;
  private View noteBtnView;
  private View loginBtnView;
  private View regTextViewView;

  @UiThread
  public LoginNoteFragment_ViewBinding(final LoginNoteFragment target, View source) {
    this.target = target;

    // Temporary reused for each clickable view, so it can be both cast into a field and given a
    // listener.
    View view;
    target.usernameMaterialEditText = Utils.findRequiredViewAsType(source, R.id.usernameMaterialEditText, "field 'usernameMaterialEditText'", MaterialEditText.class);
    target.yzmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.yzmMaterialEditText, "field 'yzmMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tupianBtn, "field 'tupianBtn' and method 'onViewClicked'");
    target.tupianBtn = Utils.castView(view, R.id.tupianBtn, "field 'tupianBtn'", Button.class);
    tupianBtnView = view;
    // The Butterknife debouncing listener ignores rapid repeat clicks, then passes the view to
    // onViewClicked, which chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noteMaterialEditText = Utils.findRequiredViewAsType(source, R.id.noteMaterialEditText, "field 'noteMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.noteBtn, "field 'noteBtn' and method 'onViewClicked'");
    target.noteBtn = Utils.castView(view, R.id.noteBtn, "field 'noteBtn'", Button.class);
    noteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regTextView, "field 'regTextView' and method 'onViewClicked'");
    target.regTextView = Utils.castView(view, R.id.regTextView, "field 'regTextView'", TextView.class);
    regTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.checkboxTextView = Utils.findRequiredViewAsType(source, R.id.checkboxTextView, "field 'checkboxTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNoteFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure later in this method still leaves the binding marked
    // as cleared.
    this.target = null;

    target.usernameMaterialEditText = null;
    target.yzmMaterialEditText = null;
    target.tupianBtn = null;
    target.noteMaterialEditText = null;
    target.noteBtn = null;
    target.loginBtn = null;
    target.regTextView = null;
    target.checkBox = null;
    target.checkboxTextView = null;

    // Removing each listener drops the view's reference to the fragment held through the anonymous
    // listener.
    tupianBtnView.setOnClickListener(null);
    tupianBtnView = null;
    noteBtnView.setOnClickListener(null);
    noteBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    regTextViewView.setOnClickListener(null);
    regTextViewView = null;
  }
}
