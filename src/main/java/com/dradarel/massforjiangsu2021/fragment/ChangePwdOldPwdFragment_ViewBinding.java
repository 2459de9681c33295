/*
 * Connects ChangePwdOldPwdFragment to its inflated layout. The constructor looks up four
 * MaterialEditText fields and two clickable views by id and assigns them to the fragment, and
 * unbind undoes that. Both clickable views, submitBtn and tupianBtn, go through a
 * DebouncingOnClickListener to the one onViewClicked method, which has to tell them apart itself.
 * The two View fields hold those views so unbind can remove their listeners after the fragment's
 * fields are cleared.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePwdOldPwdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a second unbind finds it null and throws.
   */
  private ChangePwdOldPwdFragment target;

  private View view2131297042;

  private View view2131296676;

  @UiThread
  public ChangePwdOldPwdFragment_ViewBinding(final ChangePwdOldPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.mmMaterialEditText, "field 'mmMaterialEditText'", MaterialEditText.class);
    target.mm2MaterialEditText = Utils.findRequiredViewAsType(source, R.id.mm2MaterialEditText, "field 'mm2MaterialEditText'", MaterialEditText.class);
    // The untyped lookup is used here because the same View object serves both as the typed field
    // and as the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    // The view at this id must be a LinearLayout; if the layout holds any other class there, the
    // cast fails and binding stops with an exception.
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", LinearLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldmmMaterialEditText = Utils.findRequiredViewAsType(source, R.id.oldmmMaterialEditText, "field 'oldmmMaterialEditText'", MaterialEditText.class);
    target.tupianMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tupianMaterialEditText, "field 'tupianMaterialEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tupianBtn, "field 'tupianBtn' and method 'onViewClicked'");
    target.tupianBtn = Utils.castView(view, R.id.tupianBtn, "field 'tupianBtn'", Button.class);
    view2131296676 = view;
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
    ChangePwdOldPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any repeated unbind fail at the check above
    // instead of touching already cleared views.
    this.target = null;

    target.mmMaterialEditText = null;
    target.mm2MaterialEditText = null;
    target.submitBtn = null;
    target.oldmmMaterialEditText = null;
    target.tupianMaterialEditText = null;
    target.tupianBtn = null;

    // The views stay in the layout after unbind, so their listeners are removed here; otherwise
    // they would still call into the fragment.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
