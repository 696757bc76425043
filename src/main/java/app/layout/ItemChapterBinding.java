/*
 * Gives typed access to a list-item layout whose root is a RelativeLayout and which holds fourteen
 * required views: five LinearLayout panels, four TextViews, four ImageViews and one FrameLayout.
 * Both inflate overloads lead into bind, which resolves the views by id one at a time and builds
 * the instance only when all fourteen are present. No child is an included layout, so every view
 * is found directly here rather than through a nested binding. Because only bind calls the private
 * constructor, every public field is final and non-null.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类
 */
public final class ItemChapterBinding implements ViewBinding {

    /**
     * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings in this package;
     * the cast in bind enforces it.
     */
    private final RelativeLayout rootView;

    /**
     * The panels are not resolved together. leftPanel and rightPanel come first, footerPanel and
     * actionPanel after the text views, and bottomPanel last of all, so which missing panel is
     * reported depends on bind's sequence, not on this declaration order.
     */
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final LinearLayout bottomPanel;
    public final LinearLayout footerPanel;
    public final LinearLayout actionPanel;

    /**
     * Resolved third to sixth in bind, straight after the two leading panels.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView countText;

    /**
     * Checked one by one in bind; a layout lacking iconTwo fails there, and iconThree, iconFour
     * and bottomPanel are not searched.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;

    /**
     * The only FrameLayout, resolved after actionPanel and before the icons.
     */
    public final FrameLayout contentFrame;

    /**
     * Called only from bind, with all fourteen views already checked for null; the argument order
     * after the root matches bind's lookup order.
     */
    private ItemChapterBinding(
            RelativeLayout rootView,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            TextView titleText,
            TextView subtitleText,
            TextView dateText,
            TextView countText,
            LinearLayout footerPanel,
            LinearLayout actionPanel,
            FrameLayout contentFrame,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            LinearLayout bottomPanel) {

        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
        this.footerPanel = footerPanel;
        this.actionPanel = actionPanel;
        this.contentFrame = contentFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Returns the root as RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attachment; the root then
     * gets no layout params from a container.
     */
    public static ItemChapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChapterBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // The false flag makes inflate return this layout's root itself; the parent, if given,
        // only contributes layout params.
        View view = inflater.inflate(
                2131492899,
                parent,
                false);

        // Attaching by hand after inflation needs a non-null parent, or the call on parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Expects a view inflated from this item layout; if its root is not a RelativeLayout, the cast
     * at the end throws after all lookups succeed.
     */
    public static ItemChapterBinding bind(View view) {

        // Holds the id of the current lookup so the message built on failure names exactly that
        // view.
        int id;

        id = 2131296477;

        // findChildViewById searches the views below the root; a null result means the layout has
        // no view with this id.
        LinearLayout leftPanel =
                ViewBindings.findChildViewById(view, id);

        if (leftPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296518;

        LinearLayout rightPanel =
                ViewBindings.findChildViewById(view, id);

        if (rightPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296541;

        TextView titleText =
                ViewBindings.findChildViewById(view, id);

        if (titleText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296543;

        TextView subtitleText =
                ViewBindings.findChildViewById(view, id);

        if (subtitleText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296545;

        TextView dateText =
                ViewBindings.findChildViewById(view, id);

        if (dateText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296547;

        TextView countText =
                ViewBindings.findChildViewById(view, id);

        if (countText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296613;

        LinearLayout footerPanel =
                ViewBindings.findChildViewById(view, id);

        if (footerPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296719;

        LinearLayout actionPanel =
                ViewBindings.findChildViewById(view, id);

        if (actionPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296731;

        FrameLayout contentFrame =
                ViewBindings.findChildViewById(view, id);

        if (contentFrame == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296809;

        ImageView iconOne =
                ViewBindings.findChildViewById(view, id);

        if (iconOne == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296810;

        ImageView iconTwo =
                ViewBindings.findChildViewById(view, id);

        if (iconTwo == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296811;

        ImageView iconThree =
                ViewBindings.findChildViewById(view, id);

        if (iconThree == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296812;

        ImageView iconFour =
                ViewBindings.findChildViewById(view, id);

        if (iconFour == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296813;

        LinearLayout bottomPanel =
                ViewBindings.findChildViewById(view, id);

        if (bottomPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        // Reaching here means all fourteen lookups passed. For example, a layout lacking only
        // contentFrame passes eight checks, throws at the ninth with contentFrame's resource name,
        // and does not get here.
        return new ItemChapterBinding(
                (RelativeLayout) view,
                leftPanel,
                rightPanel,
                titleText,
                subtitleText,
                dateText,
                countText,
                footerPanel,
                actionPanel,
                contentFrame,
                iconOne,
                iconTwo,
                iconThree,
                iconFour,
                bottomPanel);
    }
}
