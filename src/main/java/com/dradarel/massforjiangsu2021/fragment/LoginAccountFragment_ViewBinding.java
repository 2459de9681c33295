/*
 * Attaches LoginAccountFragment's ten view fields to the views under source and clears them again
 * in unbind. Five of them get a DebouncingOnClickListener that forwards to onViewClicked:
 * loginBtn, forgetPwdTextView, regTextView, localTextView and tupianBtn. These match the ids in
 * the fragment's @OnClick list, and the fragment's switch on view id tells them apart. Each of
 * those five views is also kept in its own field so unbind can remove its listener.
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

public class LoginAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a repeated unbind is detected.
   */
  private LoginAccountFragment target;

  private View view2131296676;

  private View view2131296519;

  private View view2131296871;

  private View view2131296679;

  private View view2131297051;

  /**
   * Every lookup here is required, so removing any of the ten ids from the layout, or changing a
   * view to an incompatible class, makes binding throw.
   */
  @UiThread
  public LoginAccountFragment_ViewBinding(final LoginAccountFragment target, View source) {
    this.target = target;

    View view;
    target.usernameMaterialEditText = Utils.findRequiredViewAsType(source, R.id.usernameMaterialEditText, "field 'usernameMaterialEditText'", MaterialEditText.class);
    target.passwordMaterialEditText = Utils.findRequiredViewAsType(source, R.id.passwordMaterialEditText, "field 'passwordMaterialEditText'", MaterialEditText.class);
    // The untyped lookup keeps one View reference for both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwdTextView, "field 'forgetPwdTextView' and method 'onViewClicked'");
    target.forgetPwdTextView = Utils.castView(view, R.id.forgetPwdTextView, "field 'forgetPwdTextView'", TextView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regTextView, "field 'regTextView' and method 'onViewClicked'");
    target.regTextView = Utils.castView(view, R.id.regTextView, "field 'regTextView'", TextView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.localTextView, "field 'localTextView' and method 'onViewClicked'");
    target.localTextView = Utils.castView(view, R.id.localTextView, "field 'localTextView'", TextView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yzmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.yzmMaterialEditText, "field 'yzmMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tupianBtn, "field 'tupianBtn' and method 'onViewClicked'");
    target.tupianBtn = Utils.castView(view, R.id.tupianBtn, "field 'tupianBtn'", Button.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named checkBox while the id is checkbox; the description string uses the field
    // name so an error message points to the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.checkboxTextView = Utils.findRequiredViewAsType(source, R.id.checkboxTextView, "field 'checkboxTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second unbind fails at the check above.
    this.target = null;

    target.usernameMaterialEditText = null;
    target.passwordMaterialEditText = null;
    target.loginBtn = null;
    target.forgetPwdTextView = null;
    target.regTextView = null;
    target.localTextView = null;
    target.yzmMaterialEditText = null;
    target.tupianBtn = null;
    target.checkBox = null;
    target.checkboxTextView = null;

    // The listeners are removed after the fragment fields are nulled; otherwise the views would
    // keep listeners that still call into the fragment.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
  }
}
