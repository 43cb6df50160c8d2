// Stand-in (working) for the pull-to-refresh library's PullToRefreshBase: wraps a scrolling view,
// turns a drag down at its top (or up at its bottom) past a threshold into a refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;
    private float mDownY;
    private int mDrag; // 0 none, 1 pulling down at the top, -1 pulling up at the bottom

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inner view takes the layout's attributes (divider, columns...); its padding only.
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setVisibility(VISIBLE);
        setPadding(0, 0, 0, 0);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThreshold = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** Children written inside the tag in layout XML go into the wrapped view (e.g. a ScrollView). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != mRefreshableView && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
        mListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
        mListener = null;
    }

    /** Shows the refreshing state and runs the pull-down listener, as a pull at the top does. */
    public final void setRefreshing(boolean doScroll) {
        if (!mRefreshing) {
            refresh(true);
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    private void refresh(boolean fromStart) {
        mRefreshing = true;
        if (mListener != null) {
            mListener.onRefresh(this);
        } else if (mListener2 != null && fromStart) {
            mListener2.onPullDownToRefresh(this);
        } else if (mListener2 != null) {
            mListener2.onPullUpToRefresh(this);
        }
    }

    /** Starts a drag when the finger moves down at the top, or up at the bottom in BOTH mode. */
    private boolean checkDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == 0 && !mRefreshing) {
            float dy = ev.getY() - mDownY;
            int slop = mThreshold / 8;
            if (dy > slop && mMode != Mode.DISABLED && !mRefreshableView.canScrollVertically(-1)) {
                mDrag = 1;
            } else if (dy < -slop && mMode == Mode.BOTH && !mRefreshableView.canScrollVertically(1)) {
                mDrag = -1;
            }
        }
        return mDrag != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean dragging = checkDrag(ev);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    mRefreshableView.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRefreshableView.setTranslationY(0);
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mThreshold) {
                    refresh(mDrag > 0);
                }
                mDrag = 0;
                break;
            default:
                break;
        }
        return mMode != Mode.DISABLED;
    }
}
