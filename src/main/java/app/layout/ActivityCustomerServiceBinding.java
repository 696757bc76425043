/*
 * Inflates or wraps the activity_customer_service layout and holds typed references to its title
 * bar, image and save button. inflate creates the view tree and hands it to bind. bind looks up
 * each required id below the root, in the order toolbar, qr_image, save_button, and throws
 * NullPointerException naming the first one it cannot find. The title bar is wrapped in its own
 * ToolbarBinding.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Wraps the view with id toolbar rather than holding the view itself; its back button and
     * title are reached through it.
     */
    public final ToolbarBinding titleBar;

    public final ImageView qrImage;

    public final TextView saveButton;

    private ActivityCustomerServiceBinding(
            LinearLayout rootView,
            ToolbarBinding titleBar,
            ImageView qrImage,
            TextView saveButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.qrImage = qrImage;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. It is passed to the inflater only so
     * the root gets layout params from it, and the root is then added by hand.
     */
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCustomerServiceBinding bind(View rootView) {
        int id;

        id = R.id.toolbar;
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

        id = R.id.qr_image;
        ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
        if (qrImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.save_button;
        TextView saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityCustomerServiceBinding((LinearLayout) rootView, titleBar, qrImage, saveButton);
    }
}
