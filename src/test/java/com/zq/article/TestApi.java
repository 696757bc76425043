package com.zq.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.article.entity.LoginInfo;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.api.ShortTimeoutApiClient;
import app.user.UserStore;
import app.util.AppInfoUtils;
import okhttp3.RequestBody;

import apistub.ApiStubServer;

/**
 * The stand-in API server the tests share (the app's clients keep the first address they read),
 * and a wait that runs the main looper while an answer is on its way.
 */
public final class TestApi {
    private static ApiStubServer server;

    private TestApi() {
    }

    public static synchronized ApiStubServer server() throws Exception {
        if (server == null) {
            server = new ApiStubServer().start(0);
            System.setProperty("article.api.url", server.url());
        }
        return server;
    }

    public static HashMap<String, RequestBody> form(String... pairs) {
        HashMap<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], RequestBody.create(pairs[i + 1], AppInfoUtils.textMediaType()));
        }
        return map;
    }

    /** Registers the phone on the server if it is new, signs it in as the app does and returns the user id. */
    public static String signIn(String phone, String password) {
        ShortTimeoutApiClient.getService().register(form("phone", phone, "password", password)).blockingFirst();
        LoginInfo login = ShortTimeoutApiClient.getService().login(form("phone", phone, "password", password)).blockingFirst().getData();
        UserStore.setSsoToken(login.getApp_sso_token());
        UserStore.setUsername(login.getUserName());
        UserStore.setLogin(true);
        UserStore.setUserId(ShortTimeoutApiClient.getService().getMemberInfo(form("", "")).blockingFirst().getData().getAppMemberId());
        return UserStore.getUserId();
    }

    /** The text of the newest toast (utilcode's toasts carry their own view). */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Lets ClickGuard take the next click. */
    public static void pastClickGuard() throws InterruptedException {
        Thread.sleep(510);
    }

    /** Lays the list out as a screen would and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
