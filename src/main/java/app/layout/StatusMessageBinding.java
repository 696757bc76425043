/*
 * Gives typed access to a small layout with a LinearLayout root holding a toolbar include, wrapped
 * in ToolbarBinding, and one message TextView. Both inflate overloads end in bind, which resolves
 * the toolbar first and the text second and throws if either is missing.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类
 */
public final class StatusMessageBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView messageText;

    public final ToolbarBinding toolbar;

    private StatusMessageBinding(
            LinearLayout rootView,
            ToolbarBinding toolbar,
            TextView messageText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StatusMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatusMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(2131492905, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatusMessageBinding bind(View rootView) {
        int id;

        // Same id value as the toolbar include in the other bindings here, so the included layout
        // is found under one shared id.
        id = 2131296857;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        id = 2131296893;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Cast last, so a root that is not a LinearLayout fails only after both views were found.
        LinearLayout root = (LinearLayout) rootView;
        return new StatusMessageBinding(root, toolbar, messageText);
    }
}
