/*
 * Wraps a layout with a LinearLayout root and one required RecyclerView, which bind resolves by id
 * and stores in a final, non-null field. Only the three-argument inflate exists, so callers pass a
 * parent, or null, and an attach flag.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类
 */
public final class RecyclerListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerListBinding(
            LinearLayout rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the root itself; when attachToParent is true the parent
        // must be non-null for addView.
        View view = inflater.inflate(2131492930, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RecyclerListBinding bind(View view) {
        // Single lookup; a missing RecyclerView throws with its resource name before the
        // LinearLayout cast.
        int id = 2131296735;

        RecyclerView recyclerView =
                ViewBindings.findChildViewById(view, id);

        if (recyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        return new RecyclerListBinding(
                (LinearLayout) view,
                recyclerView);
    }
}
