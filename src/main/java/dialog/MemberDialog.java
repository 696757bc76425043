/*
 * Builds a plain dialog from dialog_member_exit. It shows the contents of the given rights joined
 * into one text and forwards taps on the stay and leave views to an optional listener. The
 * listener is read at tap time, so setListener, which returns the dialog for chaining, may come
 * after construction. Neither tap handler dismisses the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.entity.MemberRightsData;

import java.util.List;

/**
 * Asks a user leaving the membership screen to stay, listing what membership gives.
 */
public class MemberDialog extends Dialog {
    private MemberDialogListener listener;

    public interface MemberDialogListener {
        void onStay();

        void onLeave();
    }

    public MemberDialog(Context context, List<MemberRightsData> rights) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_member_exit);
        StringBuilder text = new StringBuilder();
        for (MemberRightsData right : rights) {
            // Puts the separator only between items: contents A, B, C give A、B、C, and an empty
            // list leaves the text empty.
            text.append(text.length() == 0 ? "" : "、").append(right.getContent());
        }
        ((TextView) findViewById(R.id.member_rights_text)).setText(text);
        findViewById(R.id.member_stay).setOnClickListener(v -> {
            if (listener != null) {
                listener.onStay();
            }
        });
        findViewById(R.id.member_leave).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeave();
            }
        });
    }

    public MemberDialog setListener(MemberDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
