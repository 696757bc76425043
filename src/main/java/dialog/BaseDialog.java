/*
 * Base for dialogs pinned to the bottom of the screen over a transparent window background.
 * Subclasses supply a layout id and two hooks. When the dialog is created, onCreate inflates the
 * layout, applies the minimum height and the window size, then calls initView with the inflated
 * view and initData, in that order. Every dismissal is forwarded to an optional listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;

/**
 * A dialog at the bottom of the screen, built from a layout id when it is first shown.
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;
    private final int width;
    private final int minHeight;
    private OnBottomDialogDismissListener dismissListener;

    public interface OnBottomDialogDismissListener {
        void onBottomDialogDismiss();
    }

    public BaseDialog(Context context) {
        // Defaults to the full window width and no minimum height.
        this(context, WindowManager.LayoutParams.MATCH_PARENT, 0);
    }

    /**
     * The window wraps its content; minHeight is the least height the content takes.
     */
    public BaseDialog(Context context, int width, int minHeight) {
        super(context);
        this.context = context;
        this.width = width;
        this.minHeight = minHeight;
        // Installed once here, so calling setOnDismissListener again on this dialog replaces it
        // and stops the bottom listener from firing. dismissListener is read at dismiss time, so
        // it may be set or changed after construction.
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onBottomDialogDismiss();
            }
        });
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // the window layout below sets the size.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        view.setMinimumHeight(minHeight);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // The height wraps the content, which is at least minHeight tall.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        initView(view);
        initData();
    }

    public void showDialog() {
        show();
    }

    public void setOnBottomDialogDismissListener(OnBottomDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
