/*
 * Fills a LinearLayout with one tappable text line per attachment and decides how a tapped file
 * opens. generate rebuilds the layout. Each tap goes to the caller's listener when one is given,
 * and otherwise to switchOpen. switchOpen builds a download URL that carries the user's name and
 * password and picks a viewer by file extension. Office documents and PDFs go to OfficeActivity,
 * png and jpg go to LookBigPicActivity, and anything else goes to a confirmed download in an
 * external app.
 */
package com.galbeno.tenderee_zdj.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.Constants;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.entity.CgUploadEntitys;
import com.galbeno.tenderee_zdj.entity.EaluationPicBean;
import com.galbeno.tenderee_zdj.ui.LookBigPicActivity;
import com.galbeno.tenderee_zdj.ui.OfficeActivity;
import com.galbeno.tenderee_zdj.utils.Logger;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态生成文件按钮
 */
public class FilesGenerate {

    /**
     * 动态添加文件链接
     */
    public static void generate(final Context context, LinearLayout linearLayout, final List<CgUploadEntitys> entitys, final OnFileClickLisenter lisenter) {
        // Cleared first, so repeated calls replace the previous links instead of adding to them.
        linearLayout.removeAllViews();
        if (null != entitys && entitys.size() > 0) {
            int size = entitys.size();
            for (int i = 0; i < size; i++) {
                final CgUploadEntitys entity = entitys.get(i);
                TextView textView = new TextView(context);
                textView.setTextColor(context.getResources().getColor(R.color.blue_text_fc));
                textView.setTextSize(11.5f);
                // Shown as the title plus the extension, e.g. report and pdf give report.pdf. The
                // extension part is left off when it is empty.
                textView.setText(entity.attachmenttitle + (TextUtils.isEmpty(entity.extend) ? "" : "." + entity.extend));
                textView.setTag(entity.id);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // A lone link gets two lines of height, which matches the empty placeholder below.
                if (size == 1) {
                    textView.setMinLines(2);
                }
                // A supplied listener fully replaces the built-in opening logic.
                if (null != lisenter) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            lisenter.onFileClick(entity);
                        }
                    });
                } else {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switchOpen(context, entity);
                        }
                    });
                }
                linearLayout.addView(textView);
            }
        } else {
            // With no files, an invisible two-line placeholder still takes up space, so the layout
            // keeps the same height as with one link.
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.blue_text_fc));
            textView.setTextSize(11.5f);
            textView.setText("File");
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMinLines(2);
            textView.setVisibility(View.INVISIBLE);
            linearLayout.addView(textView);
        }
    }

    /**
     * 切换打开文件的方式
     */
    private static void switchOpen(Context context, CgUploadEntitys entitys) {
        // Both credentials are URL-encoded before they go into the query, while the id is inserted
        // as given.
        String path = MessageFormat.format(Constants.SERVER_URL + "cgUploadController.do?downLoadFileApp&objId={0}&userName={1}&password={2}", entitys.id, Uri.encode(AppApplication.getInstance().getUserName()), Uri.encode(AppApplication.getInstance().getPasswrod()));
        String title = entitys.attachmenttitle + "." + entitys.extend;
        // log the address without the credentials
        Logger.gLog().e(path.substring(0, path.indexOf("&userName=")));
        // A null or empty extension goes straight to download. It must be checked here because a
        // switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(entitys.extend)) {
            download(context, entitys.id);
            return;
        }
        // Extension matching is exact and case-sensitive, so values such as PDF or jpeg leave type
        // at -1 and fall through to download.
        int type = -1;
        switch (entitys.extend) {
            case "pdf":
                type = 0;
                break;
            case "doc":
                type = 1;
                break;
            case "docx":
                type = 2;
                break;
            case "ppt":
                type = 3;
                break;
            case "pptx":
                type = 4;
                break;
            case "xls":
                type = 5;
                break;
            case "xlsx":
                type = 6;
                break;
            case "jpg":
                type = 8;
                break;
            case "png":
                type = 7;
                break;
        }
        // Codes 0 to 6 open in the document viewer and codes 7 and 8 in the image viewer. The only
        // other value the switch above can leave is -1.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                openPDF(context, path, title);
                break;
            case 7:
            case 8:
                openImg(context, path);
                break;
            default:
                download(context, entitys.id);
                break;
        }
    }

    /**
     * 下载文件
     */
    private static void download(final Context context, final String id) {
        // Asks first. On confirm, the plain URL without credentials is handed to whatever app
        // handles ACTION_VIEW, and cancel does nothing.
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("是否确认下载该文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(MessageFormat.format(Constants.SERVER_URL + "cgUploadController.do?downLoadFileApp&objId={0}", id)));
                        context.startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    private static void openImg(Context context, String path) {
        Intent intent = new Intent(context, LookBigPicActivity.class);
        Bundle bundle = new Bundle();
        List<EaluationPicBean> ids = new ArrayList<>();
        EaluationPicBean picBean = new EaluationPicBean();
        // The image is described as half the screen in each direction, e.g. 540x960 on a 1080x1920
        // display.
        int height = context.getResources().getDisplayMetrics().heightPixels / 2;
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        // The array is never filled, so the start position passed on is always 0,0.
        int[] location = new int[2];
        picBean.height = height;
        picBean.width = width;
        picBean.x = location[0];
        picBean.y = location[1];
        // The same credentialed URL serves as both the full image and the thumbnail.
        picBean.imageUrl = path;
        picBean.smallImageUrl = path;
        ids.add(picBean);
        bundle.putSerializable("extra_to_lookbigpic_list", (Serializable) ids);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开文档
     */
    private static void openPDF(Context context, String pdfPath, String fileName) {
        // Hands the full URL and the title.ext file name to OfficeActivity under its two extra
        // keys. All seven document types share this path.
        Intent intent = new Intent(context, OfficeActivity.class);
        intent.putExtra("extra2_pdf_url", pdfPath);
        intent.putExtra("extra2_pdf__file_name", fileName);
        context.startActivity(intent);
    }

    /**
     * Lets a caller take over what happens when a file link is tapped.
     */
    public interface OnFileClickLisenter {
        void onFileClick(CgUploadEntitys entity);
    }
}
