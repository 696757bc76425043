/*
 * Gives typed access to a layout with a LinearLayout root and nineteen required views. Among them
 * are a Material TabLayout, a ViewPager2, a NestedScrollView, four ConstraintLayout panels and
 * nine TextViews. Only the three-argument inflate exists; it leads into bind, which looks up each
 * view by id in ascending id order and constructs the binding only when all nineteen are present.
 * No view is an include, so every reference is resolved directly. bind stores the tab layout and
 * the pager side by side but does not connect them.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * 视图绑定类
 */
public final class TabPagerBinding implements ViewBinding {

    /**
     * Private; getRoot() exposes it as the LinearLayout that bind received.
     */
    private final LinearLayout rootView;

    /**
     * Unlike the other panels this is a LinearLayout; bind resolves it between bottomPanel and
     * infoPanel.
     */
    public final LinearLayout sideBar;

    /**
     * Looked up third, after contentFrame and tabLayout.
     */
    public final ImageView coverImage;

    /**
     * Resolved fourth to sixth; like every field here, set once in the constructor and non-null.
     */
    public final TextView titleText;
    public final TextView authorText;
    public final TextView dateText;

    /**
     * Uses the same id value as the scroll views in FormEditBinding and SearchPanelBinding.
     */
    public final NestedScrollView scrollView;

    /**
     * Three ConstraintLayout panels resolved in a row near the end of bind; infoPanel follows only
     * after sideBar.
     */
    public final ConstraintLayout topPanel;
    public final ConstraintLayout middlePanel;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout infoPanel;

    /**
     * Six more TextViews resolved after dateText and before the panels, in declaration order.
     */
    public final TextView summaryText;
    public final TextView ratingText;
    public final TextView genreText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView pageText;

    /**
     * The first lookup in bind; if it is missing, no other view is searched.
     */
    public final FrameLayout contentFrame;

    /**
     * Material TabLayout resolved second; this class adds no tabs and sets nothing on it.
     */
    public final TabLayout tabLayout;

    /**
     * The last lookup, so it is searched only after all eighteen other views were found.
     */
    public final ViewPager2 pager;

    /**
     * Takes the root plus nineteen views, twenty arguments in all, in the same order bind resolves
     * them; only bind calls it.
     */
    private TabPagerBinding(
            LinearLayout rootView,
            FrameLayout contentFrame,
            TabLayout tabLayout,
            ImageView coverImage,
            TextView titleText,
            TextView authorText,
            TextView dateText,
            TextView summaryText,
            TextView ratingText,
            TextView genreText,
            TextView countText,
            TextView statusText,
            TextView pageText,
            ConstraintLayout topPanel,
            ConstraintLayout middlePanel,
            ConstraintLayout bottomPanel,
            LinearLayout sideBar,
            ConstraintLayout infoPanel,
            NestedScrollView scrollView,
            ViewPager2 pager) {

        // Assignments only; no view is touched or configured at construction.
        this.rootView = rootView;

        this.contentFrame = contentFrame;

        this.tabLayout = tabLayout;

        this.coverImage = coverImage;

        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;

        this.summaryText = summaryText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.countText = countText;
        this.statusText = statusText;
        this.pageText = pageText;

        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;

        this.sideBar = sideBar;
        this.infoPanel = infoPanel;

        this.scrollView = scrollView;

        this.pager = pager;
    }

    /**
     * Covariant override returning LinearLayout instead of View, so no cast is needed by callers.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No one-argument overload exists here, so callers pass a parent, possibly null, and an attach
     * flag.
     */
    public static TabPagerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // The false flag keeps inflate from attaching, so the inflated root is returned; a given
        // parent still supplies layout params.
        View view = inflater.inflate(
                2131492931,
                parent,
                false);

        // Manual attachment; with attachToParent true, a null parent makes this call throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Accepts a view from this layout whose root is a LinearLayout; otherwise the cast in the
     * return statement fails, after all nineteen lookups.
     */
    public static TabPagerBinding bind(View view) {

        // Updated before each lookup so the exception built on failure reports that lookup's
        // resource name.
        int id;

        // findChildViewById looks through the views below the root; null means the layout has no
        // view with this id.
        id = 2131296720;
        FrameLayout contentFrame =
                ViewBindings.findChildViewById(view, id);

        if (contentFrame == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296814;
        TabLayout tabLayout =
                ViewBindings.findChildViewById(view, id);

        if (tabLayout == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296858;
        ImageView coverImage =
                ViewBindings.findChildViewById(view, id);

        if (coverImage == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296892;
        TextView titleText =
                ViewBindings.findChildViewById(view, id);

        if (titleText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296896;
        TextView authorText =
                ViewBindings.findChildViewById(view, id);

        if (authorText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296899;
        TextView dateText =
                ViewBindings.findChildViewById(view, id);

        if (dateText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296902;
        TextView summaryText =
                ViewBindings.findChildViewById(view, id);

        if (summaryText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296908;
        TextView ratingText =
                ViewBindings.findChildViewById(view, id);

        if (ratingText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296909;
        TextView genreText =
                ViewBindings.findChildViewById(view, id);

        if (genreText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296912;
        TextView countText =
                ViewBindings.findChildViewById(view, id);

        if (countText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296915;
        TextView statusText =
                ViewBindings.findChildViewById(view, id);

        if (statusText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296929;
        TextView pageText =
                ViewBindings.findChildViewById(view, id);

        if (pageText == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296977;
        ConstraintLayout topPanel =
                ViewBindings.findChildViewById(view, id);

        if (topPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296981;
        ConstraintLayout middlePanel =
                ViewBindings.findChildViewById(view, id);

        if (middlePanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296982;
        ConstraintLayout bottomPanel =
                ViewBindings.findChildViewById(view, id);

        if (bottomPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296984;
        LinearLayout sideBar =
                ViewBindings.findChildViewById(view, id);

        if (sideBar == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        id = 2131296988;
        ConstraintLayout infoPanel =
                ViewBindings.findChildViewById(view, id);

        if (infoPanel == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        // For example, a layout lacking only scrollView passes seventeen checks and throws here at
        // the eighteenth, with scrollView's resource name; pager is not searched.
        id = 2131296993;
        NestedScrollView scrollView =
                ViewBindings.findChildViewById(view, id);

        if (scrollView == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        // ViewPager2 is found like any other view; no adapter is set here.
        id = 2131297005;
        ViewPager2 pager =
                ViewBindings.findChildViewById(view, id);

        if (pager == null)
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));

        // Reached only when all nineteen views were found.
        return new TabPagerBinding(
                (LinearLayout) view,
                contentFrame,
                tabLayout,
                coverImage,
                titleText,
                authorText,
                dateText,
                summaryText,
                ratingText,
                genreText,
                countText,
                statusText,
                pageText,
                topPanel,
                middlePanel,
                bottomPanel,
                sideBar,
                infoPanel,
                scrollView,
                pager);
    }
}
