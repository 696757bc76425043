/*
 * Builds a plain dialog from dialog_update that cannot be cancelled. Its title is filled from the
 * version name and its description from the given UpdateData. Taps on confirm and cancel go to an
 * optional listener set through the chaining setter. Neither tap handler dismisses the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zq.article.R;
import com.zq.article.entity.UpdateData;

/**
 * Tells of a new version with its description; update or not.
 */
public class UpdateDialog extends Dialog {
    private UpdateDialogListener listener;

    public interface UpdateDialogListener {
        void onConfirm();

        void onCancel();
    }

    public UpdateDialog(Context context, UpdateData data) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // Back presses and taps outside cannot close it, so it stays open until the listener, or
        // other code, dismisses it.
        setCancelable(false);
        ((TextView) findViewById(R.id.update_title)).setText(context.getString(R.string.update_title, data.getAppVersionName()));
        ((TextView) findViewById(R.id.update_description)).setText(data.getAppDescription());
        findViewById(R.id.update_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.update_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public UpdateDialog setUpdateDialogListener(UpdateDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
