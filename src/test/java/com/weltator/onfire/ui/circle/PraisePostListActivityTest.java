/*
 * Opens the reward list for post 7002 and checks its single roll request with type=2 and len=12.
 * It then checks that each rewarder appears with a diamond or coin amount, and that tapping an
 * avatar opens that user's page at tab 0.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.weltator.onfire.R;

import java.util.Arrays;

import org.junit.Test;

public class PraisePostListActivityTest extends CircleTest {

    @Test
    public void listsWhoRewardedThePostInCoinsOrDiamondsAndOpensThem() {
        serve(DATA);
        PraisePostListActivity page = start(PraisePostListActivity.class,
                intent(PraisePostListActivity.class).putExtra("otherId", "7002"));
        assertEquals(Arrays.asList("GET /api/praise/roll?type=2&len=12&otherid=7002&offset="), calls());
        ListView list = list(page, R.id.some_user_publish_list_view);
        assertEquals(Arrays.asList("紫金老球迷", "赞赏了2个钻石", "新球迷", "赞赏了50个金币"), texts(list));
        list.getChildAt(1).findViewById(R.id.praise_post_avatar).performClick();
        assertEquals("SomeUserActivity Bundle[{userId=u2003, tab=0}]", opened());
    }
}
