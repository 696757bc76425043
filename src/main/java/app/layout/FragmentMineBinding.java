/*
 * Wraps the fragment_mine layout: nine TextViews under a LinearLayout root. Unlike the activity
 * bindings, it has no nested toolbar binding and offers only the three-argument inflate. bind
 * looks up the nine ids in the order the fields are declared and throws NullPointerException
 * naming the first missing one. Ids are resolved with ViewBindings.findChildViewById, which
 * searches the root's descendants but not the root itself.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zq.article.R;

/**
 * 视图绑定类
 */
public final class FragmentMineBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * From the view with id user_name_text.
     */
    public final TextView userNameText;

    /**
     * From the view with id member_text.
     */
    public final TextView memberText;

    /**
     * From the view with id member_row.
     */
    public final TextView memberRow;

    /**
     * From the view with id feedback_row.
     */
    public final TextView feedbackRow;

    /**
     * From the view with id customer_service_row.
     */
    public final TextView customerServiceRow;

    /**
     * From the view with id wx_service_row.
     */
    public final TextView wxServiceRow;

    /**
     * From the view with id user_agreement_row.
     */
    public final TextView userAgreementRow;

    /**
     * From the view with id privacy_row.
     */
    public final TextView privacyRow;

    /**
     * From the view with id setting_row, the last id bind checks.
     */
    public final TextView settingRow;

    private FragmentMineBinding(
            LinearLayout rootView,
            TextView userNameText,
            TextView memberText,
            TextView memberRow,
            TextView feedbackRow,
            TextView customerServiceRow,
            TextView wxServiceRow,
            TextView userAgreementRow,
            TextView privacyRow,
            TextView settingRow) {
        this.rootView = rootView;
        this.userNameText = userNameText;
        this.memberText = memberText;
        this.memberRow = memberRow;
        this.feedbackRow = feedbackRow;
        this.customerServiceRow = customerServiceRow;
        this.wxServiceRow = wxServiceRow;
        this.userAgreementRow = userAgreementRow;
        this.privacyRow = privacyRow;
        this.settingRow = settingRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload. parent must be non-null when attachToParent is true. The
     * root is inflated detached and added afterwards, so that bind gets the new root rather than
     * the parent the inflater would otherwise return.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lets callers with an existing tree skip inflate. rootView must be a LinearLayout that
     * contains all nine ids, or this throws NullPointerException or ClassCastException.
     */
    public static FragmentMineBinding bind(View rootView) {
        int id;

        id = R.id.user_name_text;
        TextView userNameText = ViewBindings.findChildViewById(rootView, id);
        if (userNameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.member_text;
        TextView memberText = ViewBindings.findChildViewById(rootView, id);
        if (memberText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.member_row;
        TextView memberRow = ViewBindings.findChildViewById(rootView, id);
        if (memberRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.feedback_row;
        TextView feedbackRow = ViewBindings.findChildViewById(rootView, id);
        if (feedbackRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.customer_service_row;
        TextView customerServiceRow = ViewBindings.findChildViewById(rootView, id);
        if (customerServiceRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.wx_service_row;
        TextView wxServiceRow = ViewBindings.findChildViewById(rootView, id);
        if (wxServiceRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.user_agreement_row;
        TextView userAgreementRow = ViewBindings.findChildViewById(rootView, id);
        if (userAgreementRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.privacy_row;
        TextView privacyRow = ViewBindings.findChildViewById(rootView, id);
        if (privacyRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.setting_row;
        TextView settingRow = ViewBindings.findChildViewById(rootView, id);
        if (settingRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The arguments follow the constructor's order. Swapping two TextView arguments would
        // still compile but would bind the wrong views.
        return new FragmentMineBinding((LinearLayout) rootView, userNameText, memberText, memberRow, feedbackRow, customerServiceRow, wxServiceRow, userAgreementRow, privacyRow, settingRow);
    }
}
