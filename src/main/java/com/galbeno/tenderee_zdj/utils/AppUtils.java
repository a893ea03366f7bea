/*
 * Sends pending work items to the screen that handles them, and runs an in-app update check,
 * download and install. go2WaitDetails is static: it maps a category flag plus the item's keyWord
 * to an Intent carrying the item's ids, or shows a toast and returns null when the item must be
 * handled on the platform. checkVersion configures HTTPCaller and asks the update service for
 * version info on an IO thread. On the main thread it then offers to install an already downloaded
 * APK, passes the download URL to the CheckPermission callback, or reports that no update exists.
 * startUpload downloads the APK behind a progress dialog and then calls installProcess, which
 * opens the package installer through openAPK or, on Android O and later without install
 * permission, hands the path to the Install4ApiO callback; the instance fields hold the cached
 * dialogs and the downloading flag these steps share.
 */
package com.galbeno.tenderee_zdj.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.ansen.http.entity.HttpConfig;
import com.ansen.http.net.HTTPCaller;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.Response_;
import com.galbeno.tenderee_zdj.entity.VersionEntity;
import com.galbeno.tenderee_zdj.entity.WaitListEntity;
import com.galbeno.tenderee_zdj.ui.AnswerProcessListActivity;
import com.galbeno.tenderee_zdj.ui.BidBookMoneyListActivity;
import com.galbeno.tenderee_zdj.ui.ExpertAddActivity;
import com.galbeno.tenderee_zdj.ui.ReviewAnswerActivity;
import com.galbeno.tenderee_zdj.ui.ReviewChangeBidPeopleActivity;
import com.galbeno.tenderee_zdj.ui.ReviewChangeNoticeActivity;
import com.galbeno.tenderee_zdj.ui.ReviewCheckActivity;
import com.galbeno.tenderee_zdj.ui.ReviewContractActivity;
import com.galbeno.tenderee_zdj.ui.ReviewDeviceActivity;
import com.galbeno.tenderee_zdj.ui.ReviewEndBulletinActivity;
import com.galbeno.tenderee_zdj.ui.ReviewInvestmentActivity;
import com.galbeno.tenderee_zdj.ui.ReviewMaterialActivity;
import com.galbeno.tenderee_zdj.ui.ReviewPlanActivity;
import com.galbeno.tenderee_zdj.ui.Review_BidPeopleActivity;
import com.galbeno.tenderee_zdj.ui.Review_ConsultationPriceActivity;
import com.galbeno.tenderee_zdj.ui.Review_SetupActivity;
import com.galbeno.tenderee_zdj.ui.Review_SureBidActivity;
import com.galbeno.tenderee_zdj.ui.SharesDispatchActivity;
import com.galbeno.tenderee_zdj.ui.SignupListActivity;
import com.galbeno.tenderee_zdj.ui.SpecialrequestActivity;
import com.galbeno.tenderee_zdj.ui.SupplierBlackMenuAddActivity;
import com.galbeno.tenderee_zdj.ui.SupplierBlackMenuDelActivity;
import com.galbeno.tenderee_zdj.ui.SupplierCheckActivity;
import com.galbeno.tenderee_zdj.ui.SupplierInviteActivity;

import io.github.lizhangqu.coreprogress.ProgressUIListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.File;

/**
 * The downloading flag and the cached dialogs are per instance, so they only guard calls made on
 * the same AppUtils object; the static go2WaitDetails uses none of them.
 */
public class AppUtils {

    /**
     * Set to true in the download's start callback, once the total size is known, and back to
     * false after the finish callback; checkVersion returns early while it is true, so no second
     * update prompt is stacked on a running download.
     */
    private boolean mIsDowloading = false;
    /*升级对话框*/
    private AlertDialog mUpdateDialog = null;
    /**
     * Like mUpdateDialog, this dialog is created only on first use, so later checks reuse the
     * first dialog built, including its title, message and button listeners.
     */
    private AlertDialog mDialog = null;

    /*下载进度对话框*/
    private ProgressDialog mProgressDialog = null;

    /**
     * Overload that uses the general go-to-the-platform toast text rather than the
     * platform-login-only text.
     */
    public static Intent go2WaitDetails(WaitListEntity.WaitSubEntity item,
                                        Context context, String flag) {
        return go2WaitDetails(item, context, flag, false);
    }

