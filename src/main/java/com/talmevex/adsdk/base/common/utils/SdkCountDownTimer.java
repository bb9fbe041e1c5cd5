package com.talmevex.adsdk.base.common.utils;

import android.os.CountDownTimer;

/** SDK base for count-down timers; subclasses implement onTick and onFinish. */
public abstract class SdkCountDownTimer extends CountDownTimer {

    public SdkCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
