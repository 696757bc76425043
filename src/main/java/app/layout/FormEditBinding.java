/*
 * Gives typed access to a form layout whose root is a LinearLayout and which holds thirteen
 * required views. Two of those views are included sub-layouts, wrapped in HeaderBarBinding and
 * ToolbarBinding. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * sequence and calls the private constructor only after every lookup has succeeded. Since bind is
 * the only caller of that constructor, each public field of an instance is final and non-null. A
 * layout lacking any required view makes bind throw rather than return a partial binding.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类
 */
public final class FormEditBinding implements ViewBinding {

    /**
     * Kept private so callers reach it only through getRoot(); it is the view passed to bind, cast
     * to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Wraps the included toolbar view found by bind; the views inside it are resolved by
     * ToolbarBinding.bind, not in this class.
     */
    public final ToolbarBinding footerBar;

    public final TextView hintText;

    /**
     * The two EditText fields are the first lookups in bind, so a layout missing either fails
     * before any label or text view is searched.
     */
    public final EditText titleInput;

    public final EditText bodyInput;

    public final TextView statusText;

    public final TextView messageText;

    /**
     * labelOne to labelFour are checked in that order, so the exception names the first label
     * absent and the later ones are not searched.
     */
    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final NestedScrollView scrollView;

    public final FrameLayout overlayFrame;

    /**
     * Built by HeaderBarBinding.bind from the include view found under its id; a missing include
     * throws before that call.
     */
    public final HeaderBarBinding headerBar;

    /**
     * Parameter order differs from field order, so match arguments by name when adding a view;
     * bind passes only non-null views.
     */
    private FormEditBinding(
            LinearLayout rootView,
            EditText titleInput,
            EditText bodyInput,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            HeaderBarBinding headerBar,
            TextView hintText,
            ToolbarBinding footerBar,
            TextView statusText,
            TextView messageText,
            FrameLayout overlayFrame,
            NestedScrollView scrollView) {
        this.rootView = rootView;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.headerBar = headerBar;
        this.hintText = hintText;
        this.footerBar = footerBar;
        this.statusText = statusText;
        this.messageText = messageText;
        this.overlayFrame = overlayFrame;
        this.scrollView = scrollView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container; use the
     * three-argument form when the parent is known.
     */
    public static FormEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so inflate returns the layout's own root rather than the parent; the
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(2131492901, parent, false);
        // A true flag requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormEditBinding bind(View rootView) {
        // Reassigned before each lookup so the exception message names the id of the lookup that
        // just failed. For example, if only hintText is absent, the first seven checks pass and
        // the message carries hintText's resource name.
        int id;

        id = 2131296466;
        EditText titleInput = ViewBindings.findChildViewById(rootView, id);
        if (titleInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296471;
        EditText bodyInput = ViewBindings.findChildViewById(rootView, id);
        if (bodyInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296540;
        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296542;
        TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296544;
        TextView labelThree = ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296546;
        TextView labelFour = ViewBindings.findChildViewById(rootView, id);
        if (labelFour == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296724;
        // Included layouts are found as plain View and handed to their own binding class, which
        // resolves the views inside the include.
        View headerBarInclude = ViewBindings.findChildViewById(rootView, id);
        if (headerBarInclude == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        HeaderBarBinding headerBar = HeaderBarBinding.bind(headerBarInclude);

        id = 2131296804;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296857;
        View footerBarInclude = ViewBindings.findChildViewById(rootView, id);
        if (footerBarInclude == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding footerBar = ToolbarBinding.bind(footerBarInclude);

        id = 2131296905;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296939;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296990;
        FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
        if (overlayFrame == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131296993;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast comes after all lookups, so a root that is not a LinearLayout fails with
        // ClassCastException only once every child was found.
        LinearLayout actualRootView = (LinearLayout) rootView;
        return new FormEditBinding(
                actualRootView,
                titleInput,
                bodyInput,
                labelOne,
                labelTwo,
                labelThree,
                labelFour,
                headerBar,
                hintText,
                footerBar,
                statusText,
                messageText,
                overlayFrame,
                scrollView);
    }
}
