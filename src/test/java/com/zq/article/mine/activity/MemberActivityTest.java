/*
 * Drives MemberActivity and the MemberPayDialog sheet under Robolectric against the stub API
 * server. The tests check that the plans, rights, reviews and pay-type checks render, that picking
 * a plan or a pay type moves the price and the marks, that buying makes orders on the server and
 * handles unpaid and paid answers, and that back asks before leaving. setUp takes the server and
 * signs in before every test, so each screen opens for a signed-in user. openLoaded waits for the
 * plan list to fill, and the buying test counts the server's orders before and after.
 */
package com.zq.article.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.home.activity.GenerationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiStubServer;
import app.member.MemberPayDialog;
import app.user.UserStore;
import app.util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    /**
     * Stub server from TestApi; the buying test compares the size of its orders list before and
     * after two buys.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.server();
        TestApi.signIn("13600000001", "secret");
    }

    /**
     * Builds MemberActivity through its setup lifecycle, then blocks until the plan adapter holds
     * exactly four items, so no test reads plan rows or the price before the plans are bound.
     */
    private MemberActivity openLoaded() throws Exception {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView plans = activity.findViewById(R.id.rv_plan);
        TestApi.waitFor(() -> plans.getAdapter().getItemCount() == 4);
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, read through its shadow,
     * so the tests can compare which check image each pay option shows.
     */
    private static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsThePlansRightsReviewsAndPayTypes() throws Exception {
        MemberActivity activity = openLoaded();
        assertEquals("开通会员", text(activity.getWindow().getDecorView(), R.id.title_text));
        RecyclerView plans = activity.findViewById(R.id.rv_plan);
        // Highlight colour: the selected plan's name uses it and the other names do not, as the
        // asserts after the tap on row 3 show.
        int marked = activity.getColor(R.color.blue_4285F4);
        assertEquals(marked, ((TextView) TestApi.row(plans, 0).findViewById(R.id.member_plan_name)).getCurrentTextColor());
        // Plan 0 is selected on load, so its price shows; tapping row 3 below changes it to
        // ¥198.00.
        assertEquals("¥19.90", text(activity.getWindow().getDecorView(), R.id.tv_price));
        RecyclerView rights = activity.findViewById(R.id.rv_rights);
        // The rights adapter is not assumed to be set yet, so the test waits for it before reading
        // row 0.
        TestApi.waitFor(() -> rights.getAdapter() != null);
        assertEquals("作文写作", text(TestApi.row(rights, 0), R.id.tv_title));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_evaluate)).getAdapter().getItemCount());
        // Reference id on the default pay option's check; after the Alipay tap the same id moves
        // to the Alipay check and the WeChat check shows a different one.
        assertEquals(2131558507, image(activity, R.id.iv_wxpay_check));

        TestApi.row(plans, 3).performClick();
        assertEquals("¥198.00", text(activity.getWindow().getDecorView(), R.id.tv_price));
        assertEquals(marked, ((TextView) TestApi.row(plans, 3).findViewById(R.id.member_plan_name)).getCurrentTextColor());
        // Selection is exclusive: once row 3 takes the colour, row 0 loses it.
        assertFalse(marked == ((TextView) TestApi.row(plans, 0).findViewById(R.id.member_plan_name)).getCurrentTextColor());
        activity.findViewById(R.id.pay_alipay).performClick();
        assertEquals(2131558507, image(activity, R.id.iv_alipay_check));
        assertEquals(2131558518, image(activity, R.id.iv_wxpay_check));
    }

    @Test
    public void buyingMakesAnOrderAndAnswersUnpaidAndBackAsksFirst() throws Exception {
        MemberActivity activity = openLoaded();
        // Orders on the server before this test buys; the two buys below must add exactly two,
        // including the one made before the missing-WeChat toast.
        int orders = server.orders.size();
        TestApi.pastClickGuard();
        activity.findViewById(R.id.buy_submit).performClick();
        // With the default pay type the order is still created, but no WeChat app is present, so
        // the screen toasts that it is missing.
        TestApi.waitFor(() -> "未安装微信".equals(TestApi.lastToast()));
        activity.findViewById(R.id.pay_alipay).performClick();
        TestApi.pastClickGuard();
        activity.findViewById(R.id.buy_submit).performClick();
        // Without the PaidPayTask shadow the Alipay answer is not a paid one, so the cancelled
        // toast shows and membership stays off.
        TestApi.waitFor(() -> "支付已取消".equals(TestApi.lastToast()));
        assertEquals(orders + 2, server.orders.size());
        assertFalse(UserStore.isMember());

        // Back opens a leave dialog instead of finishing; member_stay closes it and keeps the
        // activity, and member_leave on the next one finishes it.
        activity.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        TestApi.pastClickGuard();
        leave.findViewById(R.id.member_stay).performClick();
        assertFalse(leave.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.member_leave).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * PaidPayTask replaces Alipay's PayTask here, so payV2 returns its fixed answer; the activity
     * then makes the user a member, toasts success and finishes.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidAnswerMakesTheUserAMember() throws Exception {
        MemberActivity activity = openLoaded();
        activity.findViewById(R.id.pay_alipay).performClick();
        TestApi.pastClickGuard();
        activity.findViewById(R.id.buy_submit).performClick();
        TestApi.waitFor(activity::isFinishing);
        assertTrue(UserStore.isMember());
        assertEquals("支付成功", TestApi.lastToast());
    }

    /**
     * A fixed 360x800dp screen gives the sheet a known size, so the later visibility check on the
     * pay button tests that the sheet fits this window.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void thePaySheetOpensFromTheConfirmDialogAndAnswersUnpaid() throws Exception {
        Activity host = Robolectric.buildActivity(GenerationActivity.class).setup().get();
        // The confirm dialog is the sheet's entry point; confirming it opens MemberPayDialog,
        // which then becomes the latest dialog.
        DialogUtils.showDialog(host, "开通会员后即可使用");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("开通会员后即可使用", text(confirm.getWindow().getDecorView(), R.id.dialog_message));
        confirm.findViewById(R.id.dialog_confirm).performClick();

        MemberPayDialog sheet = (MemberPayDialog) ShadowDialog.getLatestDialog();
        RecyclerView names = sheet.findViewById(R.id.rv_vip_type);
        RecyclerView plans = sheet.findViewById(R.id.rv_plan);
        // The sheet loads two member kinds and two plans; waiting for both keeps the text and
        // price asserts off empty adapters.
        TestApi.waitFor(() -> names.getAdapter().getItemCount() == 2 && plans.getAdapter().getItemCount() == 2);
        View pay = sheet.findViewById(R.id.btn_pay);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false for a view not shown at all, and a visible height below
        // the full height means the button is partly clipped.
        assertTrue(pay.getGlobalVisibleRect(shown) && shown.height() == pay.getHeight());
        assertEquals("普通会员", text(TestApi.row(names, 0), R.id.tv_text));
        assertEquals("年卡", text(TestApi.row(plans, 1), R.id.tv_text));
        assertEquals("¥19.90", text(sheet.getWindow().getDecorView(), R.id.tv_price));
        // Choosing the second member kind moves the price from ¥19.90 to ¥29.90; the wait after it
        // covers the privileges adapter being set.
        TestApi.row(names, 1).performClick();
        assertEquals("¥29.90", text(sheet.getWindow().getDecorView(), R.id.tv_price));
        TestApi.waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.rv_privileges)).getAdapter() != null);

        TestApi.pastClickGuard();
        sheet.findViewById(R.id.btn_pay).performClick();
        TestApi.waitFor(() -> "支付已取消".equals(TestApi.lastToast()));
        // An unpaid answer leaves the sheet open and the user a non-member, unlike the paid path
        // on the activity, which finishes.
        assertTrue(sheet.isShowing());
        assertFalse(UserStore.isMember());
    }
}
