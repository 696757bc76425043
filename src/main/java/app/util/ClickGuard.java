/*
 * One shared instance reports whether a click came less than 500 ms after the previous one.
 */
package app.util;

/**
 * 防止连点
 */
public final class ClickGuard {
    private long lastClickTime;
    private static ClickGuard instance;

    public static ClickGuard getInstance() {
        if (instance == null) {
            synchronized (ClickGuard.class) {
                if (instance == null) {
                    instance = new ClickGuard();
                }
            }
        }
        return instance;
    }

    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick;
        // abs also flags a clock that moved backwards by under 500 ms.
        if (Math.abs(currentTime - lastClickTime) < 500) {
            isFastClick = true;
        } else {
            isFastClick = false;
        }
        // Updated on every call, even fast ones, so taps every 400 ms all stay flagged until a 500
        // ms gap occurs.
        lastClickTime = currentTime;
        return isFastClick;
    }
}
