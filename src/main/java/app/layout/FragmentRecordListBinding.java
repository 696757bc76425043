/*
 * Wraps the fragment_record_list layout: a LinearLayout root holding a header layout, a search
 * field and a RecyclerView. inflate builds the tree and hands it to bind. bind checks
 * record_header, search_edit and recycler_view in that order and throws NullPointerException
 * naming the first missing id.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class FragmentRecordListBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * From record_header and typed as a LinearLayout. If the view with that id is of another type,
     * the assignment in bind throws ClassCastException.
     */
    public final LinearLayout headerView;

    public final EditText searchEdit;

    /**
     * From recycler_view. The binding only finds it and does not set a layout manager or an
     * adapter.
     */
    public final RecyclerView recyclerView;

    private FragmentRecordListBinding(
            LinearLayout rootView,
            LinearLayout headerView,
            EditText searchEdit,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The inflater never attaches, so bind
     * receives the new root and not the parent.
     */
    public static FragmentRecordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecordListBinding bind(View rootView) {
        int id;

        id = R.id.record_header;
        LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.search_edit;
        EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
        if (searchEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new FragmentRecordListBinding((LinearLayout) rootView, headerView, searchEdit, recyclerView);
    }
}
