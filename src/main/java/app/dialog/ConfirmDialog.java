/*
 * Builds a confirm dialog from the dialog_confirm layout and lets callers chain the with* setters,
 * each of which changes one view and returns the same dialog. The cancel button cancels the
 * dialog. The confirm button only calls the stored listener, so closing the dialog on confirm is
 * up to that listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zq.article.R;

/**
 * Asks the user to confirm: a title, a message, cancel and confirm.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleText;
    private final TextView messageText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    /**
     * Null until withConfirmListener is called; a confirm click with no listener set does nothing.
     */
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        // Has to run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        titleText = findViewById(R.id.dialog_title);
        messageText = findViewById(R.id.dialog_message);
        cancelButton = findViewById(R.id.dialog_cancel);
        confirmButton = findViewById(R.id.dialog_confirm);
        cancelButton.setOnClickListener(v -> cancel());
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    public ConfirmDialog withTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public ConfirmDialog withMessage(String message) {
        messageText.setText(message);
        return this;
    }

    /**
     * The size is in scaled pixels, the unit TextView.setTextSize(float) uses.
     */
    public ConfirmDialog withMessageTextSize(float size) {
        messageText.setTextSize(size);
        return this;
    }

    public ConfirmDialog withButtonText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public ConfirmDialog withNegativeColor(int color) {
        cancelButton.setTextColor(color);
        return this;
    }

    public ConfirmDialog withPositiveColor(int color) {
        confirmButton.setTextColor(color);
        return this;
    }

    public ConfirmDialog withConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
