/*
 * Checks the @-friend picker: it lists the user's friends on start, searches as the text changes,
 * and returns the row that is tapped. Each text change is followed by settle() before calls() is
 * read, and each read holds exactly one request: the friends list when the text is empty,
 * otherwise searchFriends with the keyword. Tapping a row sets result code 23 with the person's id
 * and name, and the picker finishes.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.weltator.onfire.R;

import java.util.Arrays;

import org.junit.Test;

public class AtFriendsAvtivityTest extends CircleTest {

    @Test
    public void searchesTheFriendsAsOneTypesAndReturnsThePickedOne() {
        serve(DATA);
        login("u1000", "我");
        AtFriendsAvtivity page = start(AtFriendsAvtivity.class, intent(AtFriendsAvtivity.class));
        // The friends list starts with an empty offset and asks for 12 at a time.
        assertEquals(Arrays.asList("GET /api/user/friends?p=circle&userid=u1000&offset=&len=12"), calls());
        ListView list = list(page, R.id.some_user_publish_list_view);
        assertEquals("紫金老球迷", texts(list).get(0));

        EditText search = (EditText) page.findViewById(R.id.at_friends_search_text);
        search.setText("无人");
        settle();
        assertEquals(Arrays.asList("GET /api/user/searchFriends?p=circle&keyword=无人"), calls());
        // A search with no hits shows its message in empty_container instead of rows.
        assertEquals("未搜索到你想要的人", texts(page.findViewById(R.id.empty_container)).get(0));
        search.setText("新");
        settle();
        assertEquals(Arrays.asList("GET /api/user/searchFriends?p=circle&keyword=新"), calls());
        assertEquals("新球迷", texts(list).get(0));
        // The result carries the row's id and name, the values the reply screen inserts as @新球迷.
        clickRow(list, 0);
        assertEquals(23, shadowOf(page).getResultCode());
        assertEquals("u2003", shadowOf(page).getResultIntent().getStringExtra("id"));
        assertEquals("新球迷", shadowOf(page).getResultIntent().getStringExtra("name"));
        assertTrue(page.isFinishing());

        // Clearing the text goes back to the full friends list instead of searching for an empty
        // keyword.
        search.setText("");
        settle();
        assertEquals(Arrays.asList("GET /api/user/friends?p=circle&userid=u1000&offset=&len=12"), calls());
    }
}
