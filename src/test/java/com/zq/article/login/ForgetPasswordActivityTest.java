/*
 * Tests ForgetPasswordActivity against the stub server. RxJava's computation scheduler is replaced
 * with a TestScheduler so that the resend countdown moves only when the test advances it; tearDown
 * resets the plugins so later tests get real schedulers again. The main test registers an account
 * through the API, requests a code, steps the countdown, resets the password and proves the change
 * by logging in with the new one. The other tests cover the order of the field checks and the two
 * agreement links.
 */
package com.zq.article.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.mine.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;
import app.api.ShortTimeoutApiClient;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private ApiStubServer server;
    private ForgetPasswordActivity activity;
    /**
     * Virtual clock: work on the computation scheduler runs only when triggerActions or
     * advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = TestApi.server();
        // Installed before the activity is built, so the countdown's timer is created on the
        // virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) throws InterruptedException {
        TestApi.pastClickGuard();
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resetsThePasswordWithTheCodeTheServerSent() throws Exception {
        // Registers the account directly through the API, so the reset below targets an existing
        // phone number.
        ShortTimeoutApiClient.getService().register(TestApi.form("phone", "13900000001", "password", "old")).blockingFirst();

        type(R.id.et_phone, "13900000001");
        click(R.id.txt_get_code);
        TestApi.waitFor(() -> !text(R.id.et_code).isEmpty());
        // The code field must hold exactly the captcha the server recorded for this phone.
        assertEquals(server.captchas.get("13900000001"), text(R.id.et_code));
        // the countdown subscribes on an io thread: its first tick is due once it has
        TestApi.waitFor(() -> { clock.triggerActions(); return text(R.id.txt_get_code).equals("60秒后重新获取"); });
        // Each virtual second lowers the label by one, so one second turns 60 into 59.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestApi.waitFor(() -> text(R.id.txt_get_code).equals("59秒后重新获取"));
        // Sixty more seconds runs past zero, and the label returns to its get-code text.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        TestApi.waitFor(() -> text(R.id.txt_get_code).equals("获取验证码"));

        type(R.id.et_password, "new");
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        click(R.id.txt_submit);
        // A successful reset finishes the activity; the success toast is checked only after that.
        TestApi.waitFor(activity::isFinishing);
        assertEquals("修改成功", TestApi.lastToast());
        assertEquals("200", ShortTimeoutApiClient.getService()
                .login(TestApi.form("phone", "13900000001", "password", "new")).blockingFirst().getCode());
    }

    /**
     * The checks run in order: empty phone, malformed phone (seven digits here), empty code, empty
     * password, unticked agreement. Each stops with its own toast.
     */
    @Test
    public void eachMissingFieldStopsWithItsToastAndSendsNothing() throws Exception {
        click(R.id.txt_get_code);
        assertEquals("请输入手机号", TestApi.lastToast());
        type(R.id.et_phone, "1390000");
        click(R.id.txt_get_code);
        assertEquals("请输入正确的手机号", TestApi.lastToast());

        type(R.id.et_phone, "13900000002");
        click(R.id.txt_submit);
        assertEquals("请输入验证码", TestApi.lastToast());
        type(R.id.et_code, "123456");
        click(R.id.txt_submit);
        assertEquals("请输入密码", TestApi.lastToast());
        type(R.id.et_password, "new");
        click(R.id.txt_submit);
        assertEquals("请勾选同意《用户协议》和《隐私政策》", TestApi.lastToast());
        // Gives any stray request time to reach the server; then no captcha may exist for this
        // number, and the screen must still be open.
        Thread.sleep(200);
        assertTrue(server.captchas.isEmpty() || !server.captchas.containsKey("13900000002"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() throws Exception {
        click(R.id.txt_user_agreement);
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.txt_privacy_agreement);
        assertEquals("隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("web_title"));
    }
}
