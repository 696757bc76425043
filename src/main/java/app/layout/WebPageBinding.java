/*
 * Gives typed access to a layout with a LinearLayout root holding a toolbar include, wrapped in
 * ToolbarBinding, plus a ProgressBar and a WebView. Both inflate overloads end in bind, which
 * resolves those three in that order and constructs the binding only when all are present.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定类
 */
public final class WebPageBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Found last in bind; the WebView is returned as inflated, with no settings applied here.
     */
    public final WebView webView;

    public final ProgressBar progressBar;

    /**
     * Nested binding for the include; its inner views are resolved by ToolbarBinding.bind.
     */
    public final ToolbarBinding toolbar;

    private WebPageBinding(
            LinearLayout rootView,
            ToolbarBinding toolbar,
            ProgressBar progressBar,
            WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root; a true attach flag
        // requires a non-null parent.
        View root = inflater.inflate(2131492904, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPageBinding bind(View rootView) {
        int id;

        // The include is checked before ToolbarBinding.bind sees it, so a missing include fails
        // here with its own resource name.
        id = 2131296857;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        id = 2131297006;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = 2131297007;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Cast after all three lookups succeed; a root of another type throws ClassCastException
        // here.
        LinearLayout root = (LinearLayout) rootView;
        return new WebPageBinding(root, toolbar, progressBar, webView);
    }
}
