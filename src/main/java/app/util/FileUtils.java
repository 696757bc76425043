/*
 * File helpers: fixed app and download directory paths, reading an asset as one string, and saving
 * a remote image to the public camera folder. saveImage fetches the image through Glide on an io
 * thread, then copies it into the gallery folder and triggers a media scan on a separate thread.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zq.article.App;


import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * Evaluated when the class first loads, so App.getInstance() must already return an instance
     * by then.
     */
    public static String appDirPath = App.getInstance().getExternalFilesDir(null).getAbsolutePath() + File.separator;
    public static String downloadDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "article" + File.separator;

    /**
     * 从assets文件中读取相应json文件信息
     *
     * @param fileName 文件名
     * @param context  上下文
     * @return 返回一个String类型json数据
     */
    public static String readAssetAsString(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line endings, so lines are joined with no separator; on
                // IOException the text read so far is returned.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            LogUtils.e("getJson: " + e);
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    private static void fetchImageFile(Context context, String url, FlowableEmitter<File> emitter) throws Exception {
        // Integer.MIN_VALUE for both sizes matches Glide's SIZE_ORIGINAL, requesting the image at
        // full size; get() blocks, which is why saveImage runs this on an io thread.
        emitter.onNext(Glide.with(context).asFile().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
        emitter.onComplete();
    }

    private static void saveImageToGallery(String saveName, Context context, File file) throws Exception {
        try {
            File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
            if (!appDir.exists()) { //如果目录不存在，则创建该目录
                // The mkdirs result is not checked; a failure surfaces as a failed copy below.
                appDir.mkdirs();
            }
            File saveFile = new File(appDir, saveName);

            if (com.blankj.utilcode.util.FileUtils.copy(file, saveFile)) {
                //通知图库刷新
                MediaScannerConnection.scanFile(context, new String[]{saveFile.getAbsolutePath()}, null, null);
                ToastUtils.showShort("保存成功");

            } else {
                ToastUtils.showShort("保存失败");

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }

    }

    @SuppressLint("CheckResult")
    public static void saveImage(Context context, String url, String saveName) {
        // Without a name the file is called after the current time in milliseconds, such as
        // 1700000000000.jpg.
        String fileName = TextUtils.isEmpty(saveName) ? System.currentTimeMillis() + ".jpg" : saveName;
        // 在工作线程取得图片文件后复制到相册
        Flowable.<File>create(emitter -> fetchImageFile(context, url, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(file -> saveImageToGallery(fileName, context, file), e -> ToastUtils.showShort("保存失败"));
    }
}
