/*
 * Tests MainActivity and its launch path from SplashActivity against the stub server. tearDown
 * restores the server's version, update-switch and config values, so settings made in one test do
 * not carry into the next. The test object itself collects EventBus LogoutEvents while registered.
 * The tests cover five areas: a launcher start that loads config, restores the user id, lists the
 * latest record and reports the app open once; an expired sign-in cleared with one toast and one
 * event; the update dialog downloading an APK; plain versus forced cancel of that dialog; and tab
 * switching with the back key.
 */
package com.zq.article.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.db.entity.Record;
import com.zq.article.home.FunctionType;
import com.zq.article.home.activity.GenerationActivity;
import com.zq.article.record.adapter.RecordAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStubServer;
import app.event.LogoutEvent;
import app.user.UserStore;
import fragment.ExploreFragment;
import data.AccountHelper;
import fragment.RecordFragment;
import fragment.HomeFragment;
import fragment.MineFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiStubServer server;
    /**
     * Filled by onLogout; only anExpiredSignInIsClearedWithOneToast registers this object, so it
     * stays empty in the other tests.
     */
    private final List<LogoutEvent> events = new ArrayList<>();

    @Subscribe
    public void onLogout(LogoutEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = TestApi.server();
    }

    @After
    public void tearDown() {
        // Defaults the other tests expect: version 100, so no update is offered, and switch and
        // config at "0".
        server.latestVersionCode = 100;
        server.updateSwitch = "0";
        server.configValue = "0";
        // Guarded because only one test registers this object.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Identifies an ImageView's picture by the resource id its drawable was created from, which
     * the Robolectric shadow records.
     */
    private static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int color(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void aLauncherStartLoadsConfigAndMemberInfoShowsTheLatestRecordAndReportsTheOpenOnce() throws Exception {
        server.configValue = "1";
        String userId = TestApi.signIn("13500000001", "secret");
        // The user id is cleared after sign-in, so the wait below shows that MainActivity fetched
        // it again.
        UserStore.setUserId("");
        Record record = new Record();
        record.setUserId(userId);
        record.setTitle("最新的记录");
        record.setArticle("正文");
        // The record is saved before launch, so the home list can show it.
        new AccountHelper(RuntimeEnvironment.getApplication()).save(record);
        // Baseline count, so only reports caused by this launch are counted.
        int reports = server.appOpenReports.get();
        // A launcher-style intent for SplashActivity; the splash finishes and starts MainActivity,
        // which is built from that intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.zq.article", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity activity = controller.get();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home_fragment") instanceof HomeFragment);
        TestApi.waitFor(() -> "1".equals(UserStore.getConfigValue()) && userId.equals(UserStore.getUserId()));
        RecyclerView latest = activity.findViewById(R.id.recycler_view);
        TestApi.waitFor(() -> ((RecordAdapter) latest.getAdapter()).getData().size() == 1);
        assertEquals("最新的记录", ((TextView) TestApi.row(latest, 0).findViewById(R.id.record_title)).getText().toString());
        TextView write = activity.findViewById(R.id.second_function);
        assertEquals(FunctionType.FUNCTION_TYPE_COPY_WRITING.getTitle(), write.getText().toString());
        write.performClick();
        Intent generation = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenerationActivity.class.getName(), generation.getComponent().getClassName());
        assertEquals(FunctionType.FUNCTION_TYPE_COPY_WRITING.getFunction(), generation.getIntExtra("key_function_type", 0));
        // Focus is gained, lost and gained again. The open report must be sent once, and after a
        // 200 ms pause the count is checked again to show no second report followed.
        controller.windowFocusChanged(true);
        controller.windowFocusChanged(false);
        controller.windowFocusChanged(true);
        TestApi.waitFor(() -> server.appOpenReports.get() == reports + 1);
        Thread.sleep(200);
        assertEquals(reports + 1, server.appOpenReports.get());
    }

    /**
     * A stored token the stub rejects is set with the login flag on. Opening MainActivity must
     * clear the login and empty the token, with exactly one toast and exactly one LogoutEvent.
     */
    @Test
    public void anExpiredSignInIsClearedWithOneToast() throws Exception {
        UserStore.setSsoToken("expired");
        UserStore.setLogin(true);
        EventBus.getDefault().register(this);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApi.waitFor(() -> !UserStore.isLogin());
        assertEquals("登录已过期，请重新登录", TestApi.lastToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, events.size());
        assertEquals("", UserStore.getSsoToken());
    }

    /**
     * A server version of 101, above the default 100, offers an update whose text mentions 101.
     * Confirming replaces it with a ProgressDialog. Once an install intent with the APK MIME type
     * is started from the application, the dialog is closed and the progress layer is full.
     */
    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        server.latestVersionCode = 101;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.update_description)).getText().toString().contains("101"));

        update.findViewById(R.id.update_confirm).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(android.R.id.progress);
        // The progress layer is taken while the dialog is still up, so its level can be read after
        // the download.
        Drawable done = ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        TestApi.waitFor(() -> {
            Intent next = shadowOf(activity.getApplication()).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(done instanceof ClipDrawable);
        // 10000 is the maximum level of a ClipDrawable, so the bar was drawn full.
        assertEquals(10000, done.getLevel());
    }

    /**
     * With the switch at "0", cancel only closes the dialog and the activity stays. With the
     * switch at "1", a new MainActivity's cancel shows the exit toast and finishes the activity.
     */
    @Test
    public void cancellingAnUpdateClosesTheDialogOrTheAppWhenForced() throws Exception {
        server.latestVersionCode = 101;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.update_cancel).performClick();
        assertFalse(update.isShowing());
        assertFalse(activity.isFinishing());

        server.updateSwitch = "1";
        MainActivity forced = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for a dialog other than the first one, so the forced dialog is the one tapped.
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.update_cancel).performClick();
        assertEquals("您已经取消更新，退出APP", TestApi.lastToast());
        assertTrue(forced.isFinishing());
    }

    /**
     * The start tab is marked by its subtitle colour and icon. Each panel tap shows its fragment
     * under a fixed tag and changes which icon and text carry the selected state. Icons are
     * compared by raw resource id.
     */
    @Test
    public void eachTabShowsItsFragmentAndMarksItsIconAndBackGoesHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int selected = activity.getColor(R.color.tab_selected);
        assertEquals(selected, color(activity, R.id.item_subtitle_text));
        assertEquals(2131558455, image(activity, R.id.icon_two));

        activity.findViewById(R.id.left_panel).performClick();
        Fragment explore = activity.getSupportFragmentManager().findFragmentByTag("explore_fragment");
        assertTrue(explore instanceof ExploreFragment && explore.isVisible());
        assertEquals(2131558453, image(activity, R.id.icon_one));
        assertEquals(2131558454, image(activity, R.id.icon_two));
        assertEquals(selected, color(activity, R.id.item_title_text));
        assertFalse(selected == color(activity, R.id.item_subtitle_text));

        activity.findViewById(R.id.action_panel).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("record_fragment") instanceof RecordFragment);
        assertEquals(2131558459, image(activity, R.id.icon_four));
        // Showing another tab hides the explore fragment rather than removing it.
        assertFalse(explore.isVisible());

        activity.findViewById(R.id.footer_panel).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mine_fragment") instanceof MineFragment);
        assertEquals(2131558457, image(activity, R.id.icon_three));
        assertEquals(selected, color(activity, R.id.item_date_text));

        activity.findViewById(R.id.left_panel).performClick();
        // Returning to explore shows the same fragment instance again instead of creating a new
        // one.
        assertTrue(explore == activity.getSupportFragmentManager().findFragmentByTag("explore_fragment") && explore.isVisible());
        activity.findViewById(R.id.right_panel).performClick();
        assertEquals(2131558455, image(activity, R.id.icon_two));

        // Back sends the user to the home screen with a HOME intent, and the activity is not
        // finished.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
