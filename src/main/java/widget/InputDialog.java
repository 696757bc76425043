/*
 * Builds its layout once in the constructor and is then configured through chained with-methods,
 * each returning the same dialog.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.article.R;

/**
 * Asks for a text: a title, a prefilled field, cancel and confirm with what was typed.
 */
public class InputDialog extends Dialog {
    private final TextView titleText;
    private final EditText inputText;
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    public InputDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android accepts window features only when they
        // are requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        titleText = findViewById(R.id.input_title);
        inputText = findViewById(R.id.input_text);
        // cancel() closes the dialog and fires any cancel listener, while confirm below leaves the
        // dialog open.
        findViewById(R.id.input_cancel).setOnClickListener(v -> cancel());
        findViewById(R.id.input_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                // Surrounding spaces are dropped, so "  abc " arrives as "abc"; with no listener
                // set, the tap does nothing.
                confirmListener.onConfirm(inputText.getText().toString().trim());
            }
        });
    }

    public InputDialog withTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public InputDialog withText(String text) {
        inputText.setText(text);
        return this;
    }

    public InputDialog withConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
