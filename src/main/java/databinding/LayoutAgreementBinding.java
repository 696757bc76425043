/*
 * Wraps an already inflated agreement row: a LinearLayout holding a check box and two text views,
 * exposed as typed final fields. The static bind method is the only way to build an instance,
 * because the constructor is private. It finds each child by id under the given root, fails fast
 * if any is absent, and passes them all to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class LayoutAgreementBinding implements ViewBinding {

    /**
     * The view passed to bind, kept after the cast to LinearLayout and returned by getRoot.
     */
    private final LinearLayout rootView;

    public final CheckBox cbAgree;

    public final TextView txtUserAgreement;

    public final TextView txtPrivacyAgreement;

    private LayoutAgreementBinding(
            LinearLayout rootView,
            CheckBox cbAgree,
            TextView txtUserAgreement,
            TextView txtPrivacyAgreement) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.txtUserAgreement = txtUserAgreement;
        this.txtPrivacyAgreement = txtPrivacyAgreement;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in a fixed order: check box, user agreement text, privacy agreement
     * text. It stops at the first one not found, so only that id's resource name appears in the
     * exception message. The search runs below rootView, so the children need not be its direct
     * children.
     */
    public static LayoutAgreementBinding bind(View rootView) {
        int id;

        id = R.id.cb_agree;
        CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
        if (cbAgree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_user_agreement;
        TextView txtUserAgreement = ViewBindings.findChildViewById(rootView, id);
        if (txtUserAgreement == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.txt_privacy_agreement;
        TextView txtPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
        if (txtPrivacyAgreement == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if rootView is not a LinearLayout, even after all
        // three children were found.
        return new LayoutAgreementBinding((LinearLayout) rootView, cbAgree, txtUserAgreement, txtPrivacyAgreement);
    }
}
