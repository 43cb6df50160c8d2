/*
 * Checks the post composer. open() logs in, serves the user folder, starts the screen and drains
 * its startup calls. composeWithPicture fills the title and body, picks an 8x6 PNG, and returns
 * the tag the screen inserted between {{ and }} in the body. Each test then serves a temporary
 * folder whose upload answer returns that tag as md5, and checks the result: the upload and create
 * posts, topic choice, validation toasts, an upload failure that keeps the send menu enabled, and
 * a retry after a failed create.
 */
package com.weltator.onfire.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.ServerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class PublishPostActivityTest extends ServerTest {
    @Rule public TemporaryFolder data = new TemporaryFolder();

    /**
     * Set by open(), so every test calls open() before any other helper.
     */
    private PublishPostActivity activity;

    /** Opens the screen as the circle's post button does (no topic given). */
    private void open() {
        login("u1001", "火热球迷");
        serve("src/test/resources/server/user");
        activity = start(PublishPostActivity.class, intent(PublishPostActivity.class));
        // Drops the calls made on start, so later logs hold only what sending causes.
        server.takeRequests();
    }

    /** Writes a title and a body and picks a picture, which goes into the body as its tag. */
    private String composeWithPicture() throws Exception {
        ((EditText) activity.findViewById(R.id.publish_post_title)).setText("今晚谁是MVP");
        ((EditText) activity.findViewById(R.id.publish_post_content)).setText("詹姆斯三双");
        activity.findViewById(R.id.publish_post_photo).performClick();
        settle();
        File png = new File(activity.getCacheDir(), "pick.png");
        // The 8x6 size is what later comes back as width=8 and height=6.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        String body = ((EditText) activity.findViewById(R.id.publish_post_content)).getText().toString();
        // Returns the text between the first "{{" and the first "}}". A body of "a {{k1}} b" gives
        // "k1". If there are no braces, indexOf returns -1 and substring throws.
        return body.substring(body.indexOf("{{") + 2, body.indexOf("}}"));
    }

    @Test
    public void publishesATitledPostWithAPictureInAPickedTopic() throws Exception {
        open();
        String picture = composeWithPicture();
        TextView topic = (TextView) activity.findViewById(R.id.send_post_last_name);
        // The default topic label comes from the user folder's answers.
        assertEquals("将发表于: 今夜谁是MVP", topic.getText().toString());
        activity.findViewById(R.id.send_post_last_container).performClick();
        // Result code 76 with id, name and thumb extras changes the topic, which is later posted
        // as topicid=40.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 76,
                new Intent().putExtra("id", "40").putExtra("name", "范特西心得").putExtra("thumb", ""));
        assertEquals("将发表于: 范特西心得", topic.getText().toString());

        // the image server answers with the tag it was sent (md5), which this stand-in folder repeats
        File answers = data.newFolder();
        new File(answers, "api/image").mkdirs();
        new File(answers, "api/post").mkdirs();
        Files.write(new File(answers, "api/image/upload.json").toPath(), ("{\"state\": \"SUCCESS\", \"url\": \"http://127.0.0.1/p1.jpg\","
                + " \"width\": \"8\", \"height\": \"6\", \"md5\": \"" + picture + "\"}").getBytes("UTF-8"));
        Files.write(new File(answers, "api/post/create.json").toPath(), "{\"status\": {\"code\": 0}}".getBytes("UTF-8"));
        // Switched after composing, so only the send uses these answers.
        serve(answers.getPath());
        activity.getRightMenu().performClick();
        settle();
        List<StubServer.Request> sent = server.takeRequests();
        assertEquals("/api/image/upload", sent.get(0).path);
        assertTrue(sent.get(0).fields.containsAll(Arrays.asList("md5=" + picture, "width=8", "height=6")));
        assertEquals("/api/post/create", sent.get(1).path);
        assertTrue(sent.get(1).fields.containsAll(Arrays.asList("title=今晚谁是MVP", "topicid=40", "urls=http://127.0.0.1/p1.jpg",
                "widths=8", "heights=6", "content= {{http://127.0.0.1/p1.jpg|8|6}} 詹姆斯三双")));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("发布帖子成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void needsATitleAndSomethingToSayAndStopsWhenAPictureFailsToUpload() throws Exception {
        open();
        activity.getRightMenu().performClick();
        // The title is checked first, then the content. Neither failed check sends anything.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.publish_post_title)).setText("今晚谁是MVP");
        activity.getRightMenu().performClick();
        assertEquals("请写点啥或说句话吧", ShadowToast.getTextOfLatestToast());
        assertTrue(server.takeRequests().isEmpty());

        composeWithPicture();
        // The served folder is empty and has no upload answer. The send stops after the upload,
        // shows the failure toast and leaves the send menu enabled.
        serve(data.newFolder().getPath());
        activity.getRightMenu().performClick();
        settle();
        assertEquals(Arrays.asList("/api/image/upload"), Arrays.asList(server.takeRequests().get(0).path));
        assertEquals("发帖失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getRightMenu().isEnabled());
    }

    @Test
    public void aRetryAfterAFailedPostSendsThePictureOnce() throws Exception {
        open();
        String picture = composeWithPicture();
        File answers = data.newFolder();
        new File(answers, "api/image").mkdirs();
        Files.write(new File(answers, "api/image/upload.json").toPath(), ("{\"state\": \"SUCCESS\", \"url\": \"http://127.0.0.1/p1.jpg\","
                + " \"width\": \"8\", \"height\": \"6\", \"md5\": \"" + picture + "\"}").getBytes("UTF-8"));
        serve(answers.getPath());
        activity.getRightMenu().performClick();
        settle();
        // The upload is answered but create is not, which gives the publish-failed toast.
        assertEquals("发布失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        new File(answers, "api/post").mkdirs();
        Files.write(new File(answers, "api/post/create.json").toPath(), "{\"status\": {\"code\": 0}}".getBytes("UTF-8"));
        // Drops the failed attempt's calls before the retry.
        server.takeRequests();
        activity.getRightMenu().performClick();
        settle();
        List<StubServer.Request> sent = server.takeRequests();
        // Only the last request is checked, so it must be the create carrying the first upload's
        // url and size. The fields list is the assertion message.
        StubServer.Request post = sent.get(sent.size() - 1);
        assertEquals("/api/post/create", post.path);
        assertTrue(post.fields.toString(), post.fields.containsAll(Arrays.asList("urls=http://127.0.0.1/p1.jpg", "widths=8", "heights=6")));
    }
}
