// Stand-in for XPopup's XPopup.Builder (library not served here): confirm and list dialogs built
// in code, and custom popups, each shown with show().
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private Boolean dismissOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Title, message, and two buttons: cancel (hidden when isHideCancel) and confirm. Either
         * button closes the popup, then calls its listener if there is one.
         */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }

        /**
         * Title and one row per entry; tapping a row closes the popup and reports it.
         */
        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCustom(new CenterListPopupView(context, title, data, selectListener));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            if (dismissOnTouchOutside != null) {
                popupView.setDismissOnTouchOutside(dismissOnTouchOutside);
            }
            return popupView;
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static TextView titleView(Context context, CharSequence title) {
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 0, 0, dp(context, 12));
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return titleView;
    }

    private static class ConfirmPopupView extends CenterPopupView {
        private final CharSequence title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean isHideCancel;

        ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                         CharSequence confirmText, OnConfirmListener confirmListener,
                         OnCancelListener cancelListener, boolean isHideCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.isHideCancel = isHideCancel;
        }

        @Override
        protected void onCreate() {
            Context context = getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(context, 20), dp(context, 20), dp(context, 20), dp(context, 12));
            root.addView(titleView(context, title));

            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentView.setTextColor(Color.parseColor("#666666"));
            root.addView(contentView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, dp(context, 12), 0, 0);
            Button cancelButton = new Button(context);
            cancelButton.setText(cancelText == null ? "取消" : cancelText);
            cancelButton.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the listener runs, while XPopup's confirm popup
                    // calls onCancel first and dismisses afterwards.
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
            Button confirmButton = new Button(context);
            confirmButton.setText(confirmText == null ? "确定" : confirmText);
            confirmButton.setTextColor(Color.parseColor("#1E82D2"));
            confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm always closes the popup here, and before onConfirm runs, while
                    // XPopup calls onConfirm first and then dismisses only when its auto-dismiss
                    // setting is on, as it is by default.
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                }
            });
            buttons.addView(cancelButton);
            buttons.addView(confirmButton);
            root.addView(buttons);
            addView(root);
        }
    }

    private static class CenterListPopupView extends CenterPopupView {
        private final CharSequence title;
        private final String[] data;
        private final OnSelectListener selectListener;

        CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
            super(context);
            this.title = title;
            this.data = data;
            this.selectListener = selectListener;
        }

        @Override
        protected void onCreate() {
            Context context = getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 8));
            root.addView(titleView(context, title));

            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = new TextView(context);
                row.setText(data[i]);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setTextColor(Color.parseColor("#333333"));
                row.setGravity(Gravity.CENTER);
                row.setPadding(0, dp(context, 12), 0, dp(context, 12));
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped row closes the popup before onSelect runs, and always does so,
                        // while XPopup reports the selection first and then dismisses only when
                        // auto-dismiss is on.
                        dismiss();
                        if (selectListener != null) {
                            selectListener.onSelect(position, data[position]);
                        }
                    }
                });
                rows.addView(row);
            }
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(rows);
            root.addView(scrollView);
            addView(root);
        }
    }
}
