/*
 * Runs a single daily quiz screen: the user pulls a header down to start, answers a timed
 * multiple-choice question, and can then see the right answer or open a menu to discuss, share or
 * visit the mall. onCreate binds views and calls loadAnswer, which fetches game info; if the user
 * has already taken part the panels collapse at once, otherwise a pull past 50dp by a logged-in
 * user triggers the same slideUpPanels animation. The end of that animation starts the countdown
 * and loads the question, which showAnswerContent turns into option buttons. hasSubmitted is the
 * flag that the countdown, submit, option selection and discuss paths read and set, and
 * popupShowing limits the menu to one instance at a time.
 */
package com.weltator.onfire.ui.news.answer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.QuizResponse;
import com.weltator.onfire.model.ResultResponse;
import com.weltator.onfire.model.VideoResponse;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Views are bound by ButterKnife into the package-private fields below, which the generated binder
 * assigns directly; the remaining fields carry quiz state shared between network callbacks,
 * animator listeners and the touch listener.
 */
public class AnswerActivity extends BaseActivity
{
    /**
     * Set to this in onCreate and used wherever a Context or Activity is needed from inside
     * anonymous callbacks.
     */
    private Activity hostActivity;

    /**
     * Created lazily on the first share tap in onShareClick and reused after that.
     */
    private ShareDialog shareHelper;

    /**
     * Created only in startCountdown, and only when the user has not yet submitted; submitAnswer
     * cancels it after a successful answer.
     */
    private ValueAnimator countdownAnimator;

    /**
     * Injected in onCreate before loadAnswer runs, since loadAnswer issues its first request
     * through this service.
     */
    @Inject ApiService apiService;
    @Inject AppSettings userSession;

    /**
     * Read from the intent extra "id" in onCreate; it identifies the game in every request and in
     * the share link.
     */
    private String answerId = "";
    /**
     * 答题时间
     */
    private int timeLimit = 0;
    //================控件===================
    @Bind(R.id.answer_menu_left) TextView mMenuLeft;

    @Bind(R.id.answer_top_container) TextView mTopContainer;
    @Bind(R.id.answer_title) TextView mTitleText;
    @Bind(R.id.answer_th) TextView mThText;
    @Bind(R.id.answer_image_container) RelativeLayout mImageContainer;
    @Bind(R.id.answer_image) SimpleDraweeView mAnswerImage;
    @Bind(R.id.answer_triangle) ImageView mTriangleImage;
    @Bind(R.id.answer_status) TextView mStatusText;
    @Bind(R.id.answer_status_start) TextView mStatusStartText;
    @Bind(R.id.answer_triangle_container) RelativeLayout mTriangleContainer;
    @Bind(R.id.answer_all_container) RelativeLayout mAllContainer;

    @Bind(R.id.answer_content_container) ViewGroup mAnswerContentContainer;
    @Bind(R.id.answer_submit) Button mAnswerSubmit;
    @Bind(R.id.answer_answer_right) TextView mRightAnswerText;
    @Bind(R.id.answer_answer_des) TextView mAnswerDesText;
    @Bind(R.id.answer_popup_menu) TextView mPopupWindowMenuShow;

    @Bind(R.id.answer_answer_image) SimpleDraweeView mAnswerContentImage;
    @Bind(R.id.answer_item_container) LinearLayout mAnswerItemContainer;
    @Bind(R.id.answer_answer) TextView mAnswerText;
    @Bind(R.id.answer_time) TextView mTimeText;
    @Bind(R.id.answer_time_container) RelativeLayout mAnswerTimeContainer;
    @Bind(R.id.answer_ruler_icon) ImageView mRulerImage;


