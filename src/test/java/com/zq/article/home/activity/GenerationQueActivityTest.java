/*
 * Exercises GenerationQueActivity, opened in setUp for the question function by a signed-in member
 * against the stub server. Four label views switch between functions, and each switch updates the
 * title, the label colours and the input hint. For a question, the answer appears in place in
 * body_input and is saved as a Record for userId; that text is what copy and share then use. The
 * film-review function instead hands off to ResultActivity, and this screen stores no record. The
 * helpers text, color and click all read the one activity field built in setUp.
 */
package com.zq.article.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.db.entity.Record;
import com.zq.article.home.FunctionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.user.UserStore;
import data.AccountHelper;

@RunWith(RobolectricTestRunner.class)
public class GenerationQueActivityTest {
    /**
     * Id returned by signIn; the tests use it to query the records saved for this user.
     */
    private String userId;
    private GenerationQueActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.server();
        userId = TestApi.signIn("13200000001", "secret");
        UserStore.setMember(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GenerationQueActivity.start(host, FunctionType.FUNCTION_TYPE_QUES.getFunction());
        activity = Robolectric.buildActivity(GenerationQueActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private void click(int id) throws InterruptedException {
        TestApi.pastClickGuard();
        activity.findViewById(id).performClick();
    }

    /**
     * Starting on QUES, label_one switches to CONS, label_three to LAW. The active label takes
     * colorTextMain. An inactive label is checked only by luminance, on the 0 to 1 scale, which
     * must differ from the active one by more than 0.1, so the test does not depend on the exact
     * inactive colour.
     */
    @Test
    public void theFourFunctionsSwitchTitleAndHint() throws Exception {
        assertEquals(FunctionType.FUNCTION_TYPE_QUES.getTitle(), text(R.id.title_text));
        click(R.id.label_one);
        assertEquals(FunctionType.FUNCTION_TYPE_CONS.getTitle(), text(R.id.title_text));
        assertEquals(activity.getColor(R.color.colorTextMain), color(R.id.label_one));
        assertTrue(Math.abs(Color.luminance(color(R.id.label_one)) - Color.luminance(color(R.id.label_four))) > 0.1);
        assertEquals(activity.getString(FunctionType.FUNCTION_TYPE_CONS.getTextHintRes()),
                ((EditText) activity.findViewById(R.id.title_input)).getHint().toString());
        click(R.id.label_three);
        assertEquals(FunctionType.FUNCTION_TYPE_LAW.getTitle(), text(R.id.title_text));
    }

    /**
     * Copying before anything has been generated is refused with a toast. Tapping message_text
     * then answers the typed question into body_input. The answer is stored as the only record,
     * with the question as its title, and copy and share then act on it.
     */
    @Test
    public void aQuestionIsAnsweredHereSavedAndCopiedOrShared() throws Exception {
        click(R.id.copy_button);
        assertEquals("请生成内容", TestApi.lastToast());
        ((EditText) activity.findViewById(R.id.title_input)).setText("怎样早睡");
        click(R.id.message_text);
        // The answer arrives asynchronously, so the test polls until the body has text.
        TestApi.waitFor(() -> !text(R.id.body_input).isEmpty());
        String answer = text(R.id.body_input);
        assertTrue(answer.contains("怎样早睡"));
        AccountHelper store = new AccountHelper(activity);
        // The save also happens off the main thread. The test polls the user's first 30 records
        // until exactly one exists.
        TestApi.waitFor(() -> store.queryRecords(userId, 0, 30).size() == 1);
        Record record = store.queryRecords(userId, 0, 30).get(0);
        assertEquals("怎样早睡", record.getTitle());
        assertEquals(answer, record.getArticle());

        click(R.id.copy_button);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.share_button);
        // Share starts a chooser; the real share intent sits inside it as EXTRA_INTENT and carries
        // the title, a newline, then the answer.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("怎样早睡\n" + answer, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * label_two selects the film function. Submitting through hint_text opens ResultActivity with
     * key_function set to FILM, and no record is written by this screen.
     */
    @Test
    public void aFilmReviewOpensTheResultScreen() throws Exception {
        click(R.id.label_two);
        ((EditText) activity.findViewById(R.id.title_input)).setText("流浪地球");
        click(R.id.hint_text);
        TestApi.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(FunctionType.FUNCTION_TYPE_FILM.getFunction(), result.getIntExtra("key_function", 0));
        List<Record> none = new AccountHelper(activity).queryRecords(userId, 0, 30);
        assertTrue(none.isEmpty());
    }
}
