/*
 * Downloads an attachment whose name and URL come from the launching Intent, then shows it in a
 * TbsReaderView. initView adds the reader and asks for the storage permission, which fills
 * permissionsList. initData picks the target folder, cleans the file name and, when the permission
 * allows, starts an OkHttpUtils download; its callback calls displayFile once the file is on disk.
 * If the permission is granted later, onRequestPermissionsResult starts the same download. A
 * second path (startDownload with DownloadObserver and queryDownloadStatus) uses the system
 * DownloadManager and also ends in displayFile, and onDestroy stops the reader and unregisters
 * that observer.
 */
package com.galbeno.tenderee_zdj.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galbeno.tenderee_zdj.Constants;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.utils.AlertDialogHelper;
import com.galbeno.tenderee_zdj.utils.CommonDialog;
import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.galbeno.tenderee_zdj.utils.Logger;
import com.galbeno.tenderee_zdj.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements ReaderCallback because the TbsReaderView constructor takes one; onCallBackAction
 * ignores every action it receives.
 */
public class OfficeActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    private TbsReaderView mTbsReaderView;
    /**
     * Folder the OkHttpUtils download writes into. It always ends in a slash, so mDefaultDir +
     * mFileName forms a full path, and it is set in initData.
     */
    private String mDefaultDir;
    private String filename;
    private String path;

    private DownloadManager mDownloadManager;
    /**
     * Id returned by DownloadManager.enqueue in startDownload; queryDownloadStatus filters on it,
     * so it only means something after that call.
     */
    private long mRequestId;
    /**
     * File name from the Intent with each "/" turned into "_". It names the saved file, gives the
     * reader its format and is resolved by getLocalFile.
     */
    private String mFileName;
    private String mFileUrl = "";
    /**
     * Only startDownload creates this; it stays null otherwise, and onDestroy skips unregistering
     * in that case.
     */
    private DownloadObserver mDownloadObserver;

    private final static int REQUEST_PERMISSION_SETTING = 102;
    private final static int REQUEST_CODE_ASK_PERMISSIONS = 1000;
    private static final String[] permissionsArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Permissions from permissionsArray that checkRequiredPermission found missing; an empty list
     * means storage is held, which initData takes as leave to download at once. Entries are only
     * ever added here, never removed.
     */
    private List<String> permissionsList = new ArrayList<>();

    /**
     * Requests only the permissions not yet granted, all in one system dialog; the answer arrives
     * in onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS.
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
        // Only the first result is checked, which matches permissionsArray holding one entry. An
        // empty result array, as from an interrupted request, is handled like a denial.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Denied: showCameraDialog points the user to the settings page and closes
                    // this screen on either button.
                    showCameraDialog();
                } else if (!Constants.ISANDROIDQ) {
                    // granted: the download initData held back for the shared folder starts now
                    okhttpDownload();
                }
            } else {
                showCameraDialog();
            }
        } else {
            // Any other request code shows a dialog whose confirm button opens this app's page in
            // system settings, started for a result under REQUEST_PERMISSION_SETTING.
            CommonDialog commonDialog = new CommonDialog(this, null, "\u67e5\u770b\u9644\u4ef6\u9700\u8981\u5b58\u50a8\u9644\u4ef6\u6587\u4ef6\uff0c\u8bf7\u6253\u5f00\u5b58\u50a8\u6743\u9650", "\u53bb\u8bbe\u7f6e");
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
     * Explains that storage has to be enabled in system settings. Both buttons finish the
     * activity, and OK first opens this app's details page, so no viewer is left open without its
     * file.
     */
    private void showCameraDialog() {
        AlertDialogHelper.getInstance().showDialog(OfficeActivity.this, "\u53bb\u8bbe\u7f6e", "\u53d6\u6d88", "\u6743\u9650\u7533\u8bf7", "\u8bf7\u5728\u8bbe\u7f6e-\u5e94\u7528-\u96c6\u91c7\u5e73\u53f0-\u6743\u9650-\u6743\u9650\u7ba1\u7406\u4e2d\u5f00\u542f\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u6b63\u5e38\u4f7f\u7528\u9644\u4ef6\u6d4f\u89c8\u7b49\u529f\u80fd",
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
        // The activity serves both as context and as the reader's ReaderCallback.
        mTbsReaderView = new TbsReaderView(this, this);
        RelativeLayout rl = findViewById(R.id.rl_root);
        rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fills permissionsList, which initData reads to decide whether the download may start
        // right away.
        checkRequiredPermission(this);
    }

    @Override
    public void initData() {
        if (Constants.ISANDROIDQ) {
            // On Android Q and later (Constants.ISANDROIDQ) the app's own external Download folder
            // is used, which needs no storage permission; the File's string form plus "/" gives a
            // path ending in a slash.
            mDefaultDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/";
        } else {
            // Earlier versions use the shared Download folder, the same place getLocalFile
            // resolves through getExternalStoragePublicDirectory.
            mDefaultDir = Environment.getExternalStorageDirectory() + "/Download/";
        }
        mFileName = getIntent().getStringExtra("extra2_pdf__file_name");
        mFileUrl = getIntent().getStringExtra("extra2_pdf_url");
        mTitleBar.setTitle(mFileName);
        // A slash would add a folder level under mDefaultDir, so "a/b.pdf" is saved as "a_b.pdf";
        // the title set above keeps the original name. A missing name extra leaves mFileName null,
        // and this call then throws.
        mFileName = mFileName.replaceAll("/", "_");

        // No local copy is checked first, so the file is downloaded on every open. The shared
        // Download folder needs the storage permission, so without it the download waits for the
        // grant in onRequestPermissionsResult.
        if (Constants.ISANDROIDQ || permissionsList.isEmpty()) {
            okhttpDownload();
        }
    }

    @Override
    public void onCallBackAction(Integer actionId, Object obj1, Object obj2) {

    }

    /**
     * True when the file getLocalFile resolves already exists on disk.
     */
    private boolean isLocalExist() {
        File file = getLocalFile();
        return file.exists();
    }

    /**
     * Opens the downloaded file in the reader. The Bundle carries the file path and a temp folder,
     * preOpen reports whether the reader handles the extension, and openFile runs only when
     * preOpen returned true and the file exists. An unsupported format leaves the view blank with
     * no toast, while a missing file or an exception from openFile shows one.
     */
    private void displayFile() {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getLocalFile().getPath());
        if (Constants.ISANDROIDQ) {
            bundle.putString("tempPath", getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath());
        } else {
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        }

        boolean result = false;
        if (mTbsReaderView != null) {
            // The null check leaves result false once onDestroy has cleared the view, so nothing
            // is opened after that.
            result = mTbsReaderView.preOpen(parseFormat(mFileName), false);
        }
        File file;
        if (Constants.ISANDROIDQ) {
            // Same file as getLocalFile, built from mDefaultDir. On Q, mDefaultDir already ends in
            // "/", so the separator doubles; java.io.File normalizes that away.
            file = new File(mDefaultDir + "/" + mFileName);
        } else {
            file = new File(mDefaultDir + mFileName);
        }

        if (file.exists()) {
            if (result) {
                try {
                    mTbsReaderView.openFile(bundle);
                } catch (Exception e) {
                    ToastUtil.show(this, "文件打开失败");
                }

            }
        } else {
            ToastUtil.show(this, "\u6587\u4ef6\u4e0d\u5b58\u5728!");
        }
    }

    /**
     * GETs mFileUrl and writes the body to mDefaultDir/mFileName through DownloadFileCallBack; the
     * request is tagged with this activity.
     */
    private void okhttpDownload() {
        OkHttpUtils
                .get(mFileUrl)
                .tag(this)
                .execute(new DownloadFileCallBack(mDefaultDir, mFileName));
    }

    /**
     * Callback for okhttpDownload. A loading dialog covers the transfer and progress is only
     * logged; success hands off to displayFile, failure shows a toast, and the dialog is dismissed
     * on both outcomes.
     */
    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
            DialogHelper.getInstance().showDialog(OfficeActivity.this, "\u6587\u4ef6\u52a0\u8f7d\u4e2d...");
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            Logger.gLog().e(progress);
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            DialogHelper.getInstance().dismissDialog();
            // displayFile rebuilds the path from mFileName rather than using the file argument;
            // both name the same location.
            displayFile();
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            // super runs first to keep the library's default error handling, then the dialog
            // opened in onBefore is closed.
            super.onError(isFromCache, call, response, e);
            DialogHelper.getInstance().dismissDialog();
            ToastUtil.show(OfficeActivity.this, "\u4e0b\u8f7d\u51fa\u9519");
        }


    }

    /**
     * Returns the text after the last dot as the format for preOpen: "report.final.docx" gives
     * "docx". With no dot, lastIndexOf returns -1, so substring(0) returns the whole name.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Resolves mFileName in the same folder that mDefaultDir names for each Android version, so
     * displayFile's filePath and its existence check agree.
     */
    private File getLocalFile() {
        File file;
        if (Constants.ISANDROIDQ) {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName);
        } else {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
        }
        return file;
    }

    /**
     * DownloadManager route. The observer watches the downloads provider including descendants,
     * the file goes to the shared Download folder under mFileName with no notification, and the
     * returned id is kept for queryDownloadStatus. The observer is registered before
     * mDownloadManager is set; its Handler posts onChange to this thread's looper, so no callback
     * runs before this method returns.
     */
    private void startDownload() {
        mDownloadObserver = new DownloadObserver(new Handler());
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true,
                mDownloadObserver);

        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
        DialogHelper.getInstance().showDialog(this, "\u52a0\u8f7d\u4e2d...");
    }

    /**
     * Each change it is notified of triggers a status query; the id filter in queryDownloadStatus
     * keeps only this app's request.
     */
    private class DownloadObserver extends ContentObserver {

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        private DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.i("downloadUpdate: ", "onChange(boolean selfChange, Uri uri)");
            queryDownloadStatus();
        }
    }

    /**
     * Reads the row for mRequestId and needs mDownloadManager, which only startDownload sets. Only
     * STATUS_SUCCESSFUL acts, by closing the dialog and calling displayFile; running and failed
     * rows are just logged.
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                int bytes_downloaded = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytes_total = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                Logger.gLog().e(bytes_downloaded +" "  + bytes_total + " " +status);
                switch (status) {
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        DialogHelper.getInstance().dismissDialog();
                        displayFile();
                        break;
                    case DownloadManager.STATUS_FAILED:
                        break;
                }
            }
        } finally {
            // The cursor is closed on every path, including when getColumnIndexOrThrow throws.
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped before its reference is dropped, and displayFile's null check then
        // skips preOpen.
        mTbsReaderView.onStop();
        mTbsReaderView = null;
        // DialogHelper is a shared instance, so a loading dialog still showing is closed here
        // rather than left on a finished activity.
        DialogHelper.getInstance().dismissDialog();
        if (mDownloadObserver != null)
            getContentResolver().unregisterContentObserver(mDownloadObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office;
    }
}
