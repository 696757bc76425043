/*
 * Infers soft keyboard visibility from layout passes. On each global layout of the activity's
 * decor view, it compares the root height with the bottom of the visible window frame. It calls
 * the listener only when the shown or hidden state flips.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a listener when the soft keyboard shows or hides over an activity.
 */
public class KeyboardHelper {

    public interface OnKeyboardListener {
        boolean onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public static void setKeyboardListener(Activity activity, OnKeyboardListener listener) {
        View content = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last state. It starts hidden, so nothing
        // is reported until a keyboard is first detected.
        boolean[] showing = {false};
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            int keyboardHeight = content.getRootView().getHeight() - visible.bottom;
            // Counted as shown when the covered strip is taller than a quarter of the root. With a
            // 2000 px root and a visible bottom of 1200, 800 > 500, so it is shown; a 100 px bar
            // is not.
            boolean show = keyboardHeight > content.getRootView().getHeight() / 4;
            if (show != showing[0]) {
                showing[0] = show;
                listener.onKeyboardChange(show, keyboardHeight);
            }
        });
    }
}
