/*
 * Tests three service screens under Robolectric: feedback checks and sending to the stub server,
 * the customer-service QR image being shown and saved into a camera folder, and the WeChat service
 * screen's missing-app toast. Only the feedback test reads server state, through the list of sent
 * form maps on the server that setUp fetches.
 */
package com.zq.article.mine.activity;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.zq.article.R;
import com.zq.article.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import apistub.ApiStubServer;
import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivitiesTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.server();
    }

    @Test
    public void feedbackIsSentOnlyWithContentAndAValidEmail() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.content_input);
        EditText email = activity.findViewById(R.id.email_input);
        // Feedback count before any submit; the three rejected submits must leave it unchanged,
        // showing that the checks run before anything is sent.
        int sent = server.feedback.size();

        // Checks run in order: content present, then email present, then email form; each failing
        // check toasts and stops, as the asserts in turn show.
        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入反馈内容", TestApi.lastToast());
        content.setText("希望增加更多写作类型");
        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入邮箱", TestApi.lastToast());
        email.setText("usermail.com");
        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入正确邮箱", TestApi.lastToast());
        assertEquals(sent, server.feedback.size());

        email.setText("user@mail.com");
        TestApi.pastClickGuard();
        activity.findViewById(R.id.submit_button).performClick();
        TestApi.waitFor(activity::isFinishing);
        assertEquals("提交成功", TestApi.lastToast());
        // The newest entry is this submit's form, keyed by the field names content and email.
        Map<String, String> sentForm = server.feedback.get(server.feedback.size() - 1);
        assertEquals("希望增加更多写作类型", sentForm.get("content"));
        assertEquals("user@mail.com", sentForm.get("email"));
    }

    @Test
    public void customerServiceShowsAndSavesTheServersQrImage() throws Exception {
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.qr_image);
        TestApi.waitFor(() -> qr.getDrawable() != null);

        TestApi.pastClickGuard();
        activity.findViewById(R.id.save_button).performClick();
        // Expected save location is a DCIM/Camera folder under the public pictures directory; the
        // wait needs exactly one non-empty file in it.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.DIRECTORY_DCIM + File.separator + "Camera");
        TestApi.waitFor(() -> camera.list() != null && camera.list().length == 1
                && new File(camera, camera.list()[0]).length() > 0);
        TestApi.waitFor(() -> "保存成功".equals(TestApi.lastToast()));
        // Waits until no RxNewThreadScheduler thread remains, so the first save's background work
        // is over before the second call and its toast cannot mix with the next one.
        TestApi.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("RxNewThreadScheduler")));

        // A save with this name and source must end in the failure toast.
        FileUtils.saveImage(activity, "none.png", "");
        TestApi.waitFor(() -> "保存失败".equals(TestApi.lastToast()));
    }

    @Test
    public void wxServiceSaysWhenWeChatIsMissing() {
        WxServiceActivity activity = Robolectric.buildActivity(WxServiceActivity.class).setup().get();
        // WeChat is not installed in the test environment, so the tap toasts that it is missing.
        activity.findViewById(R.id.status_message_text).performClick();
        assertEquals("未安装微信", TestApi.lastToast());
    }
}
