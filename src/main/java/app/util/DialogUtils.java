/*
 * Holds one static confirmation dialog and one static MemberPayDialog; confirming the first closes
 * it and opens the second, and each field is cleared on cancel or dismiss so the next call builds
 * a fresh dialog.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zq.article.R;

import app.dialog.ConfirmDialog;
import app.member.MemberPayDialog;

public class DialogUtils {

    public static ConfirmDialog dialog;
    public static MemberPayDialog bottomDialog;

    public static int getDialogWidth() {
        // 扣除边距后不足一半时按 0.77 比例计算
        int margin = SizeUtils.dp2px(192.0F);
        // Example: a 1080 px screen at density 3 gives a 576 px margin; 504 is under 540, so the
        // width is 831; a 1440 px screen gives 864 since that is at least 720.
        return ScreenUtils.getScreenWidth() - margin < ScreenUtils.getScreenWidth() / 2 ? (int) (ScreenUtils.getScreenWidth() * 0.77) :
                ScreenUtils.getScreenWidth() - margin;
    }

    public static void showBottomDialog(Context context) {
        if (context == null) return;

        // Reused while set, so a later call keeps the context the dialog was first built with.
        if (bottomDialog == null) {
            bottomDialog = new MemberPayDialog(context);
        }
        // The dismiss listener clears the field, forcing a new dialog on the next call.
        bottomDialog.setOnBottomDialogDismissListener(DialogUtils::onBottomDialogDismiss);
        bottomDialog.showDialog();
    }

    private static void onBottomDialogDismiss() {
        if (bottomDialog != null) {
            bottomDialog = null;
        }
    }

    public static void showDialog(Context context, String msg) {
        if (context == null) return;
        // Reused dialog keeps its first context, but title, message and listener are reapplied
        // each call.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }

        dialog.withTitle(context.getString(R.string.member_to_open))
                .withMessage(msg)
                .withButtonText(context.getString(R.string.member_to_press))
                .withConfirmListener(() -> onConfirmClick(context))
                .show();

        dialog.setOnCancelListener(DialogUtils::onDialogCancel);

    }

    private static void onConfirmClick(Context context) {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        // The first dialog is cancelled and cleared before the payment dialog opens.
        showBottomDialog(context);
    }

    private static void onDialogCancel(DialogInterface dialogInterface) {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

}
