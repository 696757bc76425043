/*
 * View binding for activity_login. inflate loads the layout, and bind finds each of eighteen
 * required views by id, throwing NullPointerException with the resource name of the first one
 * missing. Found views are stored in public final fields. The agreement block is wrapped in its
 * own LayoutAgreementBinding, and every other field is the view itself.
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
public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Private root, handed out by getRoot typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView lBack;

    /**
     * Bound from id login_scroll_view, a name that differs from the field.
     */
    public final ScrollView scrollView;

    public final TextView txtTitle;

    public final LinearLayout layoutTab;

    public final TextView txtCodeLogin;

    public final View viewLoginIndicator;

    public final TextView txtPhoneRegister;

    public final View viewRegisterIndicator;

    public final LinearLayout layoutForm;

    public final EditText etPhone;

    public final EditText etPassword;

    /**
     * Bound on its own, apart from etConfirmPassword, which is also looked up from the root rather
     * than from inside this container.
     */
    public final LinearLayout layoutConfirmPassword;

    public final EditText etConfirmPassword;

    public final TextView txtForgetPassword;

    /**
     * Nested binding built from the view at layout_agreement, not that view itself.
     */
    public final LayoutAgreementBinding layoutAgreement;

    public final TextView txtLogin;

    public final LinearLayout layoutOtherLogin;

    public final TextView txtOtherLogin;

    /**
     * Private, so instances come only from bind, which checks every view first.
     */
    private ActivityLoginBinding(
            LinearLayout rootView,
            TextView lBack,
            ScrollView scrollView,
            TextView txtTitle,
            LinearLayout layoutTab,
            TextView txtCodeLogin,
            View viewLoginIndicator,
            TextView txtPhoneRegister,
            View viewRegisterIndicator,
            LinearLayout layoutForm,
            EditText etPhone,
            EditText etPassword,
            LinearLayout layoutConfirmPassword,
            EditText etConfirmPassword,
            TextView txtForgetPassword,
            LayoutAgreementBinding layoutAgreement,
            TextView txtLogin,
            LinearLayout layoutOtherLogin,
            TextView txtOtherLogin) {
        // Fields are assigned once here and are final, so a binding never points at different
        // views later.
        this.rootView = rootView;
        this.lBack = lBack;
        this.scrollView = scrollView;
        this.txtTitle = txtTitle;
        this.layoutTab = layoutTab;
        this.txtCodeLogin = txtCodeLogin;
        this.viewLoginIndicator = viewLoginIndicator;
        this.txtPhoneRegister = txtPhoneRegister;
        this.viewRegisterIndicator = viewRegisterIndicator;
        this.layoutForm = layoutForm;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.layoutConfirmPassword = layoutConfirmPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.txtForgetPassword = txtForgetPassword;
        this.layoutAgreement = layoutAgreement;
        this.txtLogin = txtLogin;
        this.layoutOtherLogin = layoutOtherLogin;
        this.txtOtherLogin = txtOtherLogin;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same root that was passed to the constructor, the view that was inflated or
        // bound.
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; a given parent only lends layout params, and
        // attaching is done by addView below. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding share the same checks in bind.
        return bind(root);
    }

    /**
     * Public so that a view inflated elsewhere can be bound; it must contain every required id
     * among its descendants.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // Reused for every lookup, so the error message names the id that was missing.
        int id;

        // Views are looked up in field order. Binding stops at the first missing one, so later
        // missing views are not reported.
        id = R.id.l_back;
        TextView lBack = ViewBindings.findChildViewById(rootView, id);
        if (lBack == null) {
            // getResourceName gives the package:type/name form of the id, so the message names the
            // missing view rather than a number.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.login_scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_title;
        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_tab;
        // Container lookups are typed LinearLayout; a view of another type under this id fails the
        // generic assignment with ClassCastException.
        LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
        if (layoutTab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_code_login;
        TextView txtCodeLogin = ViewBindings.findChildViewById(rootView, id);
        if (txtCodeLogin == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_login_indicator;
        // Typed as plain View, so any kind of view under this id passes.
        View viewLoginIndicator = ViewBindings.findChildViewById(rootView, id);
        if (viewLoginIndicator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_phone_register;
        TextView txtPhoneRegister = ViewBindings.findChildViewById(rootView, id);
        if (txtPhoneRegister == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_register_indicator;
        View viewRegisterIndicator = ViewBindings.findChildViewById(rootView, id);
        if (viewRegisterIndicator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // layoutForm is required even though the fields inside it are also found from the root on
        // their own.
        id = R.id.layout_form;
        LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
        if (layoutForm == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.et_phone;
        // Looked up from the root rather than inside layoutForm; the search reaches any depth
        // below the root.
        EditText etPhone = ViewBindings.findChildViewById(rootView, id);
        if (etPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.et_password;
        EditText etPassword = ViewBindings.findChildViewById(rootView, id);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_confirm_password;
        // The confirm container and its field are checked separately, so having either one without
        // the other fails bind.
        LinearLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
        if (layoutConfirmPassword == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.et_confirm_password;
        EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
        if (etConfirmPassword == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_forget_password;
        TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
        if (txtForgetPassword == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_agreement;
        // Found as a plain View; its type is left to LayoutAgreementBinding.bind.
        View layoutAgreementView = ViewBindings.findChildViewById(rootView, id);
        if (layoutAgreementView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Built only after the null check, so the nested bind never receives null.
        LayoutAgreementBinding layoutAgreement = LayoutAgreementBinding.bind(layoutAgreementView);

        id = R.id.txt_login;
        TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
        if (txtLogin == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_other_login;
        LinearLayout layoutOtherLogin = ViewBindings.findChildViewById(rootView, id);
        if (layoutOtherLogin == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_other_login;
        // This is the last lookup. A missing txt_other_login still throws after every earlier view
        // was found, and no partial binding is returned.
        TextView txtOtherLogin = ViewBindings.findChildViewById(rootView, id);
        if (txtOtherLogin == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only when all eighteen lookups succeeded. The root must be a LinearLayout, or
        // the cast throws ClassCastException.
        return new ActivityLoginBinding((LinearLayout) rootView, lBack, scrollView, txtTitle, layoutTab, txtCodeLogin, viewLoginIndicator, txtPhoneRegister, viewRegisterIndicator, layoutForm, etPhone, etPassword, layoutConfirmPassword, etConfirmPassword, txtForgetPassword, layoutAgreement, txtLogin, layoutOtherLogin, txtOtherLogin);
    }
}
