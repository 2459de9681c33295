// Stand-in for XPopup's BasePopupView (library not served here): a FrameLayout that, on its first
// show(), inflates getImplLayoutId() into itself and calls onCreate(), and is then shown in a plain
// android.app.Dialog. The same popup can be shown again after dismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    private Dialog dialog;
    private boolean created;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout inflated into this view before onCreate; 0 for none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, on the first show(), after the layout is inflated.
     */
    protected void onCreate() {
    }

    /**
     * Where the dialog window sits: Gravity.CENTER here.
     */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /**
     * The dialog window's width.
     */
    protected int getPopupWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }

    /**
     * Used by XPopup.Builder.dismissOnTouchOutside.
     */
    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(getPopupGravity());
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        dialog.getWindow().setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
