/*
 * Wraps the activity_generation layout: a title bar, two tabs, an input field, a word area with
 * its RecyclerView, and a text view kept as generateButton. inflate builds the tree and passes it
 * to bind. bind checks toolbar, first_tab, second_tab, input_edit, word_layout, word_recycler and
 * hint_text in that order, and throws NullPointerException naming the first missing id. Only after
 * all of them are found does it cast the root to LinearLayout.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class GenerationBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * A nested binding over the view with id toolbar.
     */
    public final ToolbarBinding titleBar;

    public final TextView firstTab;

    public final TextView secondTab;

    public final EditText inputEdit;

    /**
     * From word_layout. wordRecycler is found separately by searching the whole root, not by
     * searching inside this layout.
     */
    public final LinearLayout wordLayout;

    public final RecyclerView wordRecycler;

    /**
     * Holds the view with id hint_text; changes made through this field apply to that view.
     */
    public final TextView generateButton;

    private GenerationBinding(
            LinearLayout rootView,
            ToolbarBinding titleBar,
            TextView firstTab,
            TextView secondTab,
            EditText inputEdit,
            LinearLayout wordLayout,
            RecyclerView wordRecycler,
            TextView generateButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.inputEdit = inputEdit;
        this.wordLayout = wordLayout;
        this.wordRecycler = wordRecycler;
        this.generateButton = generateButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are ignored and nothing is
     * attached.
     */
    public static GenerationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching by hand after inflating
     * detached means bind gets the new root, because an attaching inflate would return the parent.
     */
    public static GenerationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_generation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GenerationBinding bind(View rootView) {
        int id;

        id = R.id.toolbar;
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

        id = R.id.first_tab;
        TextView firstTab = ViewBindings.findChildViewById(rootView, id);
        if (firstTab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.second_tab;
        TextView secondTab = ViewBindings.findChildViewById(rootView, id);
        if (secondTab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.input_edit;
        EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
        if (inputEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.word_layout;
        LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
        if (wordLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.word_recycler;
        RecyclerView wordRecycler = ViewBindings.findChildViewById(rootView, id);
        if (wordRecycler == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The lookup for generateButton uses hint_text, so a layout without that id makes bind
        // throw here.
        id = R.id.hint_text;
        TextView generateButton = ViewBindings.findChildViewById(rootView, id);
        if (generateButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The arguments follow the constructor's order. Two TextView or two LinearLayout arguments
        // swapped here would still compile.
        return new GenerationBinding((LinearLayout) rootView, titleBar, firstTab, secondTab, inputEdit, wordLayout, wordRecycler, generateButton);
    }
}
