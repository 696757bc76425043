/*
 * Shows a web page in a WebView and hands images the user picks back to the page's file input. The
 * page title and URL come from the launching intent. start packs them as two extras, and initData
 * reads them, fills the title bar, installs a WebViewClient that keeps links in this view, and
 * loads the URL. initView configures the settings and a WebChromeClient that drives the progress
 * bar; on a file input it stores the page's callback in filePathCallback and calls
 * checkAndOpenPicker. Results with request code 100 return through onActivityResult to
 * handleFileChooserResult, which answers the callback once and clears it, and onDestroy tears the
 * WebView down.
 */
package com.zq.article.mine.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.layout.WebPageBinding;

import com.zq.article.base.BaseActivity;

import java.io.File;

import mvp.BasePresenter;

public class WebActivity extends BaseActivity<BasePresenter, WebPageBinding> {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Uri of a .jpg file in the external storage root, built by openImagePicker and sent to the
     * page when a successful result arrives without an intent.
     */
    private Uri photoUri;
    /**
     * Single-Uri callback; onActivityResult answers it with the picked Uri only when
     * filePathCallback is null, then clears it.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Set by onShowFileChooser and cleared after its one onReceiveValue call, so at most one
     * chooser request is pending.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Both are filled from the web_title and web_url extras by readIntentExtras and stay null if
     * the intent lacks them.
     */
    private String title;
    private String url;

    @Override
    protected WebPageBinding createBinding() {
        return WebPageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; the screen keeps no presenter.
        return null;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        webView = binding.webView;
        progressBar = binding.progressBar;

        WebSettings s = webView.getSettings();
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(false);
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setAllowFileAccess(false);
        s.setAllowFileAccessFromFileURLs(false);
        s.setAllowUniversalAccessFromFileURLs(false);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(false);
        s.setUseWideViewPort(true);
        s.setSupportMultipleWindows(true);
        s.setDomStorageEnabled(true);
        s.setGeolocationEnabled(true);
        s.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes each load fetch its resources from the network instead of the cache.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setDefaultTextEncodingName("UTF-8");
        s.setAllowContentAccess(true);

        // 关键：Chrome 适配，显示进度 + 弹选择器
        webView.setWebChromeClient(new WebChromeClientImpl());
    }

    @Override
    public void initData() {
        readIntentExtras();
        initTitleBar();
        // The client is set before loadUrl so the first navigation already goes through it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself, so navigation stays on
                // this screen.
                return false;
            }
        });
        webView.loadUrl(url);
    }


    public class WebChromeClientImpl extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again, so a new page load brings
            // it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Kept so onActivityResult can answer it later; returning true tells the WebView the
            // app will deliver the result.
            WebActivity.this.filePathCallback = filePathCallback;
            checkAndOpenPicker();
            return true;
        }
    }

    private void openImagePicker() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");


        // The file name is the calling thread's CPU time in milliseconds, e.g. <storage
        // root>/12345.jpg.
        String path = Environment.getExternalStorageDirectory().getPath() + "/" +
                SystemClock.currentThreadTimeMillis() + ".jpg";
        File file = new File(path);
        photoUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择相片");
        chooser.putExtra(Intent.EXTRA_INTENT, pick);

        // Request code 100 is the value onActivityResult and handleFileChooserResult check for.
        startActivityForResult(chooser, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100) return;

        // Nothing is waiting for a value, so the result is dropped.
        if (uploadCallback == null && filePathCallback == null) return;
        // A cancelled pick or a missing intent gives null.
        Uri result = (data != null && resultCode == RESULT_OK) ? data.getData() : null;
        // The array callback wins when both are set; result is only used for the single-Uri
        // callback.
        if (filePathCallback != null) {
            handleFileChooserResult(requestCode, resultCode, data);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (requestCode == 100 && filePathCallback != null) {
            // Any result other than RESULT_OK leaves results null, and that null is still
            // delivered below.
            if (resultCode == RESULT_OK) {
                // A successful result with no intent sends photoUri.
                if (intent == null) {
                    results = new Uri[]{photoUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multiple selection arrives as ClipData, one Uri per item.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            results[i] = clipData.getItemAt(i).getUri();
                        }
                    }
                    // A data string replaces the ClipData array: three clip items plus a data
                    // string yield a single Uri.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Clearing after delivery lets the next onShowFileChooser store a fresh callback.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    private void initTitleBar() {
        TextView titleText = binding.toolbar.titleText;
        View backButton = binding.toolbar.backButton;
        // An empty or missing title leaves the toolbar's existing text.
        if (!TextUtils.isEmpty(title))
            titleText.setText(title);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("web_title");
            url = intent.getStringExtra("web_url");
        }
    }

    /**
     * Uses the same extra keys that readIntentExtras reads, so callers should launch the page
     * through this method.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void checkAndOpenPicker() {
        // Below Android M there are no runtime permissions, so the picker opens at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openImagePicker();
            return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Loading stops and JavaScript is turned off first, then history and cache are cleared
        // (true also deletes disk files) and child views are detached before destroy. An exception
        // from destroy is printed so super.onDestroy still runs.
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
