/*
 * Tests the reply screen for a circle post. open() starts it for user u1000 on post 7001, replying
 * to comment c1. calls() returns the server calls made since the last read, sorted. comment strips
 * the device id from the last call in a list, so reply bodies compare exactly. The tests check
 * that empty text sends nothing, that the @-friend and sticker choices go into the reply, that
 * photo and voice uploads are followed by a reply carrying their returned urls, and that a sticker
 * picked after a photo replaces it.
 */
package com.weltator.onfire.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.weltator.onfire.R;
import com.weltator.onfire.event.LongHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AddPostCommentActivityTest extends CircleTest {

    static AddPostCommentActivity open() {
        login("u1000", "我");
        return start(AddPostCommentActivity.class,
                intent(AddPostCommentActivity.class).putExtra("postid", "7001").putExtra("parentid", "c1"));
    }

    /** The comment call's fields, without the device id. */
    static String comment(List<String> calls) {
        // The list is sorted, so the last entry is the reply only when no other call sorts after
        // it. That is why one caller passes subList(0, 1).
        String last = calls.get(calls.size() - 1);
        // Fields are in TreeSet order, so idfaadfa always has parentid after it and ends with ",
        // ". For example, "[content=x, idfaadfa=ab, parentid=c1]" becomes "[content=x,
        // parentid=c1]".
        return last.replaceAll("idfaadfa=[^,\\]]*, ", "");
    }

    @Test
    public void aCommentNeedsTextAndCarriesTheStickerAndTheFriendsNamed() {
        serve(DATA);
        AddPostCommentActivity page = open();
        tap(page, R.id.tv_submit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Empty content is refused before any request goes out.
        assertEquals(Arrays.asList(), calls());

        EditText text = (EditText) page.findViewById(R.id.et_content);
        text.setText("好帖");
        // The caret after the two characters of 好帖 is where the @-name is inserted.
        text.setSelection(2);
        tap(page, R.id.add_comment_at_friend);
        ShadowActivity.IntentForResult at = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AtFriendsAvtivity.class.getName(), at.intent.getComponent().getClassName());
        assertEquals(11, at.requestCode);
        // The picker answers with result code 23, the code AtFriendsAvtivity sets, so the screen
        // accepts 23 here and not only RESULT_OK.
        shadowOf(page).receiveResult(at.intent, 23, new Intent().putExtra("id", "u2003").putExtra("name", "新球迷"));
        // The name goes in as @新球迷 followed by two spaces.
        assertEquals("好帖@新球迷  ", text.getText().toString());

        tap(page, R.id.onfire_emotion);
        // The sticker list is fetched on the first tap of the emotion button.
        assertEquals(Arrays.asList("GET /api/onfire/all_emotions"), calls());
        RecyclerView stickers = (RecyclerView) page.findViewById(R.id.add_comment_recycle_view);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(page, R.id.tv_submit);
        // atuserids starts with a comma, ",u2003". The sticker's url is sent as dataurl.
        assertEquals("POST /api/comment/reply?p=circle [atuserids=,u2003, content=好帖@新球迷  , "
                + "dataurl=/emotion/1.gif, parentid=c1, postid=7001]", comment(calls()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPhotoAndAVoiceClipAreUploadedBeforeTheCommentAndAFailedUploadSendsNothing() throws Exception {
        serve(DATA);
        AddPostCommentActivity page = open();
        pickPhoto(page);
        try (FileOutputStream out = new FileOutputStream(new File(page.getCacheDir(), "onfire.aac"))) {
            out.write(new byte[100]);
        }
        // The event's value becomes the clip length that is sent as duration=5.
        EventBus.getDefault().post(new LongHolder(5));
        ((EditText) page.findViewById(R.id.et_content)).setText("听听");
        tap(page, R.id.tv_submit);
        List<String> calls = calls();
        assertTrue(calls.get(0).startsWith("POST /api/comment/reply?p=circle"));
        // The picked PNG is uploaded under the name image.jpg. Its size varies, so only the digits
        // are matched.
        assertTrue(calls.get(1).matches("POST /api/image/upload \\[type=, upfile=\\(file image.jpg, \\d+ bytes\\)\\]"));
        assertEquals("POST /api/voice/upload [upfile=(file onfire.aac, 100 bytes)]", calls.get(2));
        // Sorting puts the reply first, so only that entry is passed to comment.
        assertEquals("POST /api/comment/reply?p=circle [atuserids=, content=听听, dataurl=/img/c.jpg, duration=5, "
                + "parentid=c1, postid=7001, voiceurl=/voice/c.aac]", comment(calls.subList(0, 1)));

        // With this data the voice upload fails. No photo was picked on the new page, so only the
        // voice upload goes out and the reply is never sent.
        serve(DATA + "/none");
        page = open();
        ((EditText) page.findViewById(R.id.et_content)).setText("听听");
        EventBus.getDefault().post(new LongHolder(5));
        tap(page, R.id.tv_submit);
        assertEquals(Arrays.asList("POST /api/voice/upload [upfile=(file onfire.aac, 100 bytes)]"), calls());
        assertEquals("评论失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStickerPickedAfterAPhotoIsSentInsteadOfThePhoto() throws Exception {
        serve(DATA);
        AddPostCommentActivity page = open();
        pickPhoto(page);
        tap(page, R.id.onfire_emotion);
        ((RecyclerView) page.findViewById(R.id.add_comment_recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) page.findViewById(R.id.et_content)).setText("好帖");
        // This read throws away the sticker list call, so the next read holds only what submitting
        // sends.
        calls();
        tap(page, R.id.tv_submit);
        // No image upload happens, and dataurl is the sticker's, not the photo's.
        assertEquals("POST /api/comment/reply?p=circle [atuserids=, content=好帖, dataurl=/emotion/1.gif, "
                + "parentid=c1, postid=7001]", comment(calls()));
    }

    private static void pickPhoto(AddPostCommentActivity page) throws Exception {
        File picked = new File(page.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 40x30 PNG is written so that the picked file decodes as an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(page, R.id.add_comment_photo);
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        // The chooser's result returns the file's URI with RESULT_OK, as a gallery pick would.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }
}
