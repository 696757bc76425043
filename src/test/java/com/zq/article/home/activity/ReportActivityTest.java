/*
 * Tests ReportActivity, which submits a report about the article text given to its start helper,
 * against the stub server's feedback list. One test walks the client checks in order (content,
 * then contact) and a successful submission, then inspects each form field the server received.
 * The other test enters content over the 400-character limit and checks that the progress dialog
 * closes once the refusal arrives. There is no @Before, so each test starts the server itself
 * before building the activity.
 */
package com.zq.article.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.article.R;
import com.zq.article.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Builds the activity from the intent that start records on a fresh host, so the article extra
     * arrives as production code writes it.
     */
    private static ReportActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportActivity.start(host, "被举报的文章");
        return Robolectric.buildActivity(ReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * The first report type is preselected and drawn in the selected colour. Later, the third row
     * is chosen before the submission that succeeds.
     */
    @Test
    public void reportsTheArticleWithTheChosenType() throws Exception {
        ApiStubServer server = TestApi.server();
        ReportActivity activity = open();
        RecyclerView types = activity.findViewById(R.id.type_list);
        TextView first = TestApi.row(types, 0).findViewById(R.id.text);
        assertEquals("色情低俗", first.getText().toString());
        assertEquals(activity.getColor(R.color.report_text_selected), first.getCurrentTextColor());

        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入举报内容", TestApi.lastToast());
        ((EditText) activity.findViewById(R.id.content_input)).setText("内容不实");
        // The counter counts characters: four characters against the 400 limit show as 4/400.
        assertEquals("4/400", ((TextView) activity.findViewById(R.id.word_count)).getText().toString());
        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入联系方式", TestApi.lastToast());

        TestApi.row(types, 2).performClick();
        ((EditText) activity.findViewById(R.id.title_input)).setText("wx123");
        // The list size before submitting is saved, so the new entry is found at index sent even
        // if the server already holds entries.
        int sent = server.feedback.size();
        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        // Success is only confirmed once the server has stored the entry and the success toast has
        // shown.
        TestApi.waitFor(() -> server.feedback.size() == sent + 1 && "提交成功".equals(TestApi.lastToast()));
        Map<String, String> form = server.feedback.get(sent);
        assertEquals("内容不实", form.get("content"));
        assertEquals("wx123", form.get("contact"));
        // The label of the row at index 2 is sent as feedbackType.
        assertEquals("虚假信息", form.get("feedbackType"));
        assertEquals("被举报的文章", form.get("article"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The content is 401 characters, one over the limit. The progress dialog is showing right
     * after the tap, and the over-length toast only arrives asynchronously; once it does, the
     * dialog must no longer be showing.
     */
    @Test
    public void aRefusedReportClosesTheSpinner() throws Exception {
        TestApi.server();
        ReportActivity activity = open();
        ((EditText) activity.findViewById(R.id.content_input)).setText("长".repeat(401));
        ((EditText) activity.findViewById(R.id.title_input)).setText("wx123");
        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestApi.waitFor(() -> "举报内容不能超过400字".equals(TestApi.lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
