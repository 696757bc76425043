/*
 * Runs the app end to end under Robolectric against an in-process ApiStubServer. The server is
 * started first, and its URL is set as the article.api.url system property before any activity is
 * built. The launcher intent builds SplashActivity, and the intent that Splash started is then
 * used to build MainActivity. After the main looper has been drained for about a second, the decor
 * view's texts are printed by printTexts and the view is rendered into a PNG file.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zq.article.main.MainActivity;
import com.zq.article.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apistub.ApiStubServer;

/**
 * Starts the stand-in API server, then the app as a phone's launcher would (the launcher screen, then
 * the main screen it starts, with window focus), in Robolectric;
 * prints the texts on the screen and saves a screenshot to target/screenshot.png.
 * Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port, and url() reports the port that was actually
        // bound.
        ApiStubServer server = new ApiStubServer().start(0);
        System.setProperty("article.api.url", server.url());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.zq.article", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Robolectric does not start activities by itself, so the intent that Splash recorded
        // during setup is taken and used here to build MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // setup alone does not give the window focus, so this delivers focus the way a device
        // would once the screen is shown.
        controller.windowFocusChanged(true);
        MainActivity activity = controller.get();
        // The paused main looper runs posted tasks only on idle(). A hundred rounds of sleeping 10
        // ms and then idling, about a second in all, let work finishing on other threads post its
        // results back and have them run.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode on the
        // class makes draw render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, otherwise FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
        server.stop();
    }

    /**
     * Walks depth-first in child order and prints each non-empty TextView text. An invisible or
     * gone view is skipped together with its whole subtree. Buttons and edit fields are TextViews
     * too, so their texts also print.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
