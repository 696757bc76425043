/*
 * Drives the explore list end to end under Robolectric: a bare FragmentActivity hosts
 * ExploreFragment, rows are laid out and clicked, and each started intent is captured and used to
 * build the next activity. The test follows one example from the list to its detail screen and
 * checks that generating while signed out opens the login screen. It then signs in against the
 * stub server and checks that the writing and question screens receive the expected extras.
 */
package com.zq.article.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.article.R;
import com.zq.article.TestApi;
import com.zq.article.explore.activity.ExploreActivity;
import com.zq.article.home.FunctionType;
import com.zq.article.home.activity.GenerationActivity;
import com.zq.article.home.activity.GenerationQueActivity;
import com.zq.article.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fragment.ExploreFragment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row at the position, takes the intent the host started and builds ExploreActivity
     * from it, so the screen sees the same extras the app would pass.
     */
    private ExploreActivity openExample(FragmentActivity host, int position) {
        RecyclerView list = host.findViewById(R.id.recycler_view);
        TestApi.row(list, position).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ExploreActivity.class, intent).setup().get();
    }

    @Test
    public void examplesOpenAndLeadToTheirWritingScreen() throws Exception {
        // Starts the stub server first so its address is set before any API client is built.
        TestApi.server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ExploreFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        assertEquals(FunctionType.FUNCTION_TYPE_PEN.getTitle(), text(TestApi.row(list, 0), R.id.date));

        ExploreActivity example = openExample(host, 0);
        assertEquals(FunctionType.FUNCTION_TYPE_PEN.getTitle(), text(example.getWindow().getDecorView(), R.id.title_text));
        assertEquals("我的家乡", text(example.getWindow().getDecorView(), R.id.keywords_text));
        // Waits out ClickGuard so this button click is not dropped.
        TestApi.pastClickGuard();
        example.findViewById(R.id.generate_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(example).getNextStartedActivity().getComponent().getClassName());

        TestApi.signIn("13100000001", "secret");
        TestApi.pastClickGuard();
        example.findViewById(R.id.generate_button).performClick();
        Intent write = shadowOf(example).getNextStartedActivity();
        assertEquals(GenerationActivity.class.getName(), write.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is missing, so reading 1 shows the tab was set.
        assertEquals(1, write.getIntExtra("key_tab", 0));
        assertEquals(FunctionType.FUNCTION_TYPE_PEN.getFunction(), write.getIntExtra("key_function_type", 0));

        // Row 6 is expected to be the question example, which opens a different writing screen.
        ExploreActivity question = openExample(host, 6);
        TestApi.pastClickGuard();
        question.findViewById(R.id.generate_button).performClick();
        Intent ask = shadowOf(question).getNextStartedActivity();
        assertEquals(GenerationQueActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(FunctionType.FUNCTION_TYPE_QUES.getFunction(), ask.getIntExtra("key_function_type", 0));
    }
}