    /**
     * Returns null when the flag is unknown, keyWord is empty, keyWord has no mapping, or the case
     * only shows a toast, so callers must null-check before starting it. flag must not be null,
     * since switching on a null String throws. Example: flag "supplier" with keyWord "04" gives a
     * SupplierCheckActivity intent carrying bizId, id, title, taskId and ruTaskId.
     */
    public static Intent go2WaitDetails(WaitListEntity.WaitSubEntity item,
                                        Context context, String flag, boolean isOnlyPlat) {

        Intent intent = null;
        // Text of the toast shown for keyWord "10" and for every unmapped specialTask code: the
        // general platform message, or, when isOnlyPlat is true, the message that the item can
        // only be handled after logging in on the platform.
        String dialogMsg = "请到平台进行操作";
        if (isOnlyPlat) {
            dialogMsg = "该待办项目需登录平台端操作";
        }
        // The same keyWord means different screens under different flags, e.g. "05" opens
        // Review_SureBidActivity under handle but ReviewDeviceActivity under plan.
        switch (flag) {
            case "handle":
                // An empty or null keyWord leaves intent null, so nothing opens and no toast is
                // shown either.
                if (TextUtils.isEmpty(item.keyWord))
                    break;
                String keyWord = item.keyWord;
                switch (keyWord) {
                    case "00":
                        intent = new Intent(context, Review_SetupActivity.class);
                        break;
                    case "01":
                        // The sign-up, deposit and answer-process lists (codes 01, 02 and 11) also
                        // receive paramNo and paramName; the other handle screens get only the
                        // common extras added at the end.
                        intent = new Intent(context, SignupListActivity.class);
                        intent.putExtra("extra2_details_no", item.paramNo);
                        intent.putExtra("extra2_details_name", item.paramName);
                        break;
                    case "02":
                        intent = new Intent(context, BidBookMoneyListActivity.class);
                        intent.putExtra("extra2_details_no", item.paramNo);
                        intent.putExtra("extra2_details_name", item.paramName);
                        break;
                    case "03":
                        intent = new Intent(context, Review_ConsultationPriceActivity.class);
                        break;
                    case "04":
                        intent = new Intent(context, Review_BidPeopleActivity.class);
                        break;
                    case "05":
                        intent = new Intent(context, Review_SureBidActivity.class);
                        break;
                    case "06":
                        intent = new Intent(context, ReviewChangeNoticeActivity.class);
                        break;
                    case "07":
                        intent = new Intent(context, ReviewEndBulletinActivity.class);
                        break;
                    case "08":
                        intent = new Intent(context, ReviewChangeBidPeopleActivity.class);
                        break;
                    case "09":
                        intent = new Intent(context, ReviewAnswerActivity.class);
                        break;
                    case "11":
                        intent = new Intent(context, AnswerProcessListActivity.class);
                        intent.putExtra("extra2_details_no", item.paramNo);
                        intent.putExtra("extra2_details_name", item.paramName);
                        break;
                    case "10":
                        // Code "10" marks items that cannot be handled in the app: only the toast
                        // is shown and null is returned.
                        ToastUtil.show(context, dialogMsg);
                        break;
                    default:
                        break;
                }

                break;
            case "plan":
                if (TextUtils.isEmpty(item.keyWord))
                    break;
                keyWord = item.keyWord;
                switch (keyWord) {
                    case "01":
                        intent = new Intent(context, ReviewPlanActivity.class);
                        break;
                    case "02":
                    case "03":
                    case "04":
                        // Three plan codes share one checking screen, and no extra tells them
                        // apart.
                        intent = new Intent(context, ReviewCheckActivity.class);
                        break;
                    case "05":
                        intent = new Intent(context, ReviewDeviceActivity.class);
                        break;
                    case "06":
                        intent = new Intent(context, ReviewMaterialActivity.class);
                        break;
                    case "07":
                        intent = new Intent(context, ReviewContractActivity.class);
                        break;
                    case "08":
                        intent = new Intent(context, ReviewInvestmentActivity.class);
                        break;
                    case "10":
                        ToastUtil.show(context, dialogMsg);
                        break;
                    default:
                        break;
                }
                break;
            case "expert":
                if (TextUtils.isEmpty(item.keyWord))
                    break;
                keyWord = item.keyWord;
                switch (keyWord) {
                    case "00":
                    case "01":
                        // Every expert code opens ExpertAddActivity; only the check-type extra
                        // differs: qualification review, invitation/recommendation/rehire note, or
                        // exit/retirement note.
                        intent = new Intent(context, ExpertAddActivity.class);
                        intent.putExtra("extra2_details_check_type", "资格审查");
                        break;
                    case "02":
                    case "03":
                    case "06":
                        intent = new Intent(context, ExpertAddActivity.class);
                        intent.putExtra("extra2_details_check_type", "邀请/推荐/返聘说明");
                        break;
                    case "04":
                    case "05":
                        intent = new Intent(context, ExpertAddActivity.class);
                        intent.putExtra("extra2_details_check_type", "退出/退休说明");
                        break;
                    case "10":
                        ToastUtil.show(context, dialogMsg);
                        break;
                    default:
                        break;
                }
                break;
            case "supplier":
                if (TextUtils.isEmpty(item.keyWord))
                    break;
                keyWord = item.keyWord;
                switch (keyWord) {
                    case "00":
                    case "01":
                    case "04":
                        // Codes 00, 01 and 04 share the supplier check screen, and 02 and 03 share
                        // the invite screen.
                        intent = new Intent(context, SupplierCheckActivity.class);
                        break;
                    case "02":
                    case "03":
                        intent = new Intent(context, SupplierInviteActivity.class);
                        break;
                    case "05":
                        intent = new Intent(context, SupplierBlackMenuAddActivity.class);
                        break;
                    case "06":
                        intent = new Intent(context, SupplierBlackMenuDelActivity.class);
                        break;
                    case "10":
                        ToastUtil.show(context, dialogMsg);
                        break;
                    default:
                        break;
                }
                break;
            case "specialTask":
                if (TextUtils.isEmpty(item.keyWord))
                    break;
                // Unlike the other flags, every unmapped specialTask code reaches the default case
                // and shows the platform toast, not only "10".
                switch (item.keyWord) {
                    case "00":
                        intent = new Intent(context, SpecialrequestActivity.class);
                        break;
                    case "01":
                    case "02":
                        intent = new Intent(context, SharesDispatchActivity.class);
                        break;
                    case "10":
                    default:
                        //其他类型都需到平台操作
                        ToastUtil.show(context, dialogMsg);
                        break;
                }
                break;
            default:
                break;
        }

        if (null != intent) {
            // Common extras are attached only once a screen was chosen. Plan items also pass
            // paramName as the creating department name, while for the three handle lists it
            // travels under extra2_details_name.
            if (flag.equals("plan")) {
                intent.putExtra("extra2_details_createDepartName", item.paramName);
            }
            // bizId, id, title, taskId and ruTaskId go to every opened screen under the same keys
            // whatever the flag.
            intent.putExtra("extra2_details_bizid", item.bizId);
            intent.putExtra("extra2_details_id", item.id);
            intent.putExtra("extra2_details_title", item.title);
            intent.putExtra("extra2_details_taskid", item.taskId);
            intent.putExtra("extra2_details_rutaskid", item.ruTaskId);
        }

        return intent;
    }

