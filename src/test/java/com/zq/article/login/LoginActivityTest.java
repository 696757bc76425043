/*
 * Tests LoginActivity against the stub server through its one screen, which switches between
 * register and login modes. After a successful registration the screen returns to login mode with
 * the phone and agreement cleared. A wrong password leaves UserStore signed out. The right
 * password stores the login flag, username and token, then finishes into MainActivity. Other tests
 * cover the order of the input checks and the screens the links open. type, text, click and agree
 * all act on the activity built in setUp.
 */
package com.zq.article.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.main.MainActivity;
import com.zq.article.mine.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.user.UserStore;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.server();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) throws InterruptedException {
        TestApi.pastClickGuard();
        activity.findViewById(id).performClick();
    }

    /**
     * Sets the agreement checkbox directly, without the click guard.
     */
    private void agree(boolean agree) {
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(agree);
    }

    /**
     * Registers an account, fails once with a wrong password, then signs in with the right one.
     */
    @Test
    public void registersThenSignsIn() throws Exception {
        click(R.id.txt_phone_register);
        // Register mode reveals the confirm-password field.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_confirm_password).getVisibility());
        type(R.id.et_phone, "13400000001");
        type(R.id.et_password, "secret");
        type(R.id.et_confirm_password, "secret");
        agree(true);
        click(R.id.txt_login);
        TestApi.waitFor(() -> "注册成功".equals(TestApi.lastToast()));
        // Success switches back to login mode: the indicator shows, confirm is hidden, the phone
        // is emptied and the agreement unticked, so the next login must fill them again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_login_indicator).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.et_confirm_password).getVisibility());
        assertEquals("", text(R.id.et_phone));
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_agree)).isChecked());

        type(R.id.et_phone, "13400000001");
        type(R.id.et_password, "wrong");
        // Re-ticked because the registration cleared the checkbox.
        agree(true);
        click(R.id.txt_login);
        TestApi.waitFor(() -> "手机号或密码错误".equals(TestApi.lastToast()));
        assertFalse(UserStore.isLogin());

        // After the failed login, the phone and agreement stay set; only the password is retyped.
        type(R.id.et_password, "secret");
        click(R.id.txt_login);
        TestApi.waitFor(activity::isFinishing);
        assertTrue(UserStore.isLogin());
        assertEquals("用户0001", UserStore.getUsername());
        assertFalse(UserStore.getSsoToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * In login mode the checks stop, in order, on an empty phone, a malformed phone, an empty
     * password and an unticked agreement. Then, in register mode, a confirm password that differs
     * from the password is rejected, and the user is still not signed in.
     */
    @Test
    public void eachCheckStopsWithItsToast() throws Exception {
        click(R.id.txt_login);
        assertEquals("请输入手机号", TestApi.lastToast());
        type(R.id.et_phone, "134");
        click(R.id.txt_login);
        assertEquals("请输入正确的手机号", TestApi.lastToast());
        type(R.id.et_phone, "13400000002");
        click(R.id.txt_login);
        assertEquals("请输入密码", TestApi.lastToast());
        type(R.id.et_password, "secret");
        click(R.id.txt_login);
        assertEquals("请阅读并勾选同意《用户协议》和《隐私政策》", TestApi.lastToast());

        // Switching to register mode keeps the phone and password typed earlier, so only the
        // confirm field differs.
        click(R.id.txt_phone_register);
        type(R.id.et_confirm_password, "other");
        agree(true);
        click(R.id.txt_login);
        assertEquals("两次输入的密码不一致", TestApi.lastToast());
        assertFalse(UserStore.isLogin());
    }

    /**
     * Forget-password opens its activity, and each agreement link opens WebActivity; the privacy
     * link passes its page title in web_title.
     */
    @Test
    public void theLinksOpenTheirScreens() throws Exception {
        click(R.id.txt_forget_password);
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.txt_user_agreement);
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.txt_privacy_agreement);
        assertEquals("隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("web_title"));
    }
}
