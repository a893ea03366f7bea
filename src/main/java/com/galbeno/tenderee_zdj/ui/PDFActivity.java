/*
 * Shows a PDF named by the launching Intent in a WebView that hosts the pdf.js viewer from the
 * app's assets. initView wires up the views and WebView, asks for the storage permission and fixes
 * the shared Download folder as the file location. initData opens a copy already there or, with
 * the permission held, downloads it through OkHttpUtils, and the callback's success path opens the
 * saved file. If the permission is granted later, onRequestPermissionsResult clears
 * permissionsList and runs initData again. The WebViewClient sends offline navigation and load
 * errors to a local 404 page and records finished URLs in loadHistoryUrls.
 */
package com.galbeno.tenderee_zdj.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.utils.AlertDialogHelper;
import com.galbeno.tenderee_zdj.utils.CommonDialog;
import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.galbeno.tenderee_zdj.utils.Logger;
import com.galbeno.tenderee_zdj.utils.NetUtil;
import com.galbeno.tenderee_zdj.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PDFActivity extends BaseActivity {
    private WebView mWebView;
    private TextView title;
    /**
     * Shared Download folder with a trailing slash, set in initView; initData appends the cleaned
     * file name to it.
     */
    private String mDefaultDir;
    private TextView time;
    /**
     * Shows WebView load progress; it is hidden once a load reaches 100.
     */
    private ProgressBar mProgressbar;
    // URLs of pages that finished loading
    protected ArrayList<String> loadHistoryUrls = new ArrayList<>();

    private final static int REQUEST_PERMISSION_SETTING = 102;
    private final static int REQUEST_CODE_ASK_PERMISSIONS = 1000;
    private static final String[] permissionsArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Permissions that checkRequiredPermission found missing. initData downloads only while this
     * is empty, and the grant path clears it before calling initData again.
     */
    private List<String> permissionsList = new ArrayList<>();

    /**
     * Requests only the permissions not yet granted, in one system dialog; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkRequiredPermission(Activity activity) {
        for (String permission : permissionsArray) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(permission);
        }
        if (permissionsList.size() != 0)
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, matching the single entry in permissionsArray. An empty
        // result array is handled like a denial.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Denied: the dialog points to the settings page and closes this screen on
                    // either button.
                    showCameraDialog();
                } else {
                    // granted: the download initData held back starts now
                    permissionsList.clear();
                    // Running initData again also resets the title, and it opens the file directly
                    // if the file has appeared meanwhile.
                    initData();
                }
            } else {
                showCameraDialog();
            }
        } else {
            // Other request codes show a dialog whose confirm button opens this app's page in
            // system settings, started for a result under REQUEST_PERMISSION_SETTING.
            CommonDialog commonDialog = new CommonDialog(this, null, "\u67e5\u770b\u516c\u544a\u8be6\u60c5\u9700\u8981\u5b58\u50a8PDF\u6587\u4ef6\uff0c\u8bf7\u6253\u5f00\u5b58\u50a8\u6743\u9650", "\u53bb\u8bbe\u7f6e");
            commonDialog.setConfirmListener(new CommonDialog.OnClickListener() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                }
            });
            commonDialog.show();
        }
    }

    /**
     * Asks the user to enable storage in system settings. OK opens this app's details page first,
     * and both buttons finish the activity.
     */
    private void showCameraDialog() {
        AlertDialogHelper.getInstance().showDialog(PDFActivity.this, "\u53bb\u8bbe\u7f6e", "\u53d6\u6d88", "\u6743\u9650\u7533\u8bf7", "\u8bf7\u5728\u8bbe\u7f6e-\u5e94\u7528-\u96c6\u91c7\u5e73\u53f0-\u6743\u9650-\u6743\u9650\u7ba1\u7406\u4e2d\u5f00\u542f\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u6b63\u5e38\u4f7f\u7528\u9644\u4ef6\u6d4f\u89c8\u7b49\u529f\u80fd",
                new AlertDialogHelper.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        finish();
                    }
                }, new AlertDialogHelper.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                });
    }

    @Override
    public void initView() {
        mWebView = (WebView) findView(R.id.content_webview);
        title = (TextView) findView(R.id.title);
        time = (TextView) findView(R.id.time);
        mProgressbar = (ProgressBar) findView(R.id.progressbar);
        initWebView();
        checkRequiredPermission(this);
        // The shared Download folder is used on every Android version here, with no Android Q
        // split as in OfficeActivity.
        mDefaultDir = Environment.getExternalStorageDirectory() + "/Download/";
    }

    @Override
    public void initData() {
        // A missing name makes fileName null, and string concatenation then ends the path in
        // "null". An existing file is opened directly. Otherwise a download starts only when url
        // is non-empty and the storage permission is granted (else it waits for the grant in
        // onRequestPermissionsResult), and if url is empty a toast is shown.
        String url = getIntent().getStringExtra("extra2_pdf_url");
        String title = getIntent().getStringExtra("extra2_pdf__file_name");
        mTitleBar.setTitle(title);
        // Each "/" becomes "_" so the name stays one path segment; "a/b.pdf" is stored as
        // "a_b.pdf".
        String fileName = title == null ? null : title.replaceAll("/", "_");
        String path = mDefaultDir + fileName;
        File file = new File(path);
        // A file left by an earlier open is reused, so a later open needs no network.
        if (file.exists()) {
            opPDF(file.getAbsolutePath());
        } else if (!file.exists() && !TextUtils.isEmpty(url)) {
            if (permissionsList.isEmpty()) {
                OkHttpUtils
                        .get(url)
                        .tag(this)
                        .execute(new DownloadFileCallBack(mDefaultDir, fileName));
            }
        } else {
            ToastUtil.show(this, "\u6587\u4ef6\u5f02\u5e38");
        }
    }

    // Shows the local file in the bundled pdf.js viewer
    private void opPDF(String path) {
        // pdf.js reads the file query parameter: for /x/Download/a.pdf the page loads
        // viewer.html?file=/x/Download/a.pdf#zoom=page-width, where the fragment fits the page to
        // the view width.
        mWebView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + path + "#zoom=page-width");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // pdf.js runs as JavaScript, so the viewer needs this.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF -8");
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(true);
        // Cache and history are cleared before the first load, so each opening starts without
        // earlier pages.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.setWebViewClient(new WebViewClient() {

            // Returning true on every path keeps the WebView from following a link by itself. When
            // offline, the bundled 404 page is shown instead of the link target.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (NetUtil.isNetConnected(PDFActivity.this)) {
                    // http(s) links stay in the WebView, other schemes go to an external app
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no installed app handles this scheme: the page stays as it is
                        }
                    }
                } else {
                    view.loadUrl("file:///android_asset/pages/404.html");
                }
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Records the URL in loadHistoryUrls, skipping duplicates.
                addUrl(url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops loading a page whose certificate check fails rather than
                // proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error replaces the page with the bundled 404 page.
                view.loadUrl("file:///android_asset/pages/404.html");
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int newProgress) {
                mProgressbar.setProgress(newProgress);
                // Once a load reaches 100 the bar is hidden, and nothing here makes it visible
                // again for later navigations.
                if (newProgress == 100) {
                    mProgressbar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (NetUtil.isNetConnected(PDFActivity.this)) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    }
                }
            }

        });
    }

    /**
     * Keeps the order in which URLs were first seen; a URL already recorded, as on a reload, adds
     * nothing.
     */
    protected void addUrl(String url) {
        if (!loadHistoryUrls.contains(url)) {
            loadHistoryUrls.add(url);
        }
    }

    @Override
    public void onLeftClick() {
        // Closes the screen when BaseActivity reports a left click.
        finish();
    }

    /**
     * Callback for the download in initData. A loading dialog covers the transfer and progress is
     * only logged; success opens the saved file in pdf.js, failure shows a toast, and the dialog
     * is dismissed on both outcomes.
     */
    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
            DialogHelper.getInstance().showDialog(PDFActivity.this, "\u6587\u4ef6\u52a0\u8f7d\u4e2d...");
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            Logger.gLog().e(progress);
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            DialogHelper.getInstance().dismissDialog();
            // Uses the file the callback delivers, which was written into mDefaultDir under the
            // cleaned name.
            opPDF(file.getAbsolutePath());
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            // super keeps the library's default error handling before the dialog from onBefore is
            // closed.
            super.onError(isFromCache, call, response, e);
            DialogHelper.getInstance().dismissDialog();
            ToastUtil.show(PDFActivity.this, "\u4e0b\u8f7d\u51fa\u9519");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the recorded URLs and hides the WebView as the screen goes away.
        loadHistoryUrls.clear();
        mWebView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }
}
