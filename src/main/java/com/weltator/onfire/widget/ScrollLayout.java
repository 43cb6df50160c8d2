/*
 * Horizontal pager that measures its children at its own exact width, lays them side by side, and
 * scrolls so that one child fills the view at a time. Finger drags move the content directly in
 * onTouchEvent. On release, either the fling velocity or the nearest page picks a target, and
 * snapToScreen animates to it with the Scroller, whose steps computeScroll applies frame by frame.
 * onInterceptTouchEvent claims mostly horizontal drags from the children and shares the last touch
 * point with onTouchEvent. When the parent holds a ViewGroup tagged "scroller", it keeps one
 * ImageView dot per page whose selected image follows currentScreen, and a listener hears page
 * changes and edge flings.
 */
package com.weltator.onfire.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

import com.weltator.onfire.R;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.DensityUtils;

public class ScrollLayout extends ViewGroup {

    /**
     * onScreenChanged fires only from snapToScreen, after an animated move changes currentScreen.
     * onScrollEdgeReached fires on a fling past the first page (false) or the last page (true).
     */
    public static interface OnScrollEventListener {
        public void onScreenChanged(int screenNum);

        public void onScrollEdgeReached(boolean isEnd);
    }

    /**
     * Index of the page shown or being animated to. snapToScreen and setToScreen write it, and
     * onMeasure scrolls back to it.
     */
    private int currentScreen;
    private int initialScreen = 0;

    private Drawable indicatorDrawable;
    private int unselectedIndicatorRes = R.drawable.page_circle_selected;
    private int selectedIndicatorRes = R.drawable.page_circle_selected;

    private OnScrollEventListener scrollListener;

    private float lastTouchX;// onTouchEvent里面用到的上次触摸点的X坐标
    private float lastTouchY;
    private Scroller scroller;
    /**
     * 0 while idle, and 1 once a horizontal drag or a running scroll animation has been detected.
     * While it is 1, onInterceptTouchEvent takes every move event.
     */
    private int touchState = 0;
    private VelocityTracker velocityTracker;
    /**
     * Minimum finger travel in pixels, scaled for screen density, before a move counts as a drag.
     */
    private int touchSlop;
    /**
     * Total width of the visible children, written in onLayout and read by onDraw.
     */
    private int contentWidth = 0;
    /**
     * Number of pages added through addView. It also serves as the index of the dot being created,
     * so the dot whose index equals currentScreen starts out selected.
     */
    private int pageCount = 0;
    private Context context;
    /**
     * When true, a fling past the last page leaves the content where the finger released it
     * instead of snapping back.
     */
    private boolean scrollEndStop;
    private boolean useSuperTouch = false;
    /**
     * When true, snapToScreen wraps out-of-range targets to the other end instead of clamping
     * them.
     */
    private boolean cycling = false;

    public void setOnScrollEventListener(OnScrollEventListener onScrollStateListener) {
        this.scrollListener = onScrollStateListener;

    }

    public void setScrollEndStop(boolean stop) {
        this.scrollEndStop = stop;
    }

    public void setIndicatorImages(int unselectedIndicatorRes, int selectedIndicatorRes) {
        this.unselectedIndicatorRes = unselectedIndicatorRes;
        this.selectedIndicatorRes = selectedIndicatorRes;
    }

