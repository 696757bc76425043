/*
 * Wraps the activity_feedback layout: a title bar, two text inputs and a submit button. Either
 * inflate builds the tree and passes it to bind, or bind is called on an existing tree. bind
 * checks the ids in a fixed order (toolbar, content_input, email_input, submit_button) and throws
 * NullPointerException naming the first missing one. The binding keeps no state beyond these final
 * references.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class ActivityFeedbackBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * A nested binding over the view with id toolbar, which gives access to its back button and
     * title.
     */
    public final ToolbarBinding titleBar;

    public final EditText contentInput;

    public final EditText emailInput;

    public final TextView submitButton;

    private ActivityFeedbackBinding(
            LinearLayout rootView,
            ToolbarBinding titleBar,
            EditText contentInput,
            EditText emailInput,
            TextView submitButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.contentInput = contentInput;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root's XML layout params are ignored.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater is told not to attach so that it
     * returns the new root rather than the parent, and bind then runs on the root itself.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;

        id = R.id.toolbar;
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

        id = R.id.content_input;
        EditText contentInput = ViewBindings.findChildViewById(rootView, id);
        if (contentInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.email_input;
        EditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.submit_button;
        TextView submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ActivityFeedbackBinding((LinearLayout) rootView, titleBar, contentInput, emailInput, submitButton);
    }
}
