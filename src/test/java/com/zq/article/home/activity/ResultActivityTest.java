/*
 * Tests ResultActivity in its two launch modes: start with a freshly generated ArticleData, and
 * startEdit with a saved Record. setUp fixes UserStore's user id to "u1", so records() reads the
 * rows this screen saves, through AccountHelper. The body has a null key listener, making it
 * read-only, until editing is chosen or requested; edited text is written back to the record when
 * the activity is torn down. "Write more" appends continuation text and raises the record's
 * used-word count. Because open builds from the host's most recent start intent, each start or
 * startEdit call must come before open.
 */
package com.zq.article.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.db.entity.Record;
import com.zq.article.entity.ArticleData;
import com.zq.article.home.FunctionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.user.UserStore;
import data.AccountHelper;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * Launcher for every ResultActivity in a test; its shadow queues the intents that start and
     * startEdit produce.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestApi.server();
        UserStore.setUserId("u1");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the controller rather than the activity, so tests can drive pause, stop and destroy
     * to trigger the save-on-exit.
     */
    private ActivityController<ResultActivity> open() {
        return Robolectric.buildActivity(ResultActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /**
     * The ArticleData is built with Gson from JSON, with deductWords set to the article's length;
     * for "家乡的河", deductWords is 4. The article text is spliced into the JSON unescaped, so it
     * must contain no quote or backslash.
     */
    private ActivityController<ResultActivity> openArticle(String article) {
        ArticleData data = new Gson().fromJson("{\"result\":\"" + article + "\",\"deductWords\":" + article.length() + "}", ArticleData.class);
        // Every article opened this way uses the PEN function, the title "我的家乡" and a "1000" token
        // limit.
        ResultActivity.start(host, data, FunctionType.FUNCTION_TYPE_PEN.getFunction(), "我的家乡", "1000");
        return open();
    }

    private List<Record> records() {
        return new AccountHelper(host).queryRecords("u1", 0, 30);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The screen shows the function title in the header, the article title in empty_text and the
     * article read-only. It saves one record carrying the title, the text, a used count taken from
     * deductWords, the function type and a time and date.
     */
    @Test
    public void showsTheArticleReadOnlyAndSavesItAsARecord() throws Exception {
        ResultActivity activity = openArticle("家乡的河").get();

        assertEquals(FunctionType.FUNCTION_TYPE_PEN.getTitle(), text(activity, R.id.title_text));
        assertEquals("我的家乡", text(activity, R.id.empty_text));
        assertEquals("家乡的河", text(activity, R.id.body_input));
        assertNull(((EditText) activity.findViewById(R.id.body_input)).getKeyListener());
        TestApi.waitFor(() -> records().size() == 1);
        Record record = records().get(0);
        assertEquals("我的家乡", record.getTitle());
        assertEquals("家乡的河", record.getArticle());
        // 4 comes from deductWords, the character count of "家乡的河".
        assertEquals(4L, (long) record.getUsedCount());
        assertEquals(FunctionType.FUNCTION_TYPE_PEN.getFunction(), record.getFunctionType());
        assertTrue(record.getTime() > 0 && !record.getDate().isEmpty());
    }

    /**
     * The record is saved before any tap. Copy puts the article on the clipboard. Share sends the
     * title, a newline, then the article, wrapped in a chooser. Edit focuses the body and gives it
     * a key listener. Destroying the activity writes the edited text back to the saved record.
     */
    @Test
    public void copiesSharesAndEditsTheArticle() throws Exception {
        ActivityController<ResultActivity> controller = openArticle("家乡的河");
        ResultActivity activity = controller.get();
        TestApi.waitFor(() -> records().size() == 1);

        TestApi.pastClickGuard();
        activity.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("家乡的河", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TestApi.pastClickGuard();
        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我的家乡\n家乡的河", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.edit_button).performClick();
        EditText body = activity.findViewById(R.id.body_input);
        assertTrue(body.isFocused());
        assertFalse(body.getKeyListener() == null);
        body.setText("家乡的河和山");
        // The edit is only persisted on teardown, so the test ends the lifecycle and then polls
        // the stored article.
        controller.pause().stop().destroy();
        TestApi.waitFor(() -> "家乡的河和山".equals(records().get(0).getArticle()));
    }

    /**
     * Tapping error_text asks for a continuation. The new body keeps the original text, adds a
     * blank line and a prompt quoting the original, then the new text. The record is updated to
     * match the new body.
     */
    @Test
    public void writesMoreAfterTheArticleAndSumsTheWords() throws Exception {
        ResultActivity activity = openArticle("家乡的河很长").get();
        TestApi.waitFor(() -> records().size() == 1);

        TestApi.pastClickGuard();
        activity.findViewById(R.id.error_text).performClick();
        // Six is the length of the original text, so any appended text makes the body longer.
        TestApi.waitFor(() -> text(activity, R.id.body_input).length() > 6);

        String body = text(activity, R.id.body_input);
        assertTrue(body.startsWith("家乡的河很长\n\n接着上文“家乡的河很长”继续写："));
        TestApi.waitFor(() -> body.equals(records().get(0).getArticle()));
        // The used count is the body length less 2, the two newlines of the separator. For
        // example, a 40-character body is charged 38.
        assertEquals(body.length() - 2, (long) records().get(0).getUsedCount());
    }

    /**
     * startEdit with false opens the saved WEEKLY record read-only. With true, the body is focused
     * and editable, and on teardown the edit overwrites that same row, so one record remains
     * rather than two.
     */
    @Test
    public void opensASavedRecordReadOnlyOrToEdit() throws Exception {
        AccountHelper store = new AccountHelper(host);
        Record record = new Record(null, "周报", "完成了接口", "u1", "2026-12-01 10:00", 1L, 5L,
                FunctionType.FUNCTION_TYPE_WEEKLY.getFunction(), FunctionType.FUNCTION_TYPE_WEEKLY.getTitle(),
                null, null, null, null, null, false);
        store.save(record);

        ResultActivity.startEdit(host, record, false);
        ResultActivity readOnly = open().get();
        assertEquals(FunctionType.FUNCTION_TYPE_WEEKLY.getTitle(), text(readOnly, R.id.title_text));
        assertEquals("完成了接口", text(readOnly, R.id.body_input));
        assertNull(((EditText) readOnly.findViewById(R.id.body_input)).getKeyListener());

        ResultActivity.startEdit(host, record, true);
        ActivityController<ResultActivity> controller = open();
        EditText body = controller.get().findViewById(R.id.body_input);
        assertTrue(body.isFocused());
        assertFalse(body.getKeyListener() == null);
        body.setText("完成了接口和测试");
        controller.pause().stop().destroy();
        // Reads the user's first row only, which is the row being edited.
        TestApi.waitFor(() -> "完成了接口和测试".equals(store.queryRecords("u1", 0, 1).get(0).getArticle()));
        assertEquals(1, store.queryRecords("u1", 0, 30).size());
    }
}
