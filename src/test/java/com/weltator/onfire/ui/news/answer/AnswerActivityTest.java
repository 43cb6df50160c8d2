/*
 * Checks the daily quiz screen. Opening it loads the game info; pulling the panel down requires a
 * login and then starts the game with a POST. The quiz shows the question, its options and a
 * 30-second countdown. Submitting without a choice only shows a toast, while a valid answer shows
 * a result dialog and the correct answer. When the countdown runs out the answer is revealed and
 * no answer request can be sent.
 */
package com.weltator.onfire.ui.news.answer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;
import com.weltator.onfire.ui.login.LoginActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AnswerActivityTest extends ServerTest {

    /** Drags the quiz panel down by 400 px and lets go. */
    static void pullDown(AnswerActivity quiz) {
        View root = quiz.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Every event reuses timestamp t; the moves step from y 140 to 500 in 40 px steps, 400 px
        // below the press at y 100.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 140; y <= 500; y += 40) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            // Advancing the main looper 20 ms after each move gives the drag time-separated frames
            // to follow.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
        // Sixty steps of 20 ms give 1.2 seconds for the release to play out before settle() runs
        // the remaining work.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        settle();
    }

    static String text(AnswerActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void pullingDownStartsTheTimedQuizAndAnAnswerShowsTheResult() {
        // With the Choreographer paused, frame callbacks run only as the test advances the main
        // looper clock, so animations and the countdown move when idleFor is called.
        ShadowChoreographer.setPaused(true);
        serve("src/test/resources/server/news/answer");
        AnswerActivity quiz = start(AnswerActivity.class, intent(AnswerActivity.class).putExtra("id", "5"));
        assertEquals(Arrays.asList("GET /api/day_game/info?p=guess&gameId=5"), requests());
        assertTrue(texts(quiz.getWindow().getDecorView()).containsAll(Arrays.asList("每日问答", "第12期", "下拉开始答题")));

        pullDown(quiz);
        assertEquals(LoginActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // The guest pull opens LoginActivity and sends no request.
        assertEquals(0, requests().size());

        login("u1", "小明");
        pullDown(quiz);
        // Signed in, the pull posts the game id to start the quiz.
        assertEquals("[gameId=5]", server.takeRequests().get(0).fields.toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer_content_container).getVisibility());
        ViewGroup options = (ViewGroup) quiz.findViewById(R.id.answer_item_container);
        assertEquals(Arrays.asList("谁拿了总冠军？", "湖人", "勇士", "提交"), texts(quiz.findViewById(R.id.answer_content_container)));
        assertEquals("30'", text(quiz, R.id.answer_time));
        // Ten seconds on the looper clock take the countdown from 30 to 20.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("20'", text(quiz, R.id.answer_time));

        quiz.findViewById(R.id.answer_submit).performClick();
        // Submitting with no option chosen only shows a toast; the request check further down
        // shows that nothing was sent.
        assertEquals("请选择一个答案", ShadowToast.getTextOfLatestToast());
        // The option at child index 1 is sent as answerId=2.
        options.getChildAt(1).performClick();
        quiz.findViewById(R.id.answer_submit).performClick();
        settle();
        assertEquals("[gameId=5, answerId=2]", server.takeRequests().get(0).fields.toString());
        // The result dialog shows the congratulation, the coins won and a confirm button.
        assertEquals(Arrays.asList("恭喜", "获得10金币", "确定"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals("已提交", text(quiz, R.id.answer_submit));
        assertEquals("正确答案：湖人", text(quiz, R.id.answer_answer_right));
        assertEquals("湖人4比2获胜", text(quiz, R.id.answer_answer_des));

        quiz = start(AnswerActivity.class, intent(AnswerActivity.class).putExtra("id", "5"));
        pullDown(quiz);
        // Thirty-one seconds, one past the 30-second limit, end the quiz: the submit label reads
        // "未回答" and the correct answer is revealed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("未回答", text(quiz, R.id.answer_submit));
        assertEquals("正确答案：湖人", text(quiz, R.id.answer_answer_right));
        ((ViewGroup) quiz.findViewById(R.id.answer_item_container)).getChildAt(0).performClick();
        quiz.findViewById(R.id.answer_submit).performClick();
        settle();
        // Choosing an option and submitting after the time-out sends no day_game/answer request.
        assertTrue(requests().stream().noneMatch(r -> r.contains("day_game/answer")));
    }
}
