/*
 * Shows a bare ProgressBar as a dialog that the back key cannot cancel. Theme 0 selects the
 * default dialog theme.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
