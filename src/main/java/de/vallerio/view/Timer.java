package de.vallerio.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * Counts down the set number of seconds and shows them; at zero it tells its callback and starts
 * over, so the callback runs once per period until stop().
 */
public class Timer extends VfbTextView {

    public interface TimerCallback {
        void timerFinished();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TimerCallback mCallback;
    private int mDuration;
    private int mRemaining;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemaining--;
            if (mRemaining <= 0) {
                mRemaining = mDuration;
                if (mCallback != null) {
                    mCallback.timerFinished();
                }
            }
            showRemaining();
            mHandler.postDelayed(this, 1000);
        }
    };

    public Timer(Context context) {
        super(context);
    }

    public Timer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(TimerCallback callback) {
        mCallback = callback;
    }

    /**
     * The period in seconds; it applies from the next start().
     */
    public void setDuration(int seconds) {
        mDuration = seconds;
    }

    /**
     * Starts the period anew; a running countdown is replaced.
     */
    public void start() {
        mHandler.removeCallbacks(mTick);
        mRemaining = mDuration;
        showRemaining();
        mHandler.postDelayed(mTick, 1000);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    private void showRemaining() {
        setText(String.valueOf(mRemaining));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
