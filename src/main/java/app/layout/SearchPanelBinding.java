/*
 * Gives typed access to a search layout with a LinearLayout root and six required views, two of
 * which are includes wrapped in HeaderBarBinding and ToolbarBinding. Both inflate overloads end in
 * bind, which resolves the views in a fixed sequence. It constructs the binding only when each one
 * is found, so every public field is final and non-null.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类
 */
public final class SearchPanelBinding implements ViewBinding {

    /**
     * Reached through getRoot(); it is the view bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Looked up with the same id value that FormEditBinding uses for bodyInput, so both layouts
     * name that view alike.
     */
    public final EditText searchInput;

    public final NestedScrollView scrollView;

    public final TextView emptyText;

    public final TextView errorText;

    /**
     * Nested binding built from the header include; its inner views are resolved by
     * HeaderBarBinding.bind.
     */
    public final HeaderBarBinding headerBar;

    public final ToolbarBinding footerBar;

    /**
     * Only bind calls this, and only with non-null views; arguments arrive in bind's lookup order.
     */
    private SearchPanelBinding(
            LinearLayout rootView,
            EditText searchInput,
            HeaderBarBinding headerBar,
            ToolbarBinding footerBar,
            TextView emptyText,
            TextView errorText,
            NestedScrollView scrollView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.headerBar = headerBar;
        this.footerBar = footerBar;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment.
     */
    public static SearchPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root, not the parent;
        // attachment, if requested, follows and needs a non-null parent.
        View root = inflater.inflate(2131492902, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must come from this layout with a LinearLayout root; the cast happens only after
     * all six lookups succeed.
     */
    public static SearchPanelBinding bind(View rootView) {
        // Reset before each lookup so the failure message names the view that was actually
        // missing.
        int id;

        id = 2131296471;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296724;
        // An include is found as a plain View and handed to its own binding class; if the include
        // itself is absent, bind throws here before HeaderBarBinding.bind runs.
        View headerBarInclude = ViewBindings.findChildViewById(rootView, id);
        if (headerBarInclude == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        HeaderBarBinding headerBar = HeaderBarBinding.bind(headerBarInclude);

        id = 2131296857;
        View footerBarInclude = ViewBindings.findChildViewById(rootView, id);
        if (footerBarInclude == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding footerBar = ToolbarBinding.bind(footerBarInclude);

        id = 2131296889;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296933;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296993;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        LinearLayout actualRootView = (LinearLayout) rootView;
        return new SearchPanelBinding(
                actualRootView,
                searchInput,
                headerBar,
                footerBar,
                emptyText,
                errorText,
                scrollView);
    }
}
