/*
 * Connects the ButterKnife view fields of XfjBaseFragment to the views in the inflated layout and
 * later releases them. The constructor looks up every annotated id in the given view tree and
 * stores the typed result in the matching field of the target. unbind clears each of those fields
 * and drops the target. It can run only once per binding, because a second call finds the target
 * already gone and throws.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;

public class XfjBaseFragment_ViewBinding implements Unbinder {
  private XfjBaseFragment target;

  /**
   * Must run on the UI thread with the fragment's root view as source. Every lookup is required,
   * so the layout passed in has to contain all 21 ids with the expected view types.
   */
  @UiThread
  public XfjBaseFragment_ViewBinding(XfjBaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the given
    // description, if the id is missing or the view cannot be cast to the class given. Binding
    // therefore stops at the first mismatch.
    target.xfjBaseZz = Utils.findRequiredViewAsType(source, R.id.xfjBase_zz, "field 'xfjBaseZz'", TextView.class);
    target.xfjBaseWtlb = Utils.findRequiredViewAsType(source, R.id.xfjBase_wtlb, "field 'xfjBaseWtlb'", TextView.class);
    target.xfjBaseXfrq = Utils.findRequiredViewAsType(source, R.id.xfjBase_xfrq, "field 'xfjBaseXfrq'", TextView.class);
    target.xfjBaseSfgk = Utils.findRequiredViewAsType(source, R.id.xfjBase_sfgk, "field 'xfjBaseSfgk'", TextView.class);
    target.xfjBaseLmrNum = Utils.findRequiredViewAsType(source, R.id.xfjBase_lmrNum, "field 'xfjBaseLmrNum'", TextView.class);
    target.xfjBaseJybl = Utils.findRequiredViewAsType(source, R.id.xfjBase_jybl, "field 'xfjBaseJybl'", TextView.class);
    target.tsztTextView = Utils.findRequiredViewAsType(source, R.id.tsztTextView, "field 'tsztTextView'", TextView.class);
    target.tsnrTextView = Utils.findRequiredViewAsType(source, R.id.tsnrTextView, "field 'tsnrTextView'", TextView.class);
    target.bljgTextView = Utils.findRequiredViewAsType(source, R.id.bljgTextView, "field 'bljgTextView'", TextView.class);
    target.blqkTextView = Utils.findRequiredViewAsType(source, R.id.blqkTextView, "field 'blqkTextView'", TextView.class);
    // Assigned in the same pass as the text views. XfjBaseFragment sets its layout manager and
    // adapter only after this constructor has returned.
    target.fujianRecyclerView = Utils.findRequiredViewAsType(source, R.id.fujianRecyclerView, "field 'fujianRecyclerView'", RecyclerView.class);
    target.tsztNameTextView = Utils.findRequiredViewAsType(source, R.id.tsztNameTextView, "field 'tsztNameTextView'", TextView.class);
    target.tsnrNameTextView = Utils.findRequiredViewAsType(source, R.id.tsnrNameTextView, "field 'tsnrNameTextView'", TextView.class);
    target.cailiaoNameTextView = Utils.findRequiredViewAsType(source, R.id.cailiaoNameTextView, "field 'cailiaoNameTextView'", TextView.class);
    target.sfdLinearLayout = Utils.findRequiredViewAsType(source, R.id.sfdLinearLayout, "field 'sfdLinearLayout'", LinearLayout.class);
    target.tssjTextView = Utils.findRequiredViewAsType(source, R.id.tssjTextView, "field 'tssjTextView'", TextView.class);
    target.wszjhfLinearLayout = Utils.findRequiredViewAsType(source, R.id.wszjhfLinearLayout, "field 'wszjhfLinearLayout'", LinearLayout.class);
    target.sfgkLineLinearLayout = Utils.findRequiredViewAsType(source, R.id.sfgkLineLinearLayout, "field 'sfgkLineLinearLayout'", LinearLayout.class);
    target.lmrLinearLayout = Utils.findRequiredViewAsType(source, R.id.lmrLinearLayout, "field 'lmrLinearLayout'", LinearLayout.class);
    target.xjztlineLinearLayout = Utils.findRequiredViewAsType(source, R.id.xjztlineLinearLayout, "field 'xjztlineLinearLayout'", LinearLayout.class);
    target.bljgLinearLayout = Utils.findRequiredViewAsType(source, R.id.bljgLinearLayout, "field 'bljgLinearLayout'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    XfjBaseFragment target = this.target;
    // A null target means unbind has already run, so a repeat call fails rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // After this point every bound field of the fragment is null, so fragment code that touches
    // them must not run after unbinding.
    target.xfjBaseZz = null;
    target.xfjBaseWtlb = null;
    target.xfjBaseXfrq = null;
    target.xfjBaseSfgk = null;
    target.xfjBaseLmrNum = null;
    target.xfjBaseJybl = null;
    target.tsztTextView = null;
    target.tsnrTextView = null;
    target.bljgTextView = null;
    target.blqkTextView = null;
    target.fujianRecyclerView = null;
    target.tsztNameTextView = null;
    target.tsnrNameTextView = null;
    target.cailiaoNameTextView = null;
    target.sfdLinearLayout = null;
    target.tssjTextView = null;
    target.wszjhfLinearLayout = null;
    target.sfgkLineLinearLayout = null;
    target.lmrLinearLayout = null;
    target.xjztlineLinearLayout = null;
    target.bljgLinearLayout = null;
  }
}
