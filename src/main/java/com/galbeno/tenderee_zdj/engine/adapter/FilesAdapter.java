/*
 * Lists project attachments as item_files rows named title.extension, each with a preview action
 * and a download action. Preview builds a download URL from the attachment id and the current
 * account's user name and password, then opens it in PDFActivity. Download hands a URL carrying
 * only the id to whichever app handles ACTION_VIEW.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.ProjectFileEntity;
import com.galbeno.tenderee_zdj.ui.PDFActivity;

import java.text.MessageFormat;

/**
 * 查看附件
 */
public class FilesAdapter extends ListBaseAdapter<ProjectFileEntity.CgUploadEntitys> {

  public FilesAdapter(Context context) {
    super(context);
  }

  @Override public int getLayoutId() {
    return R.layout.item_files;
  }

  @Override public void onBindItemHolder(SuperViewHolder holder, int position) {
    final ProjectFileEntity.CgUploadEntitys entity = mDataList.get(position);
    if (entity == null) return;
    TextView mFileName = holder.getView(R.id.mFileName);
    ImageView mLookPDF = holder.getView(R.id.mLookPDF);
    ImageView mDownLoad = holder.getView(R.id.mDownload);

    // Title and extension are joined with a dot, and a null part appears as the text "null", as in
    // "report.null".
    mFileName.setText(entity.attachmenttitle+"."+entity.extend);
    mLookPDF.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // MessageFormat puts the id in {0} and the user name and password in {1} and {2}.
        // Uri.encode escapes those two so characters such as & or = cannot split the query.
        String url = MessageFormat.format("https://ec.tender-portal.example/ebid/cgUploadController.do?downLoadFileApp&objId={0}&userName={1}&password={2}",entity.id, Uri.encode(AppApplication.getInstance().getUserName()),
            Uri.encode(AppApplication.getInstance().getPasswrod()));

        // The same name shown in the row goes to PDFActivity as the file name.
        String title = entity.attachmenttitle + "." + entity.extend;
        Intent intent = new Intent(mContext, PDFActivity.class);
        intent.putExtra("extra2_pdf_url", url);
        // The key contains a double underscore, and PDFActivity must read it with exactly that
        // spelling.
        intent.putExtra("extra2_pdf__file_name", title);
        mContext.startActivity(intent);

      }
    });

    mDownLoad.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The download is left to an external handler. If no app handles the URL, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(MessageFormat.format("https://ec.tender-portal.example/ebid/cgUploadController.do?downLoadFileApp&objId={0}",entity.id)));
        mContext.startActivity(intent);
      }
    });
  }
}
