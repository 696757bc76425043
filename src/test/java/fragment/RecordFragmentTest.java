/*
 * Tests RecordFragment's record list against a local AccountHelper database: newest-first pages of
 * thirty, the empty and home modes, delayed search, tap and action-sheet actions, and reloads.
 * setUp gives each test a new FragmentActivity host and a store on it. save writes numbered
 * records with rising times, and open adds the fragment and waits until the adapter's data reaches
 * a count. signIn sets only UserStore's user id and login flag. Outside home mode the asserts
 * count one footer row beyond the records.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.db.entity.Record;
import com.zq.article.home.activity.ResultActivity;
import com.zq.article.login.LoginActivity;
import com.zq.article.record.adapter.RecordAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.event.LogoutEvent;
import app.user.UserStore;
import data.AccountHelper;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    private FragmentActivity host;
    private AccountHelper store;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        store = new AccountHelper(host);
    }

    /**
     * Record i gets title 标题i, body 正文i and time i, so a higher i is newer and is listed first.
     */
    private void save(String userId, int count) {
        for (int i = 1; i <= count; i++) {
            Record record = new Record();
            record.setUserId(userId);
            record.setTitle("标题" + i);
            record.setArticle("正文" + i);
            record.setFunction("作文写作");
            record.setTime((long) i);
            store.save(record);
        }
    }

    /** Adds the fragment and waits for the number of records it should list. */
    private RecyclerView open(RecordFragment fragment, int records) throws Exception {
        // commitNow attaches the fragment at once, so its recycler_view can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "records").commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Waits on the adapter's data list rather than its item count, because the count includes
        // the footer row.
        TestApi.waitFor(() -> ((RecordAdapter) list.getAdapter()).getData().size() == records);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) TestApi.row(list, position).findViewById(R.id.record_title)).getText().toString();
    }

    /**
     * Local state only; records are saved under the same id u1.
     */
    private void signIn() {
        UserStore.setUserId("u1");
        UserStore.setLogin(true);
    }

    @Test
    public void listsNewestFirstByPagesOfThirtyAndMarksTheEnd() throws Exception {
        signIn();
        save("u1", 35);
        // One record of another user must not be listed; the 35 records of u1 fill a first page of
        // 30.
        save("u2", 1);
        RecyclerView list = open(RecordFragment.newInstance(), 30);
        assertEquals("标题35", title(list, 0));
        // Thirty records plus the footer row.
        assertEquals(31, list.getAdapter().getItemCount());

        // Bringing row 30 into view loads the next page; the other five records make 35 plus the
        // footer, 36 items.
        list.scrollToPosition(30);
        TestApi.row(list, 30);
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 36);
        list.scrollToPosition(35);
        // That page held fewer than thirty records, so the footer shows its end marker, and the
        // oldest record, 标题1, sits at 34.
        assertEquals(View.VISIBLE, TestApi.row(list, 35).findViewById(R.id.load_more_end).getVisibility());
        assertEquals("标题1", title(list, 34));
    }

    @Test
    public void withNoRecordsTheEmptyViewShowsAndHomeShowsOnlyTheLatest() throws Exception {
        signIn();
        RecyclerView empty = open(RecordFragment.newInstance(), 0);
        // With no records, the only row is the empty view.
        assertEquals(R.id.record_empty, TestApi.row(empty, 0).getId());

        save("u1", 3);
        // A fresh host, so the home-mode fragment does not share the first fragment's container.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // newInstance(true) lists only the newest record, with no footer and with the header
        // hidden.
        RecyclerView home = open(RecordFragment.newInstance(true), 1);
        assertEquals(1, home.getAdapter().getItemCount());
        assertEquals("标题3", title(home, 0));
        assertEquals(View.GONE, host.findViewById(R.id.record_header).getVisibility());
    }

    @Test
    public void searchFiltersOneSecondAfterTheLastKey() throws Exception {
        signIn();
        save("u1", 12);
        RecyclerView list = open(RecordFragment.newInstance(), 12);
        EditText search = host.findViewById(R.id.search_edit);
        search.setText("标题1");
        // The second text comes 500 ms after the first; 900 ms later, still under one second,
        // nothing is filtered and all 12 records remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        search.setText("正文11");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(12, list.getAdapter().getItemCount() - 1);
        // 200 ms more passes one second after the last key, so only the 正文11 search runs: one
        // match plus the footer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("标题11", title(list, 0));

        // Signed out, a search after the same delay opens LoginActivity instead of filtering.
        UserStore.setLogin(false);
        search.setText("标题");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOpensTheRecordAndEditsComeBack() throws Exception {
        signIn();
        save("u1", 2);
        RecyclerView list = open(RecordFragment.newInstance(), 2);
        TestApi.row(list, 0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        // The default true would be returned if the extra were absent, so false shows that the tap
        // opens ResultActivity with key_is_edit set to false.
        assertFalse(intent.getBooleanExtra("key_is_edit", true));

        Record record = store.queryRecords("u1", 0, 1).get(0);
        record.setTitle("改过的标题");
        store.updateRecord(record);
        // The record is renamed in the database only; the LogoutEvent makes the list reload, and
        // the new title appears.
        EventBus.getDefault().post(new LogoutEvent());
        TestApi.waitFor(() -> "改过的标题".equals(title(list, 0)));
    }

    @Test
    public void theActionSheetRenamesCopiesEditsAndDeletes() throws Exception {
        signIn();
        save("u1", 3);
        RecyclerView list = open(RecordFragment.newInstance(), 3);

        TestApi.pastClickGuard();
        // The more button opens the action sheet; first_action is rename, and its input starts
        // with the current title.
        TestApi.row(list, 0).findViewById(R.id.record_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_action).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.input_text);
        assertEquals("标题3", name.getText().toString());
        name.setText("");
        // A cleared name toasts and keeps the rename dialog open; a new name then updates the row
        // and the database.
        rename.findViewById(R.id.input_confirm).performClick();
        assertEquals("名称不能为空", TestApi.lastToast());
        assertTrue(rename.isShowing());
        name.setText("新名字");
        rename.findViewById(R.id.input_confirm).performClick();
        TestApi.waitFor(() -> "新名字".equals(title(list, 0)));
        assertEquals("新名字", store.queryRecords("u1", 0, 1).get(0).getTitle());

        // A long press opens the same sheet; second_action copies the title and the body joined by
        // a newline.
        TestApi.row(list, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("标题2\n正文2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TestApi.row(list, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.third_action).performClick();
        // third_action opens the record for editing; the default false would be returned if
        // key_is_edit were missing.
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("key_is_edit", false));

        TestApi.row(list, 2).performLongClick();
        // fourth_action asks for confirmation first; after the delete, two records plus the footer
        // give three items.
        ShadowDialog.getLatestDialog().findViewById(R.id.fourth_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 3 && "删除成功".equals(TestApi.lastToast()));
        assertEquals(2, store.queryRecords("u1", 0, 30).size());
    }

    @Test
    public void theListReloadsWhenShownAgain() throws Exception {
        signIn();
        save("u1", 1);
        RecordFragment fragment = RecordFragment.newInstance();
        RecyclerView list = open(fragment, 1);
        // Hiding and then showing the fragment reloads its list, so the record saved while hidden
        // gives two records plus the footer.
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        save("u1", 1);
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }
}
