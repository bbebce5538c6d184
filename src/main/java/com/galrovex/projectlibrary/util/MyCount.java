package com.galrovex.projectlibrary.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown that shows the seconds left in a TextView and tells onFinishStop when it runs out.
 */
public class MyCount extends CountDownTimer {

    private TextView textView;
    private int types;
    private onFinishStop finishStop;

    /**
     * @param millisInFuture    total time in milliseconds
     * @param countDownInterval tick in milliseconds
     * @param textView          shows the seconds left, as "3s"
     * @param types             handed back to finishStop
     */
    public MyCount(long millisInFuture, long countDownInterval, TextView textView, int types, onFinishStop finishStop) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.types = types;
        this.finishStop = finishStop;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        finishStop.finishStop(String.valueOf(types));
    }

    public interface onFinishStop {
        void finishStop(String types);
    }
}
