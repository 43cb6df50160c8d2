/*
 * Runs a 60-second resend countdown on a text view. A start message records the start time, and
 * the handler then sends itself an update every second. Each update passes the elapsed whole
 * seconds to updateCountdown, which shows the seconds left and re-enables the view when they run
 * out.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.ref.WeakReference;

@SuppressWarnings({"JavaDoc", "UnusedDeclaration"})
public class GetCodeTextView extends TextView {

    public GetCodeTextView(Context context) {
        this(context, null);
    }

    public GetCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetCodeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startCountdown() {
        handler.sendEmptyMessage(CountdownHandler.COUNTDOWN_START);
    }

    // The remaining time comes from the wall clock, not from counting ticks, so after 1 s the view
    // shows 59. The view stays enabled during the first second, because only this method disables
    // it. If a late tick lands past 60 s, the else branch still re-enables the view.
    private void updateCountdown(long time) {
        if (time <= 60) {
            this.setEnabled(false);
            time = 60 - time;
            if (time == 0) {
                this.setEnabled(true);
                this.setText("重发");
            } else {
                this.setText("重发(" + String.valueOf(time) + ")");
                handler.sendEmptyMessageDelayed(CountdownHandler.COUNTDOWN_UPDATE, 1000);
            }
        } else {
            this.setEnabled(true);
            this.setText("重发");
        }
    }

    private CountdownHandler handler = new CountdownHandler(this);

    static class CountdownHandler extends Handler {

        /**
         * The handler reaches the view only through a weak reference, so queued delayed messages
         * do not keep a discarded view reachable. Once the reference is cleared, no further update
         * is scheduled and the chain ends.
         */
        WeakReference<GetCodeTextView> viewRef;
        static final int COUNTDOWN_START = 2;
        static final int COUNTDOWN_UPDATE = 1;

        private long startTime;

        CountdownHandler(GetCodeTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNTDOWN_START:
                    startTime = System.currentTimeMillis();
                    this.sendEmptyMessageDelayed(COUNTDOWN_UPDATE, 1000);
                    break;
                case COUNTDOWN_UPDATE:
                    if (viewRef != null) {
                        GetCodeTextView view = viewRef.get();
                        if (view != null) {
                            view.updateCountdown((System.currentTimeMillis() - startTime) / 1000);
                        }
                    }
                    break;
            }
        }

    }
}
