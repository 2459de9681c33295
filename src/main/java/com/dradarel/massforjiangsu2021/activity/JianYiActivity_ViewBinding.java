/*
 * Binds the views of the JianYiActivity layout into the activity's fields and wires seven of them
 * to the activity's onViewClicked(View). unbind undoes all of it. The two-argument constructor
 * looks up each view by id under the given root and casts it to the field's type. For each
 * clickable view it also installs a debouncing click listener and keeps the view in a private
 * field. unbind must run after construction and only once: it clears the target, nulls every bound
 * field and detaches the listeners from the kept views.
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

public class JianYiActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind treats a null value here as a repeated
     * call.
     */
    private JianYiActivity target;

    /**
     * Each of these seven views is kept only so unbind can remove its click listener, because
     * unbind nulls the activity's fields before it detaches the listeners.
     */
    private View mkfJyztClickView;
    private View tupianJynrClickView;
    private View mkfJynrClickView;
    private View addFjClickView;
    private View sfgkClickView;
    private View submitClickView;
    private View jyblClickView;

    @UiThread
    public JianYiActivity_ViewBinding(JianYiActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found. The content must already be set when this runs, or the required lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JianYiActivity_ViewBinding(final JianYiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing under the root. A layout edit that drops an id therefore fails at bind time
        // instead of leaving a null field.
        target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
        // Clickable views are first found as a plain View so that one reference can be cast into
        // the field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.mkf_jyztImageView, "field 'mkfJyztImageView' and method 'onViewClicked'");
        target.mkfJyztImageView = Utils.castView(view, R.id.mkf_jyztImageView, "field 'mkfJyztImageView'", ImageView.class);
        mkfJyztClickView = view;
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by id. DebouncingOnClickListener drops further clicks until it
        // re-enables itself on a later main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tupian_jynrImageView, "field 'tupianJynrImageView' and method 'onViewClicked'");
        target.tupianJynrImageView = Utils.castView(view, R.id.tupian_jynrImageView, "field 'tupianJynrImageView'", ImageView.class);
        tupianJynrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mkf_jynrImageView, "field 'mkfJynrImageView' and method 'onViewClicked'");
        target.mkfJynrImageView = Utils.castView(view, R.id.mkf_jynrImageView, "field 'mkfJynrImageView'", ImageView.class);
        mkfJynrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are not clickable, like this count text, the two edit texts and the two other
        // text views, are only assigned: they get no listener and no kept reference.
        target.fjNumTextView = Utils.findRequiredViewAsType(source, R.id.fjNumTextView, "field 'fjNumTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addFjLinearLayout, "field 'addFjLinearLayout' and method 'onViewClicked'");
        target.addFjLinearLayout = Utils.castView(view, R.id.addFjLinearLayout, "field 'addFjLinearLayout'", LinearLayout.class);
        addFjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sfgkTextView = Utils.findRequiredViewAsType(source, R.id.sfgkTextView, "field 'sfgkTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sfgkLinearLayout, "field 'sfgkLinearLayout' and method 'onViewClicked'");
        target.sfgkLinearLayout = Utils.castView(view, R.id.sfgkLinearLayout, "field 'sfgkLinearLayout'", LinearLayout.class);
        sfgkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", LinearLayout.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tsztMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tsztMaterialEditText, "field 'tsztMaterialEditText'", MaterialEditText.class);
        target.tsnrMaterialEditText = Utils.findRequiredViewAsType(source, R.id.tsnrMaterialEditText, "field 'tsnrMaterialEditText'", MaterialEditText.class);
        target.jyblTextView = Utils.findRequiredViewAsType(source, R.id.jyblTextView, "field 'jyblTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jyblLinearLayout, "field 'jyblLinearLayout' and method 'onViewClicked'");
        target.jyblLinearLayout = Utils.castView(view, R.id.jyblLinearLayout, "field 'jyblLinearLayout'", LinearLayout.class);
        jyblClickView = view;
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
        JianYiActivity target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.navView = null;
        target.mkfJyztImageView = null;
        target.tupianJynrImageView = null;
        target.mkfJynrImageView = null;
        target.fjNumTextView = null;
        target.addFjLinearLayout = null;
        target.sfgkTextView = null;
        target.sfgkLinearLayout = null;
        target.submitBtn = null;
        target.tsztMaterialEditText = null;
        target.tsnrMaterialEditText = null;
        target.jyblTextView = null;
        target.jyblLinearLayout = null;

        // The anonymous listeners captured target, so removing them cuts each view's path back to
        // the activity once the binding is released.
        mkfJyztClickView.setOnClickListener(null);
        mkfJyztClickView = null;
        tupianJynrClickView.setOnClickListener(null);
        tupianJynrClickView = null;
        mkfJynrClickView.setOnClickListener(null);
        mkfJynrClickView = null;
        addFjClickView.setOnClickListener(null);
        addFjClickView = null;
        sfgkClickView.setOnClickListener(null);
        sfgkClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        jyblClickView.setOnClickListener(null);
        jyblClickView = null;
    }
}
