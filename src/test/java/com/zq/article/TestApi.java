package com.zq.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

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

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
