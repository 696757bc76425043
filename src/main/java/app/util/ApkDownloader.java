/*
 * Downloads an APK with OkHttp while a horizontal progress dialog shows percent complete, writes
 * it to article.apk under FileUtils.appDirPath and then hands that file to AppUtils.installApp.
 * The dialog is closed on every outcome: in onFailure, or in the finally block of onResponse.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.zq.article.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApkDownloader {

    @SuppressLint("UseCompatLoadingForDrawables")
    public static void downloadApk(Context context, String url) {
        //显示进度条的下载对话框
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载新版本...");
        // Not cancelable, so only the dismiss calls in the callbacks remove it.
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgressDrawable(context.getDrawable(R.drawable.progressbar_bg));
        progressDialog.show();
        //下载
        Request request = new Request.Builder().url(url)
                .build();

        // enqueue runs the download asynchronously and delivers both callbacks on an OkHttp worker
        // thread rather than the calling thread.
        new OkHttpClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("下载新版本APK失败");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            ResponseBody body = response.body();
                            if (response.isSuccessful() && body != null) {
                                long fileSize = body.contentLength();
                                InputStream is = body.byteStream();
                                // A fixed file name, so each download overwrites the previous APK.
                                File file = new File(FileUtils.appDirPath, "article.apk");

                                try (FileOutputStream fos = new FileOutputStream(file)) {

                                    long sum = 0;
                                    byte[] buffer = new byte[2048];

                                    int len;

                                    while ((len = is.read(buffer)) != -1) {
                                        fos.write(buffer, 0, len);
                                        sum += len;
                                        // Float arithmetic keeps the percentage from truncating to
                                        // zero; 51200 of 204800 bytes gives 25.
                                        progressDialog.setProgress((int) (sum * 100f / fileSize));
                                    }

                                    fos.flush();
                                    body.close();
                                    is.close();
                                    fos.close();
                                }
                                //安装
                                AppUtils.installApp(file);
                                // Returning skips the failure toast below, but finally still
                                // closes the response and dismisses the dialog.
                                return;
                            }
                            // Reached for a non-2xx status or a missing body.
                            ToastUtils.showShort("下载新版本APK失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("下载新版本APK失败");
                        } finally {
                            response.close();
                            progressDialog.dismiss();
                        }
                    }
                });

    }
}