    /**
     * Only the one-argument addView is overridden, so children added through other overloads get
     * no dot and are not counted. Any exception, including the one thrown when the layout has no
     * parent yet, is logged and leaves pageCount unchanged.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        try {
            // The dot row is looked up by tag among the parent's descendants on every call, not
            // cached.
            ViewGroup indicator = (ViewGroup) ((View) getParent()).findViewWithTag("scroller");
            if (indicator != null) {
                ImageView imageView = new ImageView(context);
                // Example: with currentScreen 0, the first added page gets the selected image and
                // every later page gets the unselected one.
                imageView.setImageDrawable(context.getResources().getDrawable(
                        (pageCount == currentScreen ? selectedIndicatorRes : unselectedIndicatorRes)));
                // 7 dp of padding on each side spaces the dots apart.
                imageView.setPadding(DensityUtils.dpToPx(getContext(), 7.0F), 0, DensityUtils.dpToPx(getContext(), 7.0F), 0);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                indicator.addView(imageView);
            }
            pageCount++;
        } catch (Exception e) {
            Logger.debugEvent("ScrollLayout", "ScrollLayout addView Exception:" + e.getMessage());
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        ViewGroup indicator = (ViewGroup) ((View) getParent()).findViewWithTag("scroller");
        // Dots and pageCount are cleared only when the dot row is found. currentScreen keeps its
        // old value.
        if (indicator != null) {
            indicator.removeAllViews();
            pageCount = 0;
        }
    }

    public void setCycling(boolean cycling) {
        this.cycling = cycling;
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.scroller = new Scroller(context);
        // initialScreen is 0, so a new layout starts on the first page.
        this.currentScreen = initialScreen;

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    // 需要复写的方法，逻辑，是给每一个子View按照正确的顺序填好位置,内容长度
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are placed left to right at y 0, each at its measured size, and GONE children
        // take no space. Example: three visible 1080 px pages get lefts of 0, 1080 and 2160, and
        // contentWidth becomes 3240.
        int childLeft = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);

            if (childView.getVisibility() != View.GONE) {
                final int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
        contentWidth = childLeft;
    }

    // 要求宽度为精确值，测量所有子View，并滚动到当前页
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a default measured size, which stays unless the height is replaced
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);// 得到模式
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);// 得到模式
        final int width = MeasureSpec.getSize(widthMeasureSpec);// 得到尺寸

        if (widthMode != MeasureSpec.EXACTLY) {// 检测模式
            throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }
        final int childCount = getChildCount();
        // Each child receives this layout's own specs, so with an exact width every page is
        // exactly as wide as the layout.
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            // 测量每个子View,children
            childView.measure(widthMeasureSpec, heightMeasureSpec);

        }
        // Re-aligning on every measure keeps the current page in view after a size change. It also
        // corrects setToScreen calls made before layout, when getWidth was 0 and the scroll landed
        // at 0.
        scrollTo(currentScreen * width, 0);// 跳到应该在的屏幕位置,View们接下来怎么排版是onLayout的事情

        // Height then follows the first child. With no children, the height from super.onMeasure
        // is kept.
        if (heightMode != MeasureSpec.EXACTLY && childCount > 0) {// 如果高度测量不是具体数值
            // 设置好新得到的测量值给自己
            this.setMeasuredDimension(width, getChildAt(0).getMeasuredHeight());
        }

    }

    /**
     * When indicatorDrawable is set, it is drawn behind the children and pans across as the pages
     * scroll.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (indicatorDrawable == null) {
            return;
        }

        final int scrollX = getScrollX();
        final int scrollY = getScrollY();

        final int width = getMeasuredWidth();

        // progress is the passed fraction of the scrollable range, clamped to 0..1. Example:
        // contentWidth 3240, width 1080 and scrollX 1080 give 1080 / 2160 = 0.5. A 1500 px wide
        // drawable then gets offsetDistance (1500 - 1080) * 0.5 = 210 and bounds -210..1290, so it
        // moves more slowly than the pages.
        final float progress = Math.max(0, Math.min((float) getScrollX() / (float) (contentWidth - width), 1));
        int offsetDistance = (int) ((indicatorDrawable.getIntrinsicWidth() - width) * progress);
        // A drawable narrower than the view is stretched to fill it and does not pan.
        if (indicatorDrawable.getIntrinsicWidth() < width) {
            indicatorDrawable.setBounds(0, 0, width, getMeasuredHeight());
        } else {
            indicatorDrawable.setBounds(-offsetDistance, 0, -offsetDistance + indicatorDrawable.getIntrinsicWidth(),
                    getMeasuredHeight());
        }
        // The canvas arrives shifted by the scroll offset, so translating by scrollX and scrollY
        // pins the drawable to the view. The translation is undone afterwards so later drawing is
        // unaffected.
        if ((scrollX | scrollY) == 0) {
            indicatorDrawable.draw(canvas);
        } else {
            canvas.translate(getScrollX(), getScrollY());
            indicatorDrawable.draw(canvas);
            canvas.translate(-getScrollX(), -getScrollY());
        }
    }

    /**
     * 根据手指滚动的距离判断应该移动到哪个屏幕
     */
    public void snapToDestination() {
        // 获得屏幕宽度
        final int screenWidth = getWidth();
        // 根据移动的距离判断所在屏幕(即当前屏幕该页)
        final int destScreen = (getScrollX() + screenWidth / 2) < 0 ? -1 : (getScrollX() + screenWidth / 2) / screenWidth;
        // 跳到该页
        snapToScreen(destScreen);
    }