    /**
     * 检查版本升级
     *
     * @param context          上下文
     * @param isAutoNotify     是否自动提示升级 如果是自动提示升级最新版本有有更新提交弹出提示升级的对话框如果不是则检测到有最新版本就直接 直接弹出更新提交
     * @param installCallback  安装回调
     * @param checkPermission  需要检查权限
     */
    public void checkVersion(final Context context, final boolean isAutoNotify,
                             final Install4ApiO installCallback, final CheckPermission checkPermission) {
        //1 设置网络属性
        config();
        //2 调用web serv
        APIWrapper.getUpdateService().getToolUpdateVersionInfo("App_Android_ZDJ_Cai", "ZDJService", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Response_<VersionEntity>>() {
                    @Override
                    public void onError(Throwable t) {
                        // Dismisses the shared loading dialog and reports the failure only on a
                        // manual check; automatic checks fail silently.
                        DialogHelper.getInstance().dismissDialog();
                        if (!isAutoNotify)
                            ToastUtil.show(context, "检查更新失败，请稍后重试");
                    }

                    // Nothing to do on completion, because onNext handles the single response.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response_<VersionEntity> response) {
                        // A non-success header, missing data or missing versionInfo ends the check
                        // with no message, even on a manual check.
                        if (response.header.isSuccess()) {
                            if (response.data == null || response.data.versionInfo == null) {
                                return;
                            }
                            VersionEntity.TbApkVersion apkVersion = response.data.versionInfo;
                            //获取下载url
                            String downLoadUrl;
                            // A missing URL becomes an empty string rather than null before it is
                            // used to derive the save path.
                            if (!StringUtils.isEmpty(apkVersion.downUrl)) {
                                downLoadUrl = apkVersion.downUrl;
                            } else {
                                downLoadUrl = "";
                            }
                            //获取apk版本号
                            int newVerCode;
                            // A missing or non-numeric newVersion parses to 1, which is below the
                            // threshold of 20 and so counts as no update.
                            try {
                                newVerCode = Integer.parseInt(apkVersion.newVersion);
                            } catch (Exception e) {
                                newVerCode = 1;
                            }
                            //与最大版本升级
                            if (newVerCode > 20) {
                                // Only server version codes above the fixed value 20 count as an
                                // update; while a download is running, nothing more is shown.
                                if (mIsDowloading) {
                                    return;
                                }
                                //获取文件保存路径
                                final String apkSavePath = Utils.getSaveFilePath(context, downLoadUrl);
                                File apkFile = new File(apkSavePath);
                                // lastModified returns 0 for a missing file, and the two APK
                                // helpers return an empty string and 0 for an unreadable file, so
                                // the reuse test below fails for absent or broken files instead of
                                // throwing.
                                long apkLastModifyTime = apkFile.lastModified();
                                String apkPkgName = getApkPkgName(context, apkSavePath);
                                int apkVersionCode = getApkVersionCode(context, apkSavePath);
                                //如果为强制升级 则直接弹出下载apk框
                                if (apkVersion.isForceUpdate.equals("01")) {
                                    //判断apk包是否存在并且包名是当前app 并且版本比当前版本要高
                                    if (apkFile.exists()
                                            && System.currentTimeMillis() - apkLastModifyTime < 1000 * 60 * 60 * 2
                                            && apkPkgName.equals("com.galbeno.tenderee_zdj")
                                            && apkVersionCode > 20) {
                                        //如果apk存在并且是最新版本则直接安装
                                        //安装apk提示信息
                                        AlertDialog.Builder apkDialog = new AlertDialog.Builder(context);
                                        // Forced update, with an install prompt that cannot be
                                        // cancelled. A file is reused only if it exists, was
                                        // modified less than two hours ago (1000*60*60*2 =
                                        // 7,200,000 ms), parses as this app's package and has a
                                        // version code above 20.
                                        apkDialog.setCancelable(false);
                                        apkDialog.setTitle("更新提示")
                                                .setMessage("新版本已下载完成,请点击安装!")
                                                .setPositiveButton("马上安装", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        installProcess(context, apkSavePath, installCallback);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        // The install dialog is built once and kept; isShowing
                                        // stops a repeated check from showing it twice.
                                        if (mUpdateDialog == null) {
                                            mUpdateDialog = apkDialog.create();
                                        }
                                        if (!mUpdateDialog.isShowing()) {
                                            mUpdateDialog.show();
                                        }
                                    } else {
                                        // Forced update without a usable file: no dialog is shown
                                        // here, and the URL and install callback go straight to
                                        // checkPermission.
                                        if (checkPermission != null) {
                                            checkPermission.onCheckListener(apkVersion.downUrl, installCallback);
                                        }
                                    }
                                } else {
                                    //弹出下载框-选择是否升级
                                    boolean isUpdate = PreferencesUtils.getBoolean(context, "preferences_is_update_" + apkVersion.newVersion, true);
                                    // A per-version preference, true by default, records whether
                                    // the user declined this version. Automatic checks stay quiet
                                    // once it is false, while a manual check (isAutoNotify false)
                                    // always prompts. Example: declining version 25 stores
                                    // preferences_is_update_25 = false, which silences automatic
                                    // prompts for 25 but not for 26.
                                    if (isUpdate || !isAutoNotify) {
                                        //判断apk包是否存在并且包名是当前app 并且版本比当前版本要高
                                        if (apkFile.exists()
                                                && System.currentTimeMillis() - apkLastModifyTime < 1000 * 60 * 60 * 2
                                                && apkPkgName.equals("com.galbeno.tenderee_zdj")
                                                && apkVersionCode > 20) {
                                            //如果apk存在并且是最新版本则直接安装
                                            //安装apk提示信息
                                            AlertDialog.Builder apkDialog = new AlertDialog.Builder(context);
                                            // Optional update with the same two-hour reuse test as
                                            // the forced path, but the install prompt can be
                                            // cancelled, and Cancel stores the decline for this
                                            // version.
                                            apkDialog.setCancelable(true);
                                            apkDialog.setTitle("更新提示")
                                                    .setMessage("新版本已下载完成,请点击安装!")
                                                    .setPositiveButton("马上安装", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            installProcess(context, apkSavePath, installCallback);
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            //更新配置文件
                                                            PreferencesUtils.putBoolean(context, "preferences_is_update_" + apkVersion.newVersion, false);
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            if (mUpdateDialog == null) {
                                                mUpdateDialog = apkDialog.create();
                                            }
                                            if (!mUpdateDialog.isShowing()) {
                                                mUpdateDialog.show();
                                            }

                                        } else {
                                            //升级提示信息
                                            AlertDialog.Builder normalUpdateDialog = new AlertDialog.Builder(context);
                                            // No reusable file: describeText fills both title and
                                            // message. Accepting passes the URL to
                                            // checkPermission; the negative button, labelled
                                            // don't-remind on automatic checks and cancel on
                                            // manual ones, stores the decline.
                                            normalUpdateDialog.setTitle(apkVersion.describeText)
                                                    .setMessage(apkVersion.describeText)
                                                    .setPositiveButton("马上升级", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            if (checkPermission != null) {
                                                                checkPermission.onCheckListener(apkVersion.downUrl, installCallback);
                                                            }
                                                        }
                                                    })
                                                    .setNegativeButton(isAutoNotify ? "不再提醒" : "取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            //更新配置文件
                                                            PreferencesUtils.putBoolean(context, "preferences_is_update_" + apkVersion.newVersion, false);
                                                            dialog.dismiss();
                                                        }
                                                    });

                                            if (mDialog == null) {
                                                mDialog = normalUpdateDialog.create();
                                            }
                                            if (!mDialog.isShowing() || mIsDowloading) {
                                                mDialog.show();
                                            }
                                        }
                                    }
                                }

                            } else {
                                // Reached when the server version is not above 20; the up-to-date
                                // toast appears only on manual checks.
                                if (!isAutoNotify)
                                    ToastUtil.show(context, "当前已是最新版本!");
                            }
                        }
                    }
                });
    }


    /**
     * Builds the same upgrade offer as checkVersion's no-file branch, but accepting calls
     * startUpload directly instead of going through checkPermission. Declining stores the
     * per-version preference under verCode, and the dialog shares the cached mDialog.
     */
    private void showUpdaloadDialog(final Context context, boolean isAutoNotify,
                                    String title, String description, final String verCode, final String downLoadUrl,
                                    final Install4ApiO installCallback) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title)
                .setMessage(description)
                .setPositiveButton("马上升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startUpload(context, downLoadUrl, installCallback);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(isAutoNotify ? "不再提醒" : "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //更新配置文件
                        PreferencesUtils.putBoolean(context, "preferences_is_update_" + verCode, false);
                        dialog.dismiss();
                    }
                });

        if (mDialog == null) {
            mDialog = alertDialog.create();
        }

        if (!mDialog.isShowing() || mIsDowloading) {
            mDialog.show();
        }

    }

    /**
     * Reads the package name from an APK file that is not installed; returns an empty string when
     * the archive cannot be parsed, so callers can compare with equals without a null check.
     */
    private String getApkPkgName(Context context, String filepath) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filepath,
                PackageManager.GET_ACTIVITIES);

        if (packageInfo != null) {
            return packageInfo.applicationInfo.packageName;
        }

        return "";
    }

    /**
     * Returns the version code stored in an APK file, or 0 when it cannot be read, which never
     * passes the above-20 test.
     */
    private int getApkVersionCode(Context context, String filepath) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filepath,
                PackageManager.GET_ACTIVITIES);
        int versionCode = 0;
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            versionCode = packageInfo.versionCode;
        }

        return versionCode;
    }

    public void startUpload(final Context context, final String downLoadUrl,
                            final Install4ApiO installCallback) {

        //1 设置进度条
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
        }
        // The progress dialog is reused across calls and restyled each time; it cannot be
        // cancelled, so it stays until the download finishes.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置风格为长形
        mProgressDialog.setMessage("正在下载新版本");
        mProgressDialog.setCancelable(false);
        // The two numbers are the current progress and the max, both in whole megabytes, so the
        // text reads like 3 MB/15 MB.
        mProgressDialog.setProgressNumberFormat("%1d MB/%2d MB");

        //2 获取文件保存路径
        final String filePath = Utils.getSaveFilePath(context, downLoadUrl);

        //3 下载文件
        try {
            // The catch covers only exceptions thrown synchronously by downloadFile while starting
            // the request, not failures reported later through the listener.
            HTTPCaller.getInstance().downloadFile(downLoadUrl, filePath,
                    null, new ProgressUIListener() {
                        @Override
                        public void onUIProgressStart(long totalBytes) {
                            // Integer division by 1024*1024 gives whole megabytes, e.g. 15,728,640
                            // bytes sets the max to 15, and a file under 1 MB gives a max of 0.
                            // The flag is set only here, after the size is known.
                            mProgressDialog.setMax((int) (totalBytes / (1024 * 1024)));
                            mProgressDialog.show();
                            mIsDowloading = true;
                        }

                        @Override
                        public void onUIProgressChanged(long numBytes, long totalBytes,
                                                        float percent, float speed) {
                            // Uses the same whole-megabyte unit as the max, so the bar moves in 1
                            // MB steps.
                            mProgressDialog.setProgress((int) (numBytes / (1024 * 1024)));
                        }

                        @Override
                        public void onUIProgressFinish() {
                            // Dismisses the dialog and starts installing the path the file was
                            // written to; the flag is cleared afterwards, so later checks can
                            // prompt again.
                            mProgressDialog.dismiss();
                            //安装应用程序
                            installProcess(context, filePath, installCallback);
                            mIsDowloading = false;
                        }
                    });
        } catch (Exception e) {
            Log.e("error", "下载安装包错误");
            // The user sees a toast, and the downloading flag stays false because the start
            // callback never ran.
            ToastUtil.show(context, "下载安装包错误");
        }
    }

    /**
     * 安装流程
     *
     * @param context
     * @param apkPath
     * @param installCallback
     */
    private void installProcess(Context context, String apkPath, Install4ApiO installCallback) {
        // From Android O an app needs the user's permission to install packages. Without it a
        // notice dialog is shown, and confirming hands the APK path to installCallback without
        // installing anything here. Below O, and with the permission, the installer opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                CommonDialog dialog = new CommonDialog(context, "提示", "安装应用需要打开未知来源权限，请去设置中开启权限", "确定");
                dialog.setConfirmListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // With a null callback, confirming only closes the notice, and the APK is
                        // not installed.
                        if (installCallback != null) {
                            installCallback.onApiO(apkPath);
                        }
                    }
                });
                dialog.show();
            } else {
                openAPK(context, apkPath);
            }
        } else {
            openAPK(context, apkPath);
        }
    }

    /**
     * 安装apk
     *
     * @param context
     * @param apkPath
     */
    public void openAPK(Context context, String apkPath) {
        //安装文件
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.galbeno.tenderee_zdj.fileProvider", new File(apkPath));
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(apkPath));
        }

        // The APK MIME type lets the system send the intent to the package installer.
        mIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(mIntent);
    }

    /**
     * 配置网络
     */
    public void config() {
        // Replaces HTTPCaller's global configuration on every call, with the agent option and
        // debug mode on and a fixed log tag; checkVersion calls it before each check.
        HttpConfig httpConfig = new HttpConfig();
        httpConfig.setAgent(true); //是否使用服务代理
        httpConfig.setDebug(true);
        httpConfig.setTagName("ansen");

        HTTPCaller.getInstance().setHttpConfig(httpConfig);
    }

    /**
     * Receives the APK path when installing needs the unknown-sources permission on Android O and
     * later.
     */
    public interface Install4ApiO {
        void onApiO(String apkPath);
    }

    /**
     * Receives the download URL and the install callback whenever checkVersion decides an update
     * should be downloaded; checkVersion starts no download itself.
     */
    public interface CheckPermission {
        void onCheckListener(String url, Install4ApiO installCallback);
    }
}
