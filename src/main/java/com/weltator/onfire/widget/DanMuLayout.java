/*
 * Scrolls queued comments across three horizontal lanes. A single-thread scheduler wakes once a
 * second, picks a lane and, if that lane is free, posts a message to a Handler. On the Handler's
 * thread the next comment is taken from the front of a shared list, inflated into that lane's
 * container, animated through its right margin and removed at the end. Three volatile flags are
 * read by the scheduler thread and written on the Handler's thread, and they keep each lane to one
 * entering item at a time.
 */
package com.weltator.onfire.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.R;
import com.weltator.onfire.model.Comment;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DanMuLayout extends RelativeLayout {

    /**
     * True from the moment an item is claimed for lane 0 until that item's right margin first
     * turns positive. It is volatile because the scheduler thread reads it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private volatile boolean lane0Busy = false;

    @SuppressWarnings("FieldCanBeLocal")
    private volatile boolean lane1Busy = false;

    @SuppressWarnings("FieldCanBeLocal")
    private volatile boolean lane2Busy = false;

    /**
     * Receives item clicks. It may stay null, and then clicks are ignored.
     */
    private CommentCallback commentCallback;

    @SuppressWarnings("FieldCanBeLocal")
    private ScheduledExecutorService scheduler;

    public DanMuLayout(Context context) {
        this(context, null);
    }

    public DanMuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanMuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_dan_mu, this);

        oneContainer = (RelativeLayout) findViewById(R.id.dan_mu_one_container);
        twoContainer = (RelativeLayout) findViewById(R.id.dan_mu_two_container);
        threeContainer = (RelativeLayout) findViewById(R.id.dan_mu_three_container);
        // Captured once here and used as both the scroll distance and the speed base for every
        // item.
        screenWidth = ScreenUtils.getScreenWidth(context);

        // The scheduler starts as soon as the view is built. The handler and the comment list are
        // field initializers, which Java runs before this body, so both exist when the first tick
        // fires one second later.
        startAutoDisplay();
    }

    private void startAutoDisplay() {
        scheduler= Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Math.random() * 10 truncates to 0..9, and % 3 maps four of those values to lane
                // 0 and three each to lanes 1 and 2. Lane 0 is therefore picked about 40% of the
                // time, against 30% for each of the other lanes.
                int lane = ((int) (Math.random() * 10)) % 3;
                // This is a cheap early check on the scheduler thread. setDanMuItemData checks
                // again on the Handler's thread, because the flag can change between the post and
                // its handling.
                if (!isRowBusy(lane)) {
                    Message message = handler.obtainMessage();
                    message.arg1 = lane;
                    handler.sendMessage(message);
                }
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }


    /**
     * Replaces the whole pending queue. Items already on screen keep scrolling.
     */
    public void setCommentData(List<Comment> data) {
        comments.clear();
        comments.addAll(data);
    }

    /**
     * Inserting at index 0 puts these comments ahead of the queued ones, so they are shown next,
     * in the order given.
     */
    public void setNewestData(List<Comment> data) {
        comments.addAll(0, data);
    }

    /**
     * With an empty queue or a lane still busy nothing happens. Otherwise the lane is marked
     * busy before the item exists, and the scroll animator frees it once the item has fully come
     * in.
     */
    private void setDanMuItemData(final int lane) {

        if (comments.size() == 0 || isRowBusy(lane)) {
            return;
        }

        // The list works as a queue: each item consumes its comment, so a comment is shown once
        // unless it is queued again.
        final Comment comment = comments.remove(0);

        final RelativeLayout container = getContainer(lane);

        // The lane is marked busy before inflation and layout. This keeps a later tick from
        // starting a second item in the lane while this one still waits for its first layout pass.
        setRowBusy(lane, true);

        final RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_dan_mu_item, container, false);
        final TextView content = (TextView) itemView.findViewById(R.id.dan_mu_item_content);
        final SimpleDraweeView avatar = (SimpleDraweeView) itemView.findViewById(R.id.dan_mu_item_avatar);
        content.setText(comment.content);
        if (!TextUtils.isEmpty(comment.user.avatar)) {
            int imageSize = DensityUtils.dpToPx(getContext(), 40);
            avatar.setImageURI(ImageUtils.toSizedUri(comment.user.avatar, imageSize, imageSize));
        }
        container.addView(itemView);
        // The item's width is only known after layout, so the animation is set up in the first
        // global layout callback.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                final int width = itemView.getWidth();
                final int endMargin = width + screenWidth;

                final MarginLayoutParams layoutParams = (MarginLayoutParams) itemView.getLayoutParams();

                layoutParams.rightMargin = -width;
                itemView.setLayoutParams(layoutParams);

                // This zero-duration animator only sets the margin to minus the width. Its end
                // callback then starts the real scroll.
                ValueAnimator animator = ValueAnimator.ofInt(0, -width);
                animator.setDuration(0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        layoutParams.rightMargin = animatedValue;
                        itemView.setLayoutParams(layoutParams);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ValueAnimator animator = ValueAnimator.ofInt(-width, endMargin);
                        // Duration is distance divided by a speed of one screen width per 4000 ms.
                        // With a 1080 px screen and a 300 px item, the margin moves from -300 to
                        // 1380, which is 1680 px, over 1680 / 0.27 ≈ 6222 ms. Every item therefore
                        // moves at the same speed whatever its width.
                        animator.setDuration((int) ((width + endMargin) / (screenWidth * 1.f / 4000)));
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int animatedValue = (int) animation.getAnimatedValue();
                                layoutParams.rightMargin = animatedValue;
                                itemView.setLayoutParams(layoutParams);
                                // free the lane once the item has fully entered the screen
                                if (animatedValue > 0 && itemView.getTag() == null) {
                                    // The tag records that this item has already freed its lane.
                                    // Later frames then cannot release the lane again after a
                                    // newer item has claimed it.
                                    itemView.setTag(new Object());
                                    setRowBusy(lane, false);
                                }
                            }
                        });
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                itemView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                container.removeView(itemView);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animator.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();

                // The listener must go after its first call. Each animation frame sets new layout
                // params and triggers another layout, so a listener left in place would start
                // another pair of animators on every pass.
                itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

        });
        // The lambda captures this item's comment, so a click reports the comment shown rather
        // than the current head of the queue.
        itemView.setOnClickListener(
                v -> notifyCommentClick(comment, v));
    }

    void notifyCommentClick(Comment comment, View view) {
        if (commentCallback != null) {
            commentCallback.onCommentClick(comment);
        }
    }

    public void setCommentCallBack(CommentCallback callBack) {
        commentCallback = callBack;
    }
    /**
     * It is created without a Looper argument, so it binds to the thread that constructs the view
     * and runs setDanMuItemData there. msg.arg1 carries the lane index, 0 to 2.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setDanMuItemData(msg.arg1);
        }
    };
    /**
     * Returns null for an index outside 0 to 2, which the random pick never produces.
     */
    private RelativeLayout getContainer(int lane) {
        RelativeLayout result = null;
        switch (lane) {
            case 0:
                result = oneContainer;
                break;
            case 1:
                result = twoContainer;
                break;
            case 2:
                result = threeContainer;
                break;
            default:
                break;
        }
        return result;
    }

    private void setRowBusy(int lane, boolean busy) {
        switch (lane) {
            case 0:
                lane0Busy = busy;
                break;
            case 1:
                lane1Busy = busy;
                break;
            case 2:
                lane2Busy = busy;
                break;
            default:
                break;
        }
    }

    private boolean isRowBusy(int lane) {
        boolean result = false;
        switch (lane) {
            case 0:
                result = lane0Busy;
                break;
            case 1:
                result = lane1Busy;
                break;
            case 2:
                result = lane2Busy;
                break;
            default:
                break;
        }
        return result;
    }


    private int screenWidth;
    List<Comment> comments = new ArrayList<>();

    public interface CommentCallback {
        void onCommentClick(Comment comment);
    }

    /**
     * shutdown stops future ticks but does not touch messages already posted to the handler, so
     * one more item can still appear after this call.
     */
    public void stop() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    RelativeLayout oneContainer;
    RelativeLayout twoContainer;
    RelativeLayout threeContainer;

    /**
     * Empties all lanes at once. The queue and the busy flags are left as they are.
     */
    public void clearAll() {
        oneContainer.removeAllViews();
        twoContainer.removeAllViews();
        threeContainer.removeAllViews();
    }
}
