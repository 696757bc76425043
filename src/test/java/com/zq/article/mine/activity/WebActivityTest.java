/*
 * Checks that WebActivity.start puts a title and a URL into an intent that, once used to build the
 * activity, sets the title bar and loads the URL in the WebView, and that the back button finishes
 * the activity.
 */
package com.zq.article.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zq.article.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensThePageWithItsTitleAndBackClosesIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, "用户协议", "http://127.0.0.1/page");
        // Robolectric records the started intent rather than launching it, so the test takes it
        // from the host's shadow and builds WebActivity with it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
