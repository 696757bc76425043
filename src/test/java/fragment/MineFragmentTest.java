/*
 * Tests the mine tab of MainActivity, reached by clicking footer_panel. Signed out, it shows a
 * login prompt that opens LoginActivity; signed in as a member, it shows the name and the member
 * label, and each row opens its screen. A LogoutEvent then resets the header. opens clicks a view
 * and returns the class name of the activity that click started, taken from the shadow.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.login.LoginActivity;
import com.zq.article.main.MainActivity;
import com.zq.article.mine.activity.CustomerServiceActivity;
import com.zq.article.mine.activity.FeedbackActivity;
import com.zq.article.mine.activity.MemberActivity;
import com.zq.article.mine.activity.SettingActivity;
import com.zq.article.mine.activity.WebActivity;
import com.zq.article.mine.activity.WxServiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.event.LogoutEvent;
import app.user.UserStore;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes the next started intent, so rows are checked one click at a time.
     */
    private static String opens(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensEachScreen() throws Exception {
        TestApi.server();
        TestApi.signIn("13000000001", "secret");
        // The user exists on the server, but the store is marked signed out, so the first
        // MainActivity builds signed out; login is set back after.
        UserStore.setLogin(false);
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        signedOut.findViewById(R.id.footer_panel).performClick();
        assertEquals("点击登录", text(signedOut, R.id.user_name_text));
        assertEquals(LoginActivity.class.getName(), opens(signedOut, R.id.user_name_text));
        UserStore.setLogin(true);

        // Marks the server user a member before the second screen loads, so the wait for
        // UserStore.isMember can pass once the screen has loaded the user.
        TestApi.server().users.get("13000000001").member = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.waitFor(UserStore::isMember);
        activity.findViewById(R.id.footer_panel).performClick();
        assertEquals("用户0001", text(activity, R.id.user_name_text));
        assertEquals("会员用户", text(activity, R.id.member_text));
        assertEquals(MemberActivity.class.getName(), opens(activity, R.id.member_row));
        assertEquals(FeedbackActivity.class.getName(), opens(activity, R.id.feedback_row));
        assertEquals(CustomerServiceActivity.class.getName(), opens(activity, R.id.customer_service_row));
        assertEquals(WxServiceActivity.class.getName(), opens(activity, R.id.wx_service_row));
        assertEquals(WebActivity.class.getName(), opens(activity, R.id.user_agreement_row));
        activity.findViewById(R.id.privacy_row).performClick();
        // The privacy row also starts a web screen; its web_title extra tells it apart from the
        // agreement row.
        assertEquals("隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("web_title"));
        View setting = activity.findViewById(R.id.setting_row);
        // Idling the main looper lets layout run, so the row has real bounds before the row's
        // grandparent ScrollView scrolls to its bottom.
        shadowOf(Looper.getMainLooper()).idle();
        ((ScrollView) setting.getParent().getParent()).scrollTo(0, setting.getBottom());
        Rect shown = new Rect();
        // The settings row must be fully on screen after the scroll, not clipped by the window.
        assertTrue(setting.getGlobalVisibleRect(shown) && shown.height() == setting.getHeight());
        assertEquals(SettingActivity.class.getName(), opens(activity, R.id.setting_row));

        // Clearing the store and posting the event together put the header back to the login
        // prompt.
        UserStore.clearUserData();
        EventBus.getDefault().post(new LogoutEvent());
        assertEquals("点击登录", text(activity, R.id.user_name_text));
    }
}
