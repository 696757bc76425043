/*
 * Keeps one process-wide stack of activities: addActivity pushes, currentActivity reads the most
 * recently added one, and removeActivity takes an activity out and finishes it.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private volatile static ActivityStack instance;
    private static Stack<Activity> activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    // The stack is static and created together with the instance; addActivity also
                    // creates it if missing.
                    activities = new Stack<>();
                }
            }
        }
        return instance;
    }


    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public Activity currentActivity() {
        try {
            // An empty stack makes lastElement throw, which is caught, so callers get null
            // instead.
            return activities.lastElement();
        } catch (Exception e) {
            return null;
        }

    }


    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // finish is called even when the activity was not in the stack.
            activity.finish();
        }
    }


}
