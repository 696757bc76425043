/*
 * Inflates or wraps the activity_report layout and exposes its parts as final fields: the toolbar
 * binding, a RecyclerView, two EditTexts, a counter text and a submit text. Both inflate overloads
 * end in bind. bind resolves every child by id under the root, throws on the first absent one, and
 * hands the set to the private constructor. The root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layout.ToolbarBinding;
import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class ReportBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Binding of the included toolbar, not a view; bind builds it from the view found under
     * R.id.toolbar.
     */
    public final ToolbarBinding titleBar;

    public final RecyclerView typeList;

    public final EditText contentInput;

    public final TextView wordCount;

    public final EditText titleInput;

    public final TextView submitButton;

    private ReportBinding(
            LinearLayout rootView,
            ToolbarBinding titleBar,
            RecyclerView typeList,
            EditText contentInput,
            TextView wordCount,
            EditText titleInput,
            TextView submitButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.typeList = typeList;
        this.contentInput = contentInput;
        this.wordCount = wordCount;
        this.titleInput = titleInput;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no parent-derived layout params and stays detached.
     */
    public static ReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; when attachToParent is true, the root is added to parent
     * afterwards, which requires parent to be non-null.
     */
    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the toolbar first, then type_list, content_input, word_count, title_input and
     * submit_button. The first missing id stops the method, and its resource name goes into the
     * NullPointerException message. So a layout lacking both word_count and submit_button reports
     * only word_count.
     */
    public static ReportBinding bind(View rootView) {
        int id;

        id = R.id.toolbar;
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

        id = R.id.type_list;
        RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
        if (typeList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.content_input;
        EditText contentInput = ViewBindings.findChildViewById(rootView, id);
        if (contentInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.word_count;
        TextView wordCount = ViewBindings.findChildViewById(rootView, id);
        if (wordCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.title_input;
        EditText titleInput = ViewBindings.findChildViewById(rootView, id);
        if (titleInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.submit_button;
        TextView submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a LinearLayout, even when every child was
        // found.
        return new ReportBinding((LinearLayout) rootView, titleBar, typeList, contentInput, wordCount, titleInput, submitButton);
    }
}
