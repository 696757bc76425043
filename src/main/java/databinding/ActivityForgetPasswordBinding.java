/*
 * View binding for activity_forget_password. inflate loads the layout, and bind looks up each
 * required child by id, throwing NullPointerException that names the first missing id. The found
 * views are kept in public final fields, and the agreement block gets its own
 * LayoutAgreementBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, typed as LinearLayout rather than View.
     */
    private final LinearLayout rootView;

    public final TextView lBack;

    public final ScrollView scrollView;

    public final EditText etPhone;

    public final EditText etCode;

    public final TextView txtGetCode;

    public final EditText etPassword;

    /**
     * Nested binding built from the view found at layout_agreement, not that view itself.
     */
    public final LayoutAgreementBinding layoutAgreement;

    public final TextView txtSubmit;

    private ActivityForgetPasswordBinding(
            LinearLayout rootView,
            TextView lBack,
            ScrollView scrollView,
            EditText etPhone,
            EditText etCode,
            TextView txtGetCode,
            EditText etPassword,
            LayoutAgreementBinding layoutAgreement,
            TextView txtSubmit) {
        this.rootView = rootView;
        this.lBack = lBack;
        this.scrollView = scrollView;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.txtGetCode = txtGetCode;
        this.etPassword = etPassword;
        this.layoutAgreement = layoutAgreement;
        this.txtSubmit = txtSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params; attaching, if asked for, is a separate addView. attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the lookups, so inflating and binding share one set of checks.
        return bind(root);
    }

    public static ActivityForgetPasswordBinding bind(View rootView) {
        // One id variable is reused for every lookup, so the error message can name the id that
        // failed.
        int id;

        // Lookups run in field order, and the first missing view stops binding.
        id = R.id.l_back;
        TextView lBack = ViewBindings.findChildViewById(rootView, id);
        if (lBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The field scrollView maps to id forget_scroll_view; here the field name does not follow
        // the id.
        id = R.id.forget_scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.et_phone;
        EditText etPhone = ViewBindings.findChildViewById(rootView, id);
        if (etPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.et_code;
        EditText etCode = ViewBindings.findChildViewById(rootView, id);
        if (etCode == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_get_code;
        TextView txtGetCode = ViewBindings.findChildViewById(rootView, id);
        if (txtGetCode == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.et_password;
        EditText etPassword = ViewBindings.findChildViewById(rootView, id);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_agreement;
        // Looked up as a plain View, because the nested binding, not this class, handles its type.
        View layoutAgreementView = ViewBindings.findChildViewById(rootView, id);
        if (layoutAgreementView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        LayoutAgreementBinding layoutAgreement = LayoutAgreementBinding.bind(layoutAgreementView);

        id = R.id.txt_submit;
        TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
        if (txtSubmit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only when all eight lookups succeeded. The root cast throws ClassCastException
        // if the root is not a LinearLayout.
        return new ActivityForgetPasswordBinding((LinearLayout) rootView, lBack, scrollView, etPhone, etCode, txtGetCode, etPassword, layoutAgreement, txtSubmit);
    }
}
