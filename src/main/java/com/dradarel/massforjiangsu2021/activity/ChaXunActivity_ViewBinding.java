package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Wires ChaXunActivity's views and click handling. The constructor looks up each field's view by
 * id and casts it to the declared type. It sends clicks on the captcha button, the query button
 * and the scan icon to onViewClicked through debouncing listeners. It keeps those three views so
 * unbind can detach their listeners and clear every bound field. A binding can be unbound only
 * once.
 */
public class ChaXunActivity_ViewBinding implements Unbinder {
  private ChaXunActivity target;

  private View yzmBtnView;
  private View chaxunBtnView;
  private View scanImageViewView;

  @UiThread
  public ChaXunActivity_ViewBinding(ChaXunActivity target) {
    // With no source view given, lookups search the activity's whole decor view, so the layout
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaXunActivity_ViewBinding(final ChaXunActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent or its view has a different type, naming
    // the field in the error. No field is ever left null.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.usernameMaterialEditText = Utils.findRequiredViewAsType(source, R.id.usernameMaterialEditText, "field 'usernameMaterialEditText'", MaterialEditText.class);
    target.passwordMaterialEditText = Utils.findRequiredViewAsType(source, R.id.passwordMaterialEditText, "field 'passwordMaterialEditText'", MaterialEditText.class);
    target.yanzhengmaMaterialEditText = Utils.findRequiredViewAsType(source, R.id.yanzhengmaMaterialEditText, "field 'yanzhengmaMaterialEditText'", MaterialEditText.class);
    // The same lookup feeds both the field and the click listener. Its view is also kept so unbind
    // can remove the listener later.
    view = Utils.findRequiredView(source, R.id.yzmBtn, "field 'yzmBtn' and method 'onViewClicked'");
    target.yzmBtn = Utils.castView(view, R.id.yzmBtn, "field 'yzmBtn'", Button.class);
    yzmBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked,
    // which separates the three ids by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chaxunBtn, "field 'chaxunBtn' and method 'onViewClicked'");
    target.chaxunBtn = Utils.castView(view, R.id.chaxunBtn, "field 'chaxunBtn'", LinearLayout.class);
    chaxunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanImageView, "field 'scanImageView' and method 'onViewClicked'");
    target.scanImageView = Utils.castView(view, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
    scanImageViewView = view;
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
    ChaXunActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.usernameMaterialEditText = null;
    target.passwordMaterialEditText = null;
    target.yanzhengmaMaterialEditText = null;
    target.yzmBtn = null;
    target.chaxunBtn = null;
    target.scanImageView = null;

    // Removing the listeners stops them from calling onViewClicked on an activity whose fields are
    // now null.
    yzmBtnView.setOnClickListener(null);
    yzmBtnView = null;
    chaxunBtnView.setOnClickListener(null);
    chaxunBtnView = null;
    scanImageViewView.setOnClickListener(null);
    scanImageViewView = null;
  }
}
