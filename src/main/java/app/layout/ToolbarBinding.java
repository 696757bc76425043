/*
 * Wraps an already inflated title bar whose RelativeLayout root holds a back button and a title.
 * The other bindings here call bind on their toolbar view. bind checks back_button and then
 * title_text and throws NullPointerException naming the missing one.
 */
package app.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class ToolbarBinding implements ViewBinding {

    /**
     * Root of the title bar layout; bind() requires a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed publicly; getRoot returns that same view.
     */
    public final RelativeLayout rootLayout;

    public final TextView backButton;

    public final TextView titleText;

    private ToolbarBinding(
            RelativeLayout rootView,
            TextView backButton,
            TextView titleText) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        int id;

        id = R.id.back_button;
        TextView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // A root of another type throws ClassCastException here, after both child lookups have
        // passed.
        return new ToolbarBinding((RelativeLayout) rootView, backButton, titleText);
    }
}
