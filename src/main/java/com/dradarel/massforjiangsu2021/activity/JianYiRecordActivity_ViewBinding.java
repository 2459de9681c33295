/*
 * Binds the three views of JianYiRecordActivity's layout into the activity's fields and clears
 * them again in unbind. None of the views gets a listener, so no view reference is kept here. Each
 * lookup throws if its id is missing under the root, and the one-argument constructor searches the
 * whole window.
 */
package com.dradarel.massforjiangsu2021.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.view.NavView;

public class JianYiRecordActivity_ViewBinding implements Unbinder {
    private JianYiRecordActivity target;

    @UiThread
    public JianYiRecordActivity_ViewBinding(JianYiRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JianYiRecordActivity_ViewBinding(JianYiRecordActivity target, View source) {
        this.target = target;

        target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JianYiRecordActivity target = this.target;
        // Each binding can be unbound only once; a second call throws because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navView = null;
        target.recyclerView = null;
        target.emptyTextView = null;
    }
}
