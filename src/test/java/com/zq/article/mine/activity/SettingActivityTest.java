/*
 * Tests the settings screen: the cache size is shown and cleared, the app version is shown, logout
 * ends the server session, clears the stored user and posts one LogoutEvent, and account
 * cancellation removes the server user and its local records. The test object subscribes to
 * EventBus only during the logout test and collects events in a list. In the cache test, where
 * nobody signs in, the logout and cancel rows are hidden; the signed-in tests reach them.
 */
package com.zq.article.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.db.entity.Record;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiStubServer;
import app.event.LogoutEvent;
import app.user.UserStore;
import data.AccountHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private ApiStubServer server;
    /**
     * Filled by onLogout only while this object is registered on the default EventBus.
     */
    private final List<LogoutEvent> events = new ArrayList<>();

    /**
     * EventBus calls this for each LogoutEvent posted between register and unregister in the
     * logout test.
     */
    @Subscribe
    public void onLogout(LogoutEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = TestApi.server();
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks confirm on the newest dialog, which is the confirmation that the logout and cancel
     * rows open.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void showsAndClearsTheCacheAndShowsTheVersion() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Writes a 2048-byte file to the cache dir, then builds a second activity so the size is
        // read after the file exists; 2048 bytes shows as 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.00KB", text(activity, R.id.pane_title_text));
        assertEquals("1.0.0", text(activity, R.id.pane_subtitle_text));

        TestApi.pastClickGuard();
        // The cache row empties the directory, and the label drops to 0.00B.
        activity.findViewById(R.id.first_frame).performClick();
        assertEquals("0.00B", text(activity, R.id.pane_title_text));
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals(View.GONE, activity.findViewById(R.id.second_frame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.third_frame).getVisibility());
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        TestApi.signIn("13700000001", "secret");
        // Token kept before logout, so the test can check afterwards that the server dropped it.
        String token = UserStore.getSsoToken();
        EventBus.getDefault().register(this);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.second_frame).getVisibility());

        TestApi.pastClickGuard();
        activity.findViewById(R.id.second_frame).performClick();
        confirm();
        // Unregister waits until the activity finishes, so the event posted during logout is
        // caught, and exactly one must arrive.
        TestApi.waitFor(activity::isFinishing);
        EventBus.getDefault().unregister(this);
        assertFalse(server.tokens.containsKey(token));
        assertFalse(UserStore.isLogin());
        assertEquals("", UserStore.getSsoToken());
        assertEquals(1, events.size());
    }

    @Test
    public void cancellingTheAccountRemovesItAndItsRecords() throws Exception {
        String userId = TestApi.signIn("13700000002", "secret");
        // Built without setup, this activity only serves as the Context for the database helper.
        AccountHelper store = new AccountHelper(Robolectric.buildActivity(SettingActivity.class).get());
        Record record = new Record();
        record.setUserId(userId);
        record.setTitle("周报");
        record.setTime(1L);
        store.save(record);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        TestApi.pastClickGuard();
        activity.findViewById(R.id.third_frame).performClick();
        confirm();
        TestApi.waitFor(activity::isFinishing);
        assertFalse(server.users.containsKey("13700000002"));
        // The user's records are gone from the local database, checked through a first page of
        // thirty.
        assertTrue(store.queryRecords(userId, 0, 30).isEmpty());
        assertFalse(UserStore.isLogin());
    }
}