    /**
     * Wires the menu and ruler click listeners, requests the game info, and records the starting
     * geometry of the top and triangle containers that the pull gesture and snap-back animation
     * compare against.
     */
    private void loadAnswer()
    {
        //============点击事件==========
        mMenuLeft.setOnClickListener(AnswerClickListener.create(this));
        //============从服务器获取问答信息===================
        apiService.getDayGameInfo(answerId).enqueue(new ApiCallback<VideoResponse>()
        {
            // On success fills the header, stores the time limit, and copies isParted into
            // hasSubmitted before anything else reads it; a failed response leaves the screen
            // without the pull listener, so nothing further happens.
            @Override public void handleResponse(ApiResponse<VideoResponse> response)
            {
                if (response.isSuccessful())
                {
                    VideoResponse video = response.getData();
                    VideoResponse.VideoInfo detail = video.data;
                    mTitleText.setText(detail.name);
                    mThText.setText(detail.summary);
                    timeLimit = detail.seconds;
                    if (!TextUtils.isEmpty(detail.thumb)) mAnswerImage.setImageURI(Uri.parse(detail.thumb));
                    hasSubmitted = detail.isParted;
                    // A user who already took part skips the pull gesture: the panels collapse
                    // right away, which in turn loads and shows the stored answer.
                    if (detail.isParted)
                    {
                        slideUpPanels();
                    }
                    else
                    {
                        // Only unanswered games get the pull listener; slideUpPanels removes it
                        // again once the panels collapse.
                        mAllContainer.setOnTouchListener(touchListener);
                    }
                }
            }
        });
        //===========获得起始位置===================
        mTopContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    // Runs after the first layout pass, when the margins and bottom edge are real;
                    // the listener removes itself so later layouts do not overwrite the original
                    // values with values changed by a pull.
                    @Override public void onGlobalLayout()
                    {
                        ViewGroup.MarginLayoutParams params =
                                (ViewGroup.MarginLayoutParams) mTopContainer.getLayoutParams();
                        topOriginalMargin = params.bottomMargin;
                        topContainerBottom = mTopContainer.getBottom();
                        mTopContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
        mTriangleContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    // Same one-shot capture for the triangle container; triangleOriginalMargin is
                    // the target the snap-back animation returns to.
                    @Override public void onGlobalLayout()
                    {
                        ViewGroup.MarginLayoutParams params =
                                (ViewGroup.MarginLayoutParams) mTriangleContainer.getLayoutParams();
                        triangleOriginalMargin = params.topMargin;
                        triangleBottom = mTriangleContainer.getBottom();
                        triangleTop = mTriangleContainer.getTop();
                        mTriangleContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
        mRulerImage.setOnClickListener(AnswerViewClickListener.create(this));
    }

    /**
     * Order matters here: the layout must be set before ButterKnife.bind can find views, and
     * injection must happen before loadAnswer uses apiService. getStringExtra returns null when
     * the intent has no "id" extra.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        hostActivity = this;
        answerId = getIntent().getStringExtra("id");
        AppComponentProvider.getComponent().inject(this);
        ButterKnife.bind(this);
        loadAnswer();
    }

    //=======菜单按钮===================

    final void onBackClick(View v)
    {
        finish();
    }

    /**
     * Opens the default article through the router, using the host activity as context.
     */
    void onRulesClick(View v)
    {
        IntentRouter.openDefaultArticle(hostActivity);
    }

    //====================下拉效果实现===================
    private float touchStartY = 0;
    /**
     * Captured once by the layout listeners in loadAnswer; topContainerBottom is the baseline the
     * pull distance is measured from.
     */
    private int topContainerBottom = 0, triangleTop = 0, triangleBottom = 0;
    /**
     * Margins from the first layout, used as the end values when a short pull is released and the
     * panels spring back.
     */
    private int topOriginalMargin = 0, triangleOriginalMargin = 0;

    /**
     * Collapses the header into a compact bar and moves the image and text into it, all over 1000
     * ms. It disables the pull gesture first so a second trigger cannot start while the animators
     * run.
     */
    private void slideUpPanels()
    {
        mRulerImage.setVisibility(View.GONE);
        mAllContainer.setOnTouchListener(null);
        // The local name shadows the field of the same name. This drives View.setBottom directly
        // rather than layout params; together with the next animator both the top and bottom of
        // the triangle container end at 100dp, so its height shrinks to zero there.
        ObjectAnimator triangleBottom = ObjectAnimator.ofInt(mTriangleContainer, "bottom", mTriangleContainer.getBottom(), DensityUtils.dpToPx(hostActivity, 100));
        triangleBottom.setDuration(1000);
        triangleBottom.start();
        ObjectAnimator triangleTop = ObjectAnimator.ofInt(mTriangleContainer, "top", mTriangleContainer.getTop(), DensityUtils.dpToPx(hostActivity, 100));
        triangleTop.setDuration(1000);
        triangleTop.start();
        // The top container's bottom edge moves to 100dp; only this animator carries the end
        // listener, so the countdown and the answer request start once the collapse finishes.
        ObjectAnimator container = ObjectAnimator.ofInt(mTopContainer, "bottom", mTopContainer.getBottom(), DensityUtils.dpToPx(hostActivity, 100));
        container.setDuration(1000);
        container.addListener(new Animator.AnimatorListener()
        {
            @Override public void onAnimationStart(Animator animation)
            {

            }

            @Override public void onAnimationEnd(Animator animation)
            {
                startCountdown();
                loadAnswerResult();
            }

            @Override public void onAnimationCancel(Animator animation)
            {

            }

            @Override public void onAnimationRepeat(Animator animation)
            {

            }
        });
        container.start();
        // Translation of -top plus 25dp puts the container's top edge 25dp below its parent's top;
        // for example with a top of 300px and a density of 3 (25dp = 75px) the value is -225 and
        // the container lands at 75px.
        ObjectAnimator imageY = ObjectAnimator.ofFloat(mImageContainer, "translationY", -mImageContainer.getTop() + DensityUtils.dpToPx(hostActivity, 25));
        imageY.setDuration(1000);
        imageY.start();
        // Same idea horizontally: the container's left edge ends 10dp from the parent's left edge.
        ObjectAnimator imageX = ObjectAnimator.ofFloat(mImageContainer, "translationX", -mImageContainer.getLeft() + DensityUtils.dpToPx(hostActivity, 10));
        imageX.setDuration(1000);
        imageX.start();
        // Deferred to the next layout pass so getTop and getLeft reflect the title after its text
        // was set; translationY of -top lifts it to the parent's top, and translationX shifts it
        // right by its left offset minus 10dp (left 30px with 10dp = 30px gives 0).
        mTitleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override public void onGlobalLayout()
            {
                ObjectAnimator titleY = ObjectAnimator.ofFloat(mTitleText, "translationY", -mTitleText.getTop());
                titleY.setDuration(1000);
                titleY.start();
                ObjectAnimator titleX = ObjectAnimator.ofFloat(mTitleText, "translationX", mTitleText.getLeft() - DensityUtils.dpToPx(hostActivity, 10));
                titleX.setDuration(1000);
                titleX.start();
                mTitleText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mThText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override public void onGlobalLayout()
            {
                // Places the vertical centre of this text at 50dp: -top moves it to the top, +50dp
                // moves it down, and -height/2 centres it; for a 40px tall view the shift ends
                // with its midpoint exactly at 50dp.
                ObjectAnimator titleY = ObjectAnimator.ofFloat(mThText, "translationY", -mThText.getTop() + DensityUtils.dpToPx(hostActivity, 50) - mThText.getHeight() / 2);
                titleY.setDuration(1000);
                titleY.start();
                ObjectAnimator titleX = ObjectAnimator.ofFloat(mThText, "translationX", mThText.getLeft() - DensityUtils.dpToPx(hostActivity, 10));
                titleX.setDuration(1000);
                titleX.start();
                mThText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    //=================获取答案内容===========================
    String rightAnswer = "";
    /**
     * Filled together with rightAnswer from the reward response and displayed by showRightAnswer,
     * so both stay empty strings until that response succeeds.
     */
    String answerDescription = "";

    /**
     * Requests the question and correct answer for this game; on success it stores the right
     * answer and explanation, builds the question UI, and arms the menu button with a listener
     * made from the whole response.
     */
    private void loadAnswerResult()
    {
        apiService.takeDayGameReward(answerId).enqueue(new ApiCallback<QuizResponse>()
        {
            @Override public void handleResponse(ApiResponse<QuizResponse> response)
            {
                if (response.isSuccessful())
                {
                    rightAnswer = response.getData().detail.rightAnswer.title;
                    answerDescription = response.getData().detail.answerDesc;
                    showAnswerContent(response.getData().detail);
                    mPopupWindowMenuShow.setOnClickListener(AnswerOwnerClickListener.create(AnswerActivity.this, response));
                }
            }

            // Opens the popup menu for the quiz detail held in the given response.
            final void onOwnerClick(ApiResponse<QuizResponse> response, View v)
            {
                showPopupMenu(response.getData().detail);
            }
        });
    }

    //========================显示答题内容==========================
    private boolean hasSubmitted = false;

    /**
     * Shows the question image (animated images auto-play) or hides the image view when there is
     * no thumbnail, then adds one button per option. For an already answered game it marks the
     * user's choice, sets the submit label and reveals the right answer; otherwise it arms the
     * submit button.
     */
    private void showAnswerContent(QuizResponse.QuizDetail response)
    {
        mAnswerContentContainer.setVisibility(View.VISIBLE);
        //==================显示题目图片===========================
        if (!TextUtils.isEmpty(response.thumbUrl))
        {
            // Passing the old controller lets Fresco reuse it when the image view is updated.
            AbstractDraweeController controller =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(mAnswerContentImage.getController())
                            .setUri(Uri.parse(response.thumbUrl))
                            .setAutoPlayAnimations(true)
                            .build();
            mAnswerContentImage.setController(controller);
        }
        else
        {
            mAnswerContentImage.setVisibility(View.GONE);
        }
        for (int i = 0; i < response.answers.size(); i++)
        {
            LayoutInflater inflater = LayoutInflater.from(hostActivity);
            // Inflated with the container as parent but not attached, so the item's layout params
            // come from the container; the button inside is added on its own below.
            View answerView = inflater.inflate(R.layout.layout_answer_item_button, mAnswerItemContainer, false);
            Button answerButton = ((Button) answerView.findViewById(R.id.answer_answer_item));
            QuizResponse.QuizOption quizOption = response.answers.get(i);
            answerButton.setText(quizOption.title);
            // The option object rides on the button's tag; submitAnswer reads its id from the
            // selected button.
            answerButton.setTag(quizOption);
            mAnswerItemContainer.addView(answerButton);
            // Highlights the option the user chose earlier; response.userAnswer is only read when
            // hasSubmitted is true.
            if (hasSubmitted && quizOption.id.equals(response.userAnswer.answerId))
            {
                answerButton.setBackgroundResource(R.drawable.answer_item_button_select_bg);
                answerButton.setTextColor(Color.WHITE);
            }
            answerButton.setOnClickListener(AnswerButtonClickListener.create(this, answerButton));
        }
        if (!hasSubmitted)
        {
            mAnswerSubmit.setOnClickListener(AnswerTapListener.create(this));
        }
        else
        {
            // An answerId of "0" marks a submitted game with no chosen option, shown as not
            // answered with the selected background; any other id shows the submitted label.
            if ("0".equals(response.userAnswer.answerId))
            {
                mAnswerSubmit.setText("未回答");
                mAnswerSubmit.setBackgroundResource(R.drawable.answer_item_button_select_bg);
            }
            else
            {
                mAnswerSubmit.setText("已提交");
            }
        }
        mAnswerText.setText(response.content);
        if (hasSubmitted) showRightAnswer();
    }

    /**
     * Keeps a single selection: the previous button is reset to the unselected background with
     * black text before the new one is highlighted. Taps are ignored once hasSubmitted is true,
     * which the countdown also sets when time runs out.
     */
    void selectOption(Button item, View v)
    {
        if (!hasSubmitted)
        {
            if (selectedOption != null)
            {
                selectedOption.setBackgroundResource(R.drawable.answer_item_button_unselect_bg);
                selectedOption.setTextColor(Color.BLACK);
            }
            item.setBackgroundResource(R.drawable.answer_item_button_select_bg);
            item.setTextColor(Color.WHITE);
            selectedOption = item;
        }
    }

    /**
     * 选择的选项
     */
    private Button selectedOption;

    /**
     * Delegates submission to submitAnswer.
     */
    void onSubmitClick(View v)
    {
        submitAnswer();
    }

    /**
     * Sends the chosen option id for this game; with nothing chosen it shows a toast asking the
     * user to pick an answer and sends no request.
     */
    private void submitAnswer()
    {
        if (selectedOption == null)
        {
            ToastUtils.showToastMessage(hostActivity, "请选择一个答案");
            return;
        }
        QuizResponse.QuizOption option = ((QuizResponse.QuizOption) selectedOption.getTag());
        apiService.answerDayGame(answerId, option.id).enqueue(new ApiCallback<ResultResponse>()
        {
            // On success it shows the result dialog and the right answer, disables and relabels
            // the submit button, and stops the countdown. A failed response shows the server's
            // error message and leaves the button armed for a retry.
            @Override public void handleResponse(ApiResponse<ResultResponse> response)
            {
                if (response.isSuccessful())
                {
                    ResultResponse.ResultPayload result = response.getData().data;
                    showResultDialog(result);
                    showRightAnswer();
                    mAnswerSubmit.setOnClickListener(null);
                    mAnswerSubmit.setText("已提交");
                    // Checked because the countdown may already have reached 0; cancelling a
                    // running animator fires onAnimationCancel in startCountdown, which is where
                    // hasSubmitted becomes true after a successful answer.
                    if (countdownAnimator.isRunning()) countdownAnimator.cancel();
                }
                else
                {
                    ToastUtils.showToastMessage(hostActivity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * The dialog is centred, with a width of screen width minus 60dp and a height of 130dp; on a
     * 1080px wide screen at density 3 that is 900px by 390px.
     */
    private void showResultDialog(ResultResponse.ResultPayload result)
    {
        Dialog dialog = new Dialog(hostActivity, R.style.dialog_theme);
        dialog.setContentView(R.layout.layout_answer_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.getScreenWidth(hostActivity) - DensityUtils.dpToPx(hostActivity, 60), DensityUtils.dpToPx(hostActivity, 130));
        dialog.setCanceledOnTouchOutside(true);
        VdsAgent.showDialog(dialog);
        TextView title = ((TextView) dialog.findViewById(R.id.answer_dialog_title));
        TextView content = ((TextView) dialog.findViewById(R.id.answer_dialog_content));
        TextView ok = ((TextView) dialog.findViewById(R.id.answer_dialog_ok));
        // A result of 1 gets the congratulations title; every other value gets the apology title,
        // and the server message fills the body in both cases.
        if (result.result == 1)
        {
            title.setText("恭喜");
        }
        else
        {
            title.setText("不好意思");
        }
        content.setText(result.msg);
        ok.setOnClickListener(AnswerDialogClickListener.create(dialog));
    }

    /**
     * Closes the result dialog passed in; being static, it reaches no activity state.
     */
    static void dismissDialog(Dialog dialog, View v)
    {
        dialog.dismiss();
    }


    /**
     * Reveals the right answer line and its explanation from the fields filled by
     * loadAnswerResult.
     */
    private void showRightAnswer()
    {
        mRightAnswerText.setVisibility(View.VISIBLE);
        mAnswerDesText.setVisibility(View.VISIBLE);
        mRightAnswerText.setText("正确答案：" + rightAnswer);
        mAnswerDesText.setText(answerDescription);
    }

    /**
     * Counts down from timeLimit to 0 linearly over timeLimit seconds, so a limit of 30 runs 30000
     * ms and the label steps from 30' to 0' about once a second. Nothing starts when the user has
     * already submitted.
     */
    private void startCountdown()
    {
        if (!hasSubmitted)
        {
            //============开始倒计时=====================
            mAnswerTimeContainer.setVisibility(View.VISIBLE);
            mTimeText.setText(timeLimit + "'");
            countdownAnimator = ValueAnimator.ofInt(timeLimit, 0);
            countdownAnimator.setDuration(timeLimit * 1000);
            countdownAnimator.setInterpolator(new LinearInterpolator());
            countdownAnimator.addListener(new Animator.AnimatorListener()
            {
                @Override public void onAnimationStart(Animator animation)
                {

                }

                @Override public void onAnimationEnd(Animator animation)
                {

                }

                // Reached when submitAnswer cancels the countdown after a successful answer: it
                // locks the submit button, sets hasSubmitted so options can no longer be selected,
                // and shows the right answer.
                @Override public void onAnimationCancel(Animator animation)
                {
                    mAnswerSubmit.setOnClickListener(null);
                    hasSubmitted = true;
                    showRightAnswer();
                    Logger.event("pull", "执行了这个cancel");
                }

                @Override public void onAnimationRepeat(Animator animation)
                {

                }
            });
            countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override public void onAnimationUpdate(ValueAnimator animation)
                {
                    // The final frame reports 0, so the time-out case is handled here rather than
                    // in onAnimationEnd: the button reads not answered, is locked, and the right
                    // answer appears.
                    int value = (int) animation.getAnimatedValue();
                    mTimeText.setText(value + "'");
                    if (value == 0)
                    {
                        mAnswerSubmit.setText("未回答");
                        mAnswerSubmit.setBackgroundResource(R.drawable.answer_item_button_select_bg);
                        mAnswerSubmit.setOnClickListener(null);
                        hasSubmitted = true;
                        showRightAnswer();
                    }
                }
            });
            countdownAnimator.start();
        }
    }

    /**
     * True from the moment a menu is built until a close path resets it; while true, showPopupMenu
     * does nothing, so at most one menu and one dimming layer exist.
     */
    private boolean popupShowing = false;

    /**
     * 创建popupWindow
     */
    void showPopupMenu(QuizResponse.QuizDetail response)
    {
        // Without a window token the decor view is not attached to a window, so there is nothing
        // to show the popup on; the call logs and returns without touching popupShowing.
        if (getWindow().getDecorView().getWindowToken() == null)
        {
            Logger.event("pull", "为空");
            return;
        }
        if (!popupShowing)
        {
            popupShowing = true;
            LayoutInflater inflater = LayoutInflater.from(this);
            View contentView = inflater.inflate(R.layout.layout_popupwindow_answer, null, false);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);

            final TextView discuss = (TextView) contentView.findViewById(R.id.popup_window_discuss);
            TextView share = (TextView) contentView.findViewById(R.id.popup_window_share);
            TextView mall = (TextView) contentView.findViewById(R.id.popup_window_mall);
            TextView exit = (TextView) contentView.findViewById(R.id.popup_window_cancel);
            // On API 21 alone, when a navigation bar is present, the content gets bottom padding
            // equal to the bar's height, lifting the menu items above the bar.
            if (Build.VERSION.SDK_INT == 21)
            {
                if (ScreenUtils.hasNavigationBar(this))
                {
                    contentView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(this));
                }
            }
            //=========开启虚化效果================
            discuss.setOnClickListener(AnswerPopupClickListener.create(this, popupWindow));
            // A full-size layer with a translucent black foreground is added over the decor view
            // to dim the screen; it fades in over 200 ms and is faded out and removed by
            // dismissPopup through the dismiss listener.
            final FrameLayout bg = new FrameLayout(this);
            bg.setForeground(new ColorDrawable(getResources().getColor(R.color.black_alpha_20)));
            bg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // setAttachedInDecor exists from API 22, hence the version check.
            if (Build.VERSION.SDK_INT >= 22) popupWindow.setAttachedInDecor(true);
            share.setOnClickListener(ActivityPopupClickListener.create(this, popupWindow, response));
            mall.setOnClickListener(PopupWindowClickListener.create(this, popupWindow));
            exit.setOnClickListener(PopupDismissClickListener.create(this, popupWindow));
            // A BitmapDrawable with no bitmap gives the popup a background that draws nothing.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.setOnDismissListener(AnswerDismissListener.create(this, this, bg));
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            bg.setAnimation(alphaAnimation);
            ViewGroup contentParent = (ViewGroup) getWindow().getDecorView();
            contentParent.removeView(bg);
            contentParent.addView(bg);
            // Shown at the bottom of the decor view with zero offsets, matching its full width and
            // wrapped height.
            VdsAgent.showAtLocation(popupWindow, getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Closes the menu and opens the comments for this game with type "7", but only after the user
     * has answered or timed out; otherwise a toast says they cannot discuss yet.
     */
    final void onDiscussClick(PopupWindow popupWindow, View v)
    {
        popupWindow.dismiss();
        if (hasSubmitted)
            IntentRouter.openCommentsWithType(hostActivity, answerId, "7");
        else ToastUtils.showToastMessage(hostActivity, "你还没有参加问答，不能讨论");
    }

    /**
     * Builds a share Article from the quiz's share title, summary and thumbnail, with a link that
     * carries answerId, and hands it to the shared dialog; popupShowing is cleared here directly.
     */
    void onShareClick(PopupWindow popupWindow, QuizResponse.QuizDetail response, View v)
    {
        popupWindow.dismiss();
        popupShowing = false;
        if (shareHelper == null) shareHelper = new ShareDialog(hostActivity);
        Article article = new Article();
        article.title = response.shareTitle;
        article.summary = response.shareSummary;
        article.thumb = response.thumbUrl;
        article.url = "http://www.quizsite.example/day_game/detail?p=guess&gameid=" + answerId;
        shareHelper.show(article, article.url, false, "activity");
    }

    /**
     * Closes the menu and opens the mall through the router.
     */
    void onMallClick(PopupWindow popupWindow, View v)
    {
        popupWindow.dismiss();
        IntentRouter.openMall(hostActivity);
    }

    /**
     * Closes the menu and clears popupShowing so the menu button works again.
     */
    void onCancelClick(PopupWindow popupWindow, View v)
    {
        popupWindow.dismiss();
        popupShowing = false;
    }

    /**
     * Fades the dimming layer out over 200 ms and only removes it from the decor view when the
     * fade ends; popupShowing is cleared at that point too, so a new menu can open only after the
     * fade completes.
     */
    void dismissPopup(final Activity mActivity, final FrameLayout bg)
    {
        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1, 0);
        alphaOutAnimation.setDuration(200);
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation)
            {

            }

            @Override public void onAnimationEnd(Animation animation)
            {
                ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(bg);
                popupShowing = false;
            }

            @Override public void onAnimationRepeat(Animation animation)
            {

            }
        });
        bg.startAnimation(alphaOutAnimation);
    }

    /**
     * Drives the pull-down gesture on the whole screen until the panels collapse: margins follow
     * the finger with damping, a label flips once the pull passes 50dp, and release either
     * collapses the panels or springs them back.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        @Override public boolean onTouch(View v, MotionEvent event)
        {
            // The current Y of this event; during a move it is compared with touchStartY, which
            // holds the Y of the previous event.
            float downY = event.getY();
            int slideDistance = 0;
            switch (event.getAction())
            {
                // Returning true here claims the gesture, so the later move and up events reach
                // this listener.
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // 0.35 为下拉阻尼系数
                    slideDistance = (int) ((downY - touchStartY) * 0.35);
                    // A 100px finger move gives a slideDistance of 35px: the top container's
                    // bottom margin drops by 35 and the triangle's top margin grows by 35. Because
                    // touchStartY is reset to the current Y after each move, every event adds only
                    // the movement since the last one and the margins accumulate.
                    if (mTopContainer.getBottom() >= topContainerBottom)
                    {
                        ViewGroup.MarginLayoutParams topParam = (ViewGroup.MarginLayoutParams) mTopContainer.getLayoutParams();
                        topParam.bottomMargin = -slideDistance + topParam.bottomMargin;
                        mTopContainer.setLayoutParams(topParam);
                        ViewGroup.MarginLayoutParams triangleParam = (ViewGroup.MarginLayoutParams) mTriangleContainer.getLayoutParams();
                        triangleParam.topMargin = slideDistance + triangleParam.topMargin;
                        mTriangleContainer.setLayoutParams(triangleParam);
                    }
                    // The threshold is 50dp past the recorded bottom, 150px at density 3; past it
                    // the start label replaces the status label.
                    if (mTopContainer.getBottom() - topContainerBottom > DensityUtils.dpToPx(v.getContext(), 50))
                    {
                        mStatusStartText.setVisibility(View.VISIBLE);
                        mStatusText.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        mStatusStartText.setVisibility(View.INVISIBLE);
                        mStatusText.setVisibility(View.VISIBLE);
                    }
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A user who is not logged in is sent to the login screen; since the next
                    // condition then fails, the panels also spring back.
                    if (mTopContainer.getBottom() - topContainerBottom > DensityUtils.dpToPx(v.getContext(), 50) && !userSession.isLoggedIn())
                    {
                        IntentRouter.openLogin(hostActivity);
                    }
                    if (mTopContainer.getBottom() - topContainerBottom > DensityUtils.dpToPx(v.getContext(), 50) && userSession.isLoggedIn())
                    {
                        slideUpPanels();
                    }
                    else
                    {
                        // Springs back over 500 ms, animating the bottom margin from its current
                        // value to topOriginalMargin and reapplying the same params object on
                        // every frame; when it ends the status label is shown again.
                        final ViewGroup.MarginLayoutParams topContainerParams = (ViewGroup.MarginLayoutParams) mTopContainer.getLayoutParams();
                        ValueAnimator topContainerAnimator = ValueAnimator.ofInt(topContainerParams.bottomMargin, topOriginalMargin);
                        topContainerAnimator.setDuration(500);
                        topContainerAnimator.addListener(new Animator.AnimatorListener()
                        {
                            @Override public void onAnimationStart(Animator animation)
                            {

                            }

                            @Override public void onAnimationEnd(Animator animation)
                            {
                                mStatusStartText.setVisibility(View.INVISIBLE);
                                mStatusText.setVisibility(View.VISIBLE);
                            }

                            @Override public void onAnimationCancel(Animator animation)
                            {

                            }

                            @Override public void onAnimationRepeat(Animator animation)
                            {

                            }
                        });
                        topContainerAnimator.setInterpolator(new LinearInterpolator());
                        topContainerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                        {
                            @Override public void onAnimationUpdate(ValueAnimator animation)
                            {
                                topContainerParams.bottomMargin = (int) animation.getAnimatedValue();
                                mTopContainer.setLayoutParams(topContainerParams);
                            }
                        });
                        topContainerAnimator.start();
                        // The triangle margin returns to its original value over the same 500 ms,
                        // without an end listener of its own.
                        final ViewGroup.MarginLayoutParams triangleParams = (ViewGroup.MarginLayoutParams) mTriangleContainer.getLayoutParams();
                        ValueAnimator triangleAnimator = ValueAnimator.ofInt(triangleParams.topMargin, triangleOriginalMargin);
                        triangleAnimator.setDuration(500);
                        triangleAnimator.setInterpolator(new LinearInterpolator());
                        triangleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                        {
                            @Override public void onAnimationUpdate(ValueAnimator animation)
                            {
                                triangleParams.topMargin = (int) animation.getAnimatedValue();
                                mTriangleContainer.setLayoutParams(triangleParams);
                            }
                        });
                        triangleAnimator.start();
                    }
                    // Cleared on release and on cancel, so the next gesture starts fresh from its
                    // own ACTION_DOWN.
                    touchStartY = 0;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    touchStartY = 0;
            }
            // Move, up and cancel events are not consumed, so the view still receives them after
            // this listener.
            return false;
        }
    };
}