    /**
     * 平滑移动，由当前屏幕移动到应该在的屏幕
     *
     * @param whichScreen 目标页
     */
    public void snapToScreen(int whichScreen) {
        // get the valid layout page
        if (cycling) {
            // With cycling, a target past the last page becomes 0 and a negative target becomes
            // the last page.
            if (whichScreen > getChildCount() - 1) {// 如果开始移动的屏幕比子View长度还大
                whichScreen = 0;// 回到起始屏幕
            }
            if (whichScreen < 0) {
                whichScreen = getChildCount() - 1;
            }
        } else {
            // Otherwise the target is clamped. Example: with 4 pages, 5 becomes 3 and -1 becomes
            // 0.
            whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        }

        // 当前位置不在目标页时才滚动
        if (getScrollX() != (whichScreen * getWidth())) {

            // Example: a 300 px delta takes 600 ms, while a full 1080 px page would take 2160 ms
            // and is capped at 1000.
            final int delta = whichScreen * getWidth() - getScrollX();
            // 时长与距离成正比，最长1秒
            int duration = Math.min(Math.abs(delta) * 2, 1000);
            // 缓慢地移动到指定位置
            scroller.startScroll(getScrollX(), 0, delta, 0,duration);

            // Dots, currentScreen and the listener update only when the scroll position differs
            // from the target, so re-snapping to a page already in place fires no callback. If a
            // dot update throws, the error is logged, currentScreen keeps its old value, and the
            // started scroll still runs.
            try {
                ViewGroup indicator = (ViewGroup) ((View) getParent()).findViewWithTag("scroller");
                if (indicator != null) {
                    View oldDot = indicator.getChildAt(currentScreen);
                    if (oldDot != null) {
                        ((ImageView) oldDot).setImageResource(unselectedIndicatorRes);
                    }
                    ((ImageView) indicator.getChildAt(whichScreen)).setImageResource(selectedIndicatorRes);
                }

                // 更改当前屏幕
                currentScreen = whichScreen;
                if (scrollListener != null) {
                    scrollListener.onScreenChanged(whichScreen);
                }
            } catch (Exception e) {
                Logger.debugEvent("ScrollLayout", "ScrollLayout snapToScreen Exception:" + e.getMessage());
            }

            // invalidate -- 使View树在下一个请求圖形被处理时无效
            invalidate();

        }

    }

    /**
     * 直接设置到某一页
     */
    public void setToScreen(int whichScreen) {
        // Jumps without animation or a listener callback, and always clamps, even with cycling on.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));

        // This dot update has no try around it, so the dot row needs children at both the old and
        // the new index.
        ViewGroup indicator = (ViewGroup) ((View) getParent()).findViewWithTag("scroller");
        if (indicator != null) {
            ((ImageView) indicator.getChildAt(currentScreen)).setImageResource(unselectedIndicatorRes);
            ((ImageView) indicator.getChildAt(whichScreen)).setImageResource(selectedIndicatorRes);
        }

        currentScreen = whichScreen;
        scrollTo(whichScreen * getWidth(), 0);
    }

    /**
     * 获得当前屏幕
     */
    public int getCurScreen() {
        return currentScreen;
    }

