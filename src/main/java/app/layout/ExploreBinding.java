/*
 * Wraps the activity_explore layout: a title bar, two text views and an action button under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks the ids up in the
 * order toolbar, keywords_text, result_text, generate_button and throws NullPointerException
 * naming the first missing id. A missing toolbar child is reported by ToolbarBinding instead.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class ExploreBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ToolbarBinding titleBar;

    public final TextView keywordsText;

    public final TextView resultText;

    /**
     * Taken from the view with id generate_button.
     */
    public final TextView actionButton;

    private ExploreBinding(
            LinearLayout rootView,
            ToolbarBinding titleBar,
            TextView keywordsText,
            TextView resultText,
            TextView actionButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.keywordsText = keywordsText;
        this.resultText = resultText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are ignored and nothing is
     * attached.
     */
    public static ExploreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater matters: with true it would return the parent rather than the
     * new root, and bind would search the parent. parent must be non-null when attachToParent is
     * true.
     */
    public static ExploreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExploreBinding bind(View rootView) {
        int id;

        id = R.id.toolbar;
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // ToolbarBinding.bind then searches below this view for its own back and title ids, and
        // throws if either is missing.
        ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

        id = R.id.keywords_text;
        TextView keywordsText = ViewBindings.findChildViewById(rootView, id);
        if (keywordsText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.result_text;
        TextView resultText = ViewBindings.findChildViewById(rootView, id);
        if (resultText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.generate_button;
        TextView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ExploreBinding((LinearLayout) rootView, titleBar, keywordsText, resultText, actionButton);
    }
}
