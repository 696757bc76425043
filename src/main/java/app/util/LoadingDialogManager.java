package app.util;

import android.app.Activity;

import com.zq.article.R;

import app.dialog.LoadingDialog;

/**
 * Loading 管理者
 */
public class LoadingDialogManager {

    private static LoadingDialog loadingDialog;

    /**
     * 显示loading
     */
    public static void showLoading(Activity activity) {
        // A new dialog is created only when none is showing; a stale reference to a dismissed
        // dialog is replaced.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        }
    }

    public static void showLoadingStyled(Activity activity) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(activity, R.style.LoadingStyle);
            loadingDialog.show();
        }
    }


    /**
     * 取消显示loading
     */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // Cleared even if nothing was showing, so the next show always builds a new dialog.
        loadingDialog = null;
    }
}
