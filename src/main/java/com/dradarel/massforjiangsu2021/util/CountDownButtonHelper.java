package com.dradarel.massforjiangsu2021.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Count-down on a button, used for the "get SMS code" buttons. While it runs the button is disabled
 * and shows the remaining seconds; at the end it is enabled again with finishText.
 */
public class CountDownButtonHelper {

    private CountDownTimer countDownTimer;
    private OnFinishListener listener;
    private Button button;
    private int max;
    private String tickSuffix;

    /**
     * @param button     the button to count down on
     * @param finishText text shown when the count-down ends, e.g. "重新获取"
     * @param tickSuffix text after the remaining seconds, e.g. "秒"
     * @param max        length of the count-down in seconds
     * @param interval   seconds between two updates
     */
    public CountDownButtonHelper(final Button button, final String finishText, final String tickSuffix, int max, int interval) {
        this.button = button;
        this.max = max;
        this.tickSuffix = tickSuffix;
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 剩余秒数向上取整，最后不足一秒时显示1
                button.setText(((millisUntilFinished + 999) / 1000) + tickSuffix);
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(finishText);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        button.setText(max + tickSuffix);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
