/*
 * Wraps an already inflated header bar; there is no inflate, so callers pass in a view tree. bind
 * checks header_title, action_container, copy_button, edit_button and share_button in that order,
 * throws NullPointerException naming the first missing one, and then casts the root to
 * LinearLayout.
 */
package app.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class HeaderBarBinding implements ViewBinding {

    /**
     * Root of the header bar layout; bind() requires a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView titleText;

    /**
     * From action_container. The three buttons are looked up from the root, not from inside this
     * container, so bind succeeds wherever they sit below the root.
     */
    public final LinearLayout actionContainer;

    /**
     * firstButton, secondButton and thirdButton come from copy_button, edit_button and
     * share_button respectively.
     */
    public final TextView firstButton;

    public final TextView secondButton;

    public final TextView thirdButton;

    private HeaderBarBinding(
            LinearLayout rootView,
            TextView titleText,
            LinearLayout actionContainer,
            TextView firstButton,
            TextView secondButton,
            TextView thirdButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionContainer = actionContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ViewGroup, because findChildViewById searches only the root's children
     * and their descendants. With a plain View nothing is found and the first check throws.
     */
    public static HeaderBarBinding bind(View rootView) {
        int id;

        id = R.id.header_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.action_container;
        LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
        if (actionContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.copy_button;
        TextView firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.edit_button;
        TextView secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.share_button;
        TextView thirdButton = ViewBindings.findChildViewById(rootView, id);
        if (thirdButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new HeaderBarBinding((LinearLayout) rootView, titleText, actionContainer, firstButton, secondButton, thirdButton);
    }
}
