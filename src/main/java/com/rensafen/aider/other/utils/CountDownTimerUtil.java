/*
 * Counts down in whole seconds on the Looper of the creating thread. It calls onTick with the
 * seconds left once per second, and onFinish when none remain. start() fixes an end time on the
 * elapsed-realtime clock and posts the first message. The Handler re-posts itself each second
 * until the end, or until cancel() sets mCancelled and removes pending messages.
 */
package com.rensafen.aider.other.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimerUtil {

    private final long mMillisInFuture;

    private long mStopTimeInFuture;

    private static final int MSG = 1;
    private boolean isCountDowning;

    // 是否取消
    private boolean mCancelled = false;

    /**
     * The value is added to elapsedRealtime()/1000, so it is counted in seconds: 60 gives a
     * 60-second countdown.
     */
    public CountDownTimerUtil(long millisInFuture) {
        this.mMillisInFuture = millisInFuture;
    }

    public final synchronized void cancel() {
        isCountDowning = false;
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            synchronized (CountDownTimerUtil.this){
                if(mCancelled){
                    return;
                }

                // 剩余秒数
                long milliSecondTime = mStopTimeInFuture - SystemClock.elapsedRealtime() / 1000;
                // For example, an end time of 160 and a current 100 s give onTick(60); once the
                // current time reaches 160, the value is 0 and onFinish runs instead.
                if(milliSecondTime < 1){
                    onFinish();
                    isCountDowning = false;
                }else{
                    onTick(milliSecondTime);
                    isCountDowning = true;
                    sendMessageDelayed(obtainMessage(MSG), 1000);
                }
            }
        }
    };


    public final synchronized CountDownTimerUtil start(){
        mCancelled = false;
        // A zero or negative duration calls onFinish at once on the caller's thread and posts no
        // messages.
        if (mMillisInFuture <= 0){
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() / 1000 + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished
     *            The amount of time until finished, in seconds.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    public boolean isCountDowning(){
        return isCountDowning;
    }
}
