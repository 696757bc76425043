/*
 * Drives GenerationActivity under Robolectric against the stub server that setUp starts. Each
 * screen is launched from a plain host activity through the production start helper, so the test
 * reads the same intent extras that real callers write. The shared helpers open, text and click
 * are used by all three tests, and click always calls TestApi.pastClickGuard before performClick.
 * The tests cover three things: how a tab's second function changes the title, the hint and the
 * word-length list; the order in which submission checks stop a request; and a member's request
 * reaching ResultActivity with the generated article.
 */
package com.zq.article.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.entity.ArticleData;
import com.zq.article.home.FunctionType;
import com.zq.article.home.TabType;
import com.zq.article.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.user.UserStore;

@RunWith(RobolectricTestRunner.class)
public class GenerationActivityTest {
    /**
     * Bare Activity that only launches the screen under test; the start intents it records are
     * read back through its shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestApi.server();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Calls GenerationActivity.start on the host, then builds the activity from the intent taken
     * with getNextStartedActivity. That call removes the intent from the queue, so each open sees
     * only the intent that its own start call recorded.
     */
    private GenerationActivity open(TabType tab, FunctionType function) {
        GenerationActivity.start(host, tab.getTab(), function.getFunction());
        return Robolectric.buildActivity(GenerationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every simulated tap goes through the click guard first, so several taps in one test each
     * reach their handler.
     */
    private static void click(Activity activity, int id) throws InterruptedException {
        TestApi.pastClickGuard();
        activity.findViewById(id).performClick();
    }

    /**
     * Opening tab two on the SELF function shows SELF as the title and WEEKLY on the second tab.
     * Tapping that tab makes WEEKLY the current function, and its title, hint and word list must
     * all follow. Tab three on FOUR hides the word list, and its second tab leads to FIVE.
     */
    @Test
    public void eachTabsFunctionsSwitchTitleHintAndWordLengths() throws Exception {
        TestApi.signIn("13300000001", "secret");
        GenerationActivity activity = open(TabType.HOME_TAB_TWO, FunctionType.FUNCTION_TYPE_SELF);
        assertEquals(FunctionType.FUNCTION_TYPE_SELF.getTitle(), text(activity, R.id.title_text));
        assertEquals(FunctionType.FUNCTION_TYPE_WEEKLY.getTitle(), text(activity, R.id.second_tab));
        click(activity, R.id.second_tab);
        assertEquals(FunctionType.FUNCTION_TYPE_WEEKLY.getTitle(), text(activity, R.id.title_text));
        assertEquals(activity.getString(FunctionType.FUNCTION_TYPE_WEEKLY.getTextHintRes()),
                ((EditText) activity.findViewById(R.id.input_edit)).getHint().toString());
        // The WEEKLY function offers six word-length choices.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.word_recycler)).getAdapter().getItemCount());

        GenerationActivity third = open(TabType.HOME_TAB_THREE, FunctionType.FUNCTION_TYPE_FOUR);
        // This function has no word-length choice, so the list is GONE rather than empty.
        assertEquals(View.GONE, third.findViewById(R.id.word_recycler).getVisibility());
        click(third, R.id.second_tab);
        assertEquals(FunctionType.FUNCTION_TYPE_FIVE.getTitle(), text(third, R.id.title_text));
    }

    /**
     * Each check is only reached once the previous one passes. A signed-out user is sent to
     * LoginActivity first. After sign-in, an empty input gives one toast, text with no word count
     * gives another, and with both set the request reaches a dialog.
     */
    @Test
    public void checksStopTheRequestInOrder() throws Exception {
        GenerationActivity signedOut = open(TabType.HOME_TAB_ONE, FunctionType.FUNCTION_TYPE_PEN);
        click(signedOut, R.id.hint_text);
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        TestApi.signIn("13300000002", "secret");
        GenerationActivity activity = open(TabType.HOME_TAB_ONE, FunctionType.FUNCTION_TYPE_PEN);
        click(activity, R.id.hint_text);
        assertEquals("请输入内容", TestApi.lastToast());
        ((EditText) activity.findViewById(R.id.input_edit)).setText("我的家乡");
        click(activity, R.id.hint_text);
        assertEquals("请选择字数", TestApi.lastToast());
        // Choosing the first word-count row clears the last check before the dialog.
        TestApi.row(activity.findViewById(R.id.word_recycler), 0).performClick();
        click(activity, R.id.hint_text);
        // With every field filled, a dialog appears instead of a toast. Its message is read
        // through the View overload of text and compared with a string resource.
        assertEquals(activity.getString(2131755272), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
    }

    /**
     * Overload for views that are not activities, such as a dialog's decor view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * setMember(true) must be set before open. With a title typed and the second word-count row
     * chosen, the request completes and ResultActivity receives the title, the token limit and the
     * serialized ArticleData.
     */
    @Test
    public void aMembersRequestOpensTheResultWithTheArticle() throws Exception {
        TestApi.signIn("13300000003", "secret");
        UserStore.setMember(true);
        GenerationActivity activity = open(TabType.HOME_TAB_ONE, FunctionType.FUNCTION_TYPE_PEN);
        ((EditText) activity.findViewById(R.id.input_edit)).setText("我的家乡");
        TestApi.row(activity.findViewById(R.id.word_recycler), 1).performClick();
        click(activity, R.id.hint_text);

        // The request is asynchronous. peekNextStartedActivity leaves the intent queued, so the
        // getNextStartedActivity call after the wait still returns it.
        TestApi.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("我的家乡", result.getStringExtra("key_article_title"));
        // The second row selects "1000" as the token limit.
        assertEquals("1000", result.getStringExtra("key_max_tokens"));
        ArticleData article = (ArticleData) result.getSerializableExtra("key_article");
        assertTrue(article.getResult().startsWith("《我的家乡》"));
        // The article stays within the 1000 limit. The word count charged must equal the article's
        // length; for example, a 600-character result deducts 600.
        assertTrue(article.getResult().length() <= 1000 && article.getDeductWords() == article.getResult().length());
    }
}
