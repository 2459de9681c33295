/*
 * Binds the complaint form's views to the activity's fields and sends clicks on nine of them to
 * the activity's single onViewClicked handler. The constructor looks up each id in the source view
 * tree and casts it to the field's type; a missing id or a wrong type throws, and the quoted
 * description in the message names the field. Each clickable view is also kept in one of this
 * object's own fields. That lets unbind, after it has nulled the activity's fields, still reach
 * those views and remove their listeners. A binding can be unbound only once.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TouSuFormActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private TouSuFormActivity target;

  /**
   * This field and the eight like it below keep a clickable view so unbind can detach its listener
   * after the activity's matching field has been nulled.
   */
  private View submitBtnView;

  private View sfdTextViewView;

  private View mkfTsztImageViewView;

  private View tupianTsnrImageViewView;

  private View mkfTsnrImageViewView;

  private View toAddFuJianLinearLayoutView;

  private View sfgkLinearLayoutView;

  private View toAddLmrLinearLayoutView;

  private View jyblLinearLayoutView;

  @UiThread
  public TouSuFormActivity_ViewBinding(TouSuFormActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuFormActivity_ViewBinding(final TouSuFormActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn, so the click listener and the
    // saved field get the same instance.
    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.addlmrBtn = Utils.findRequiredViewAsType(source, R.id.addlmrBtn, "field 'addlmrBtn'", TextView.class);
    // The description names both a field and a method because this one id supplies the field and
    // also takes the click listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", LinearLayout.class);
    submitBtnView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here with itself as the argument, so the activity must tell
        // the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfdTextView, "field 'sfdTextView' and method 'onViewClicked'");
    target.sfdTextView = Utils.castView(view, R.id.sfdTextView, "field 'sfdTextView'", TextView.class);
    sfdTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mkf_tsztImageView, "field 'mkfTsztImageView' and method 'onViewClicked'");
    target.mkfTsztImageView = Utils.castView(view, R.id.mkf_tsztImageView, "field 'mkfTsztImageView'", ImageView.class);
    mkfTsztImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields are bound for reading and writing only and get no click listener.
    target.tsztMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tsztMaterialEditText, "field 'tsztMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tupian_tsnrImageView, "field 'tupianTsnrImageView' and method 'onViewClicked'");
    target.tupianTsnrImageView = Utils.castView(view, R.id.tupian_tsnrImageView, "field 'tupianTsnrImageView'", ImageView.class);
    tupianTsnrImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mkf_tsnrImageView, "field 'mkfTsnrImageView' and method 'onViewClicked'");
    target.mkfTsnrImageView = Utils.castView(view, R.id.mkf_tsnrImageView, "field 'mkfTsnrImageView'", ImageView.class);
    mkfTsnrImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsnrMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tsnrMaterialEditText, "field 'tsnrMaterialEditText'", MaterialEditText.class);
    // The count and label views (fjNum, sfgk, lmrNum, jybl) are display-only bindings with no
    // listener; their neighbouring layouts take the clicks.
    target.fjNumTextView = Utils.findRequiredViewAsType(source, R.id.fjNumTextView, "field 'fjNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toAddFuJianLinearLayout, "field 'toAddFuJianLinearLayout' and method 'onViewClicked'");
    target.toAddFuJianLinearLayout = Utils.castView(view, R.id.toAddFuJianLinearLayout, "field 'toAddFuJianLinearLayout'", LinearLayout.class);
    toAddFuJianLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sfgkTextView = Utils.findRequiredViewAsType(source, R.id.sfgkTextView, "field 'sfgkTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sfgkLinearLayout, "field 'sfgkLinearLayout' and method 'onViewClicked'");
    target.sfgkLinearLayout = Utils.castView(view, R.id.sfgkLinearLayout, "field 'sfgkLinearLayout'", LinearLayout.class);
    sfgkLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lmrNumTextView = Utils.findRequiredViewAsType(source, R.id.lmrNumTextView, "field 'lmrNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toAddLmrLinearLayout, "field 'toAddLmrLinearLayout' and method 'onViewClicked'");
    target.toAddLmrLinearLayout = Utils.castView(view, R.id.toAddLmrLinearLayout, "field 'toAddLmrLinearLayout'", LinearLayout.class);
    toAddLmrLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jyblTextView = Utils.findRequiredViewAsType(source, R.id.jyblTextView, "field 'jyblTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jyblLinearLayout, "field 'jyblLinearLayout' and method 'onViewClicked'");
    target.jyblLinearLayout = Utils.castView(view, R.id.jyblLinearLayout, "field 'jyblLinearLayout'", LinearLayout.class);
    jyblLinearLayoutView = view;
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
    TouSuFormActivity target = this.target;
    // A second unbind call lands here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a failure partway through still leaves the binding marked
    // as unbound.
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds its views once unbinding is
    // done.
    target.navView = null;
    target.addlmrBtn = null;
    target.submitBtn = null;
    target.sfdTextView = null;
    target.mkfTsztImageView = null;
    target.tsztMaterialEditText = null;
    target.tupianTsnrImageView = null;
    target.mkfTsnrImageView = null;
    target.tsnrMaterialEditText = null;
    target.fjNumTextView = null;
    target.toAddFuJianLinearLayout = null;
    target.sfgkTextView = null;
    target.sfgkLinearLayout = null;
    target.lmrNumTextView = null;
    target.toAddLmrLinearLayout = null;
    target.jyblTextView = null;
    target.jyblLinearLayout = null;

    // The listeners capture the activity, so they are removed from each view before the saved
    // reference is dropped.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    sfdTextViewView.setOnClickListener(null);
    sfdTextViewView = null;
    mkfTsztImageViewView.setOnClickListener(null);
    mkfTsztImageViewView = null;
    tupianTsnrImageViewView.setOnClickListener(null);
    tupianTsnrImageViewView = null;
    mkfTsnrImageViewView.setOnClickListener(null);
    mkfTsnrImageViewView = null;
    toAddFuJianLinearLayoutView.setOnClickListener(null);
    toAddFuJianLinearLayoutView = null;
    sfgkLinearLayoutView.setOnClickListener(null);
    sfgkLinearLayoutView = null;
    toAddLmrLinearLayoutView.setOnClickListener(null);
    toAddLmrLinearLayoutView = null;
    jyblLinearLayoutView.setOnClickListener(null);
    jyblLinearLayoutView = null;
  }
}
