/*
 * Gives typed access to a layout with a LinearLayout root and seven required views: four
 * FrameLayouts, two TextViews and a toolbar include wrapped in ToolbarBinding. Both inflate
 * overloads lead into bind, which resolves them in a fixed sequence and only then calls the
 * private constructor, so each public field is final and non-null. A missing view stops bind with
 * an exception naming that view's resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类
 */
public final class ThreePaneBinding implements ViewBinding {

    /**
     * Private; exposed through getRoot() as the LinearLayout bind received.
     */
    private final LinearLayout rootView;

    /**
     * Three frames resolved first, in this order; footerFrame, though declared with them, is the
     * last lookup in bind.
     */
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout footerFrame;

    /**
     * Resolved after the toolbar include, title before subtitle.
     */
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Distinct from footerFrame: this wraps the toolbar include, whose inner views
     * ToolbarBinding.bind resolves.
     */
    public final ToolbarBinding footerBar;

    /**
     * Arguments follow bind's lookup order, root first; only bind calls this, with every view
     * non-null.
     */
    private ThreePaneBinding(
            LinearLayout rootView,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            FrameLayout thirdFrame,
            ToolbarBinding footerBar,
            TextView titleText,
            TextView subtitleText,
            FrameLayout footerFrame) {

        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.footerBar = footerBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerFrame = footerFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    public static ThreePaneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreePaneBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // Inflated unattached so the return value is this layout's root, not the parent.
        View view = inflater.inflate(
                2131492903,
                parent,
                false);

        // When attaching, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Expects a view from this layout; a root that is not a LinearLayout fails the cast only after
     * all seven lookups succeed.
     */
    public static ThreePaneBinding bind(View view) {

        // Reassigned per lookup so the failure message names the id that was missing.
        int id;

        id = 2131296387;

        FrameLayout firstFrame =
                ViewBindings.findChildViewById(view, id);

        if (firstFrame == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296584;

        FrameLayout secondFrame =
                ViewBindings.findChildViewById(view, id);

        if (secondFrame == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296585;

        FrameLayout thirdFrame =
                ViewBindings.findChildViewById(view, id);

        if (thirdFrame == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        // Same include id value as the toolbars in the other bindings; found as a plain View
        // first.
        id = 2131296857;

        View footerBarView =
                ViewBindings.findChildViewById(view, id);

        if (footerBarView == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        // Runs only once the include view itself was found.
        ToolbarBinding footerBar =
                ToolbarBinding.bind(footerBarView);

        id = 2131296890;

        TextView titleText =
                ViewBindings.findChildViewById(view, id);

        if (titleText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296951;

        TextView subtitleText =
                ViewBindings.findChildViewById(view, id);

        if (subtitleText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296974;

        FrameLayout footerFrame =
                ViewBindings.findChildViewById(view, id);

        if (footerFrame == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        // For example, a layout lacking only titleText passes four checks, throws at the fifth,
        // and does not reach this constructor.
        return new ThreePaneBinding(
                (LinearLayout) view,
                firstFrame,
                secondFrame,
                thirdFrame,
                footerBar,
                titleText,
                subtitleText,
                footerFrame);
    }
}
