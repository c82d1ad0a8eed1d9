/*
 * Forwards a CountDownTimer's ticks and its end to one listener, which is called directly and so
 * must not be null. Nothing runs until the caller starts the timer.
 */
package com.syralix.syralix_educate.view;

import android.os.CountDownTimer;

/**
 * A count-down: onTick with the milliseconds left once per interval, remindTimeEnd when it ends.
 */
public class TextViewTimeCountUtil extends CountDownTimer {
    private final OnRemindTimeEndListener listener;

    public interface OnRemindTimeEndListener {
        void remindTimeEnd(int freezeTime);

        void onTick(long surplusMillis);
    }

    public TextViewTimeCountUtil(long millisInFuture, long countDownInterval, OnRemindTimeEndListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // freezeTime is always 0 here.
        listener.remindTimeEnd(0);
    }
}