    /**
     * Called during drawing. Each call advances the Scroller to the current time, scrolls there
     * and requests another frame, so an animation started in snapToScreen runs until
     * computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        // 在绘制自己时同时计算一次新的滚动位移
        // startScroll方法就只是计算出了一系列滚动的位置，在invalidate后 会触发draw->computeScroll
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Runs once this layout owns the touch stream, either because onInterceptTouchEvent claimed it
     * or because no child took the down event. With useSuperTouch false it returns true, keeping
     * the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        if (useSuperTouch) {
            result = super.onTouchEvent(event);
        } else {
            // The tracker is obtained on the first event of a gesture and recycled on up or
            // cancel, so each gesture starts with fresh samples.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            // 添加手指滑动事件
            velocityTracker.addMovement(event);

            final int action = event.getAction();
            final float x = event.getX();
            final float y = event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("ScrollLayout", "event down!");
                    // 如果还没滑完，就中断
                    if (!scroller.isFinished()) {
                        // Stopping the animation lets the finger catch a page mid-flight. The
                        // scroll stays wherever the animation had reached.
                        scroller.abortAnimation();
                    }
                    // 记录触摸点坐标
                    lastTouchX = x;
                    lastTouchY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 这里处理是写onTouchEvent里面的滑动逻辑处理根据用户滑动事件来scrollBy
                    final int deltaX = (int) (lastTouchX - x);// 本次移动的距离并scrollBy
                    // 更新触摸点坐标
                    lastTouchX = x;
                    lastTouchY = y;
                    // 根据本次位移，调用系统移动接口
                    scrollBy(deltaX, 0);
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("ScrollLayout", "event : up");
                    // 需要切换为下一页
                    // 需要切换为上一页
                    // 都不需要需要切换，则滚动到当前页
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // 以每秒像素为单位计算速度
                    velocityTracker.computeCurrentVelocity(1000);
                    // 水平速度，>0向右，<0向左
                    final int velocityX = (int) velocityTracker.getXVelocity();
                    Log.i("ScrollLayout", "velocityX:" + velocityX);
                    // The fling threshold is 600 px/s. A positive velocity means the finger moved
                    // right, toward the previous page.
                    if (velocityX > 600) {
                        Log.i("ScrollLayout", "snap left");
                        // 不是第一页则前往前一页
                        if (currentScreen > 0) {
                            snapToScreen(currentScreen - 1);
                        } else if (currentScreen == 0) {
                            // A fast rightward fling on the first page reports the start edge and
                            // then settles back on the nearest page.
                            if (scrollListener != null) {
                                scrollListener.onScrollEdgeReached(false);
                            }

                            snapToDestination();// 回到最近的页
                        }
                    } else if (velocityX < -600) {
                        Log.i("ScrollLayout", "snap right");
                        // A leftward fling moves to the next page. On the last page it reports the
                        // end edge instead, and with scrollEndStop set it leaves the content where
                        // it was released.
                        if (currentScreen < (getChildCount() - 1)) {
                            snapToScreen(currentScreen + 1);
                        } else if (currentScreen == (getChildCount() - 1)) {

                            if (scrollListener != null) {
                                scrollListener.onScrollEdgeReached(true);
                            }

                            if (!scrollEndStop) {
                                snapToDestination();// 回到最近的页
                            }
                        }
                    } else {
                        // A slow release picks the page holding the view's centre: (scrollX +
                        // width / 2) / width. Example: width 1080 and scrollX 1700 give 2240 /
                        // 1080 = 2, while scrollX 1500 gives 2040 / 1080 = 1. A sum below 0 yields
                        // -1, which snapToScreen clamps to 0 or, with cycling, wraps to the last
                        // page.
                        snapToDestination();// 回到最近的页
                    }

                    // 滑动结束后，释放掉VelocityTracker
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }

                    touchState = 0;
                    break;
                // A cancelled gesture has no release velocity, so it just settles on the nearest
                // page.
                case MotionEvent.ACTION_CANCEL:
                    snapToDestination();// 回到最近的页
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                    touchState = 0;
                    break;
            }
        }
        return result;
    }

    /**
     * 拦截水平滑动，避免与子View的触摸事件冲突
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Log.i("ScrollLayout", "onInterceptTouchEvent-slop:" + touchSlop);
        // Returning true takes the gesture away from the children, and later events go to
        // onTouchEvent.
        boolean result = true;
        if (useSuperTouch) {
            result = super.onInterceptTouchEvent(event);
        } else {
            final int action = event.getAction();
            // Once a drag is detected, every further move is claimed without checking the slop
            // again.
            if (action == MotionEvent.ACTION_MOVE && touchState != 0) {
                return true;
            }
            final float x = event.getX();
            final float y = event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 记录坐标
                    lastTouchX = x;
                    lastTouchY = y;
                    // 记录是否是滑动或者Flinging
                    touchState = scroller.isFinished() ? 0 : 1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // lastTouchX and lastTouchY stay at the down point here, so the first move
                    // handled by onTouchEvent scrolls by the whole distance since the down.
                    // Example: with touchSlop 24, a move of 30 px sideways and 20 px down is
                    // claimed, while 30 px sideways and 40 px down stays with the child.
                    final int xDiff = (int) Math.abs(lastTouchX - x);
                    if (xDiff > touchSlop) {
                        int yDiff = (int) Math.abs(lastTouchY - y);
                        if (yDiff <= xDiff) {
                            touchState = 1;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Up or cancel clears the drag state, so the next gesture starts idle.
                    touchState = 0;
                    break;
            }
            if (touchState == 0) {
                result = false;
            }
        }
        return result;
    }

}
