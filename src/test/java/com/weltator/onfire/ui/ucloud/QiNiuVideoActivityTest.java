/*
 * Checks the broadcaster screen, started directly with a streamId and a stream JSON extra. At
 * start it must post the stream detail, load comments and report state 1. While live it sends
 * chat, hiding the bottom bar during input, and refreshes the viewer count. Confirming the end
 * dialog finishes it, and once the lifecycle is run down, state 4 is reported. calls() renders
 * each logged request, GET or POST, in one string form, so a list comparison checks order and
 * completeness.
 */
package com.weltator.onfire.ui.ucloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class QiNiuVideoActivityTest extends ServerTest {

    /** The calls since the last one, as "METHOD path?query" followed by " form" for posts. */
    private static List<String> calls() {
        // Each entry is the method, the path, "?query" when a query exists, and for a POST a space
        // followed by the "&"-joined fields.
        return server.takeRequests().stream().map(r -> r.method + " " + r.path + (r.query == null ? "" : "?" + r.query)
                + (r.method.equals("POST") ? " " + String.join("&", r.fields) : "")).collect(Collectors.toList());
    }

    @Test
    public void broadcastReportsItsStateShowsTheRoomAndEndsOnConfirm() {
        serve("src/test/resources/server/stats");
        ActivityController<QiNiuVideoActivity> controller = Robolectric.buildActivity(QiNiuVideoActivity.class,
                intent(QiNiuVideoActivity.class).putExtra("streamId", "s1").putExtra("stream", "{\"id\": \"z1.s1\"}")).setup();
        settle();
        QiNiuVideoActivity video = controller.get();
        // state=1 is the report made when the broadcast screen comes up.
        assertTrue(calls().containsAll(Arrays.asList("POST /api/q_live/detail steamid=s1",
                "GET /api/u_list/get?p=comment&type=9&len=5&articleid=r1&offset=",
                "POST /api/q_live/update_state state=1&steamid=s1&idfaadfa=")));
        View screen = video.findViewById(R.id.content);
        assertTrue(texts(screen).containsAll(Arrays.asList("球鞋开箱", "主播小明", "12", "第一条", "第二条")));

        video.findViewById(R.id.qi_niu_bottom_chat).performClick();
        // Opening chat hides the whole bottom button bar.
        assertEquals(View.GONE, video.findViewById(R.id.qi_niu_bottom_container).getVisibility());
        EditText say = (EditText) video.findViewById(R.id.ucloud_say);
        say.setText("欢迎");
        say.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // An exact list: sending chat causes exactly this one call. Unlike the viewer screen's
        // reply post, this one carries the query p=comment.
        assertEquals(Arrays.asList("POST /api/u_reply/create?p=comment idfaadfa=&articleid=r1&content=欢迎&type=9"), calls());

        long begin = System.currentTimeMillis();
        // Settles until the viewer count reads 15, with a 6-second limit, and then requires that
        // the info refresh was requested.
        while (!texts(screen).contains("15") && System.currentTimeMillis() - begin < 6000) {
            settle();
        }
        assertTrue(calls().contains("GET /api/q_live/info?steamid=s1"));
        assertTrue(texts(screen).contains("15"));

        video.onBackPressed();
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(texts(end.getWindow().getDecorView()).contains("确定结束直播？"));
        end.findViewById(R.id.black_user_enter).performClick();
        assertTrue(video.isFinishing());
        // The state=4 report is looked for only after pause, stop and destroy, followed by a
        // settle.
        controller.pause().stop().destroy();
        settle();
        assertTrue(calls().contains("POST /api/q_live/update_state state=4&steamid=s1&idfaadfa="));
    }
}
