/*
 * Binds the LmrActivity layout's title bar, swipe list and add button into the activity's fields
 * and routes add-button clicks to the activity's no-argument onViewClicked. The button view is
 * also kept privately so that unbind can detach its listener after nulling the three fields.
 * unbind can run only once per binding.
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

public class LmrActivity_ViewBinding implements Unbinder {
    private LmrActivity target;

    /**
     * Held only for unbind. The activity's field is nulled first, which leaves this as the
     * remaining reference to the button.
     */
    private View toAddLmrClickView;

    @UiThread
    public LmrActivity_ViewBinding(LmrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LmrActivity_ViewBinding(final LmrActivity target, View source) {
        this.target = target;

        View view;
        target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toAddLmrTextView, "field 'toAddLmrTextView' and method 'onViewClicked'");
        target.toAddLmrTextView = Utils.castView(view, R.id.toAddLmrTextView, "field 'toAddLmrTextView'", LinearLayout.class);
        toAddLmrClickView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, which limits
        // rapid double taps on the add button.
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
        LmrActivity target = this.target;
        // Throws if this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navView = null;
        target.recyclerView = null;
        target.toAddLmrTextView = null;

        toAddLmrClickView.setOnClickListener(null);
        toAddLmrClickView = null;
    }
}
