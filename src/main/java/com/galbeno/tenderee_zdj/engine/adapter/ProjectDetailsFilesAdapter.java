/*
 * Lists the attachments of a project details record in a RecyclerView and lets the user download
 * one through a browser. The constructor picks out the attachment group with a fixed field name.
 * Each row shows the file name and id. Tapping a row's download area builds a URL from the file id
 * and asks for confirmation in a dialog. On confirmation, the URL goes to any app that can view
 * it.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.entity.ProjectDetailsEntity;

import java.util.List;

public class ProjectDetailsFilesAdapter extends RecyclerView.Adapter<ProjectDetailsFilesAdapter.ViewHolder> {

    /**
     * Attachments of the chosen group; this stays null when no group matches, which getItemCount
     * treats as empty.
     */
    private List<ProjectDetailsEntity.FileEntity> listFileEntity;
    private Context context;
    /**
     * Relative download endpoint; the file id is appended as the objId query parameter.
     */
    public final static String URLF = "cgUploadController.do?downLoadFileApp";
    public ProjectDetailsFilesAdapter( List<ProjectDetailsEntity.CgUploadVoList> listFile, Context context) {
        this.context = context;
        // Scans every group without breaking, so if several carry the field name, the last one
        // wins. listFile and each fieldName must be non-null, or size() or equals() throws.
        for (int i=0;i<listFile.size();i++){
            if(listFile.get(i).fieldName.equals("landplanKCAttache")){
                listFileEntity = listFile.get(i).cgUploadEntitys;
            }

        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mText;
        TextView mFileId;
        RelativeLayout mDownload;
        ViewHolder(View v) {
            super(v);
            mText = (TextView) v.findViewById(R.id.mFileName);
            mFileId = v.findViewById(R.id.mFileId);
            mDownload = v.findViewById(R.id.mDownload);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_files, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProjectDetailsEntity.FileEntity entity = listFileEntity.get(position);
        // The shown name is the title and extension joined by a dot; for example, title report and
        // extend pdf give report.pdf.
        holder.mText.setText(entity.attachmenttitle + "." + entity.extend);
        holder.mFileId.setText(entity.id);

        holder.mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = AppApplication.getInstance().getUserName();
                String passwrod = AppApplication.getInstance().getPasswrod();
                // Download URL is the base address, the endpoint and this row's file id as objId.
                String filePath = "https://tender-files.example/app/" + URLF + "&objId="+entity.id;
                downloadDialog(userName,passwrod,filePath);

            }
        });
    }

    /**
     * Shows a confirmation dialog: confirming opens filePath in a browser, and cancelling only
     * closes it. context must be an Activity, since an AlertDialog cannot be shown from an
     * application context.
     */
    public  void  downloadDialog(String usename, String passwrod,String filePath){
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您确定要下载？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        openBrowser(context, filePath);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
    @Override
    public int getItemCount() {
        // Zero when no attachment group matched and the list stayed null.
        return listFileEntity == null ? 0 : listFileEntity.size();
    }

    //打开浏览器进行下载
    public static void openBrowser(Context context, String url)
    {
        /* 创建Intent */
        Intent intent = new Intent();
        /* 设置Intent的Action属性 */
        intent.setAction(Intent.ACTION_VIEW);
        /* 设置Intent的data属性 */
        intent.setData(Uri.parse(url));
        /* 判断是否有可打开链接的浏览器 */
        if(intent.resolveActivity(context.getPackageManager()) != null)
        {
            intent.resolveActivity(context.getPackageManager());
            // Only reached when some app resolves the VIEW intent, so startActivity cannot throw
            // ActivityNotFoundException; the chooser lets the user pick which app opens the URL.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
        else
        {
            // With no app able to open the link, a short toast asks the user to install a browser.
            Toast toast =  Toast.makeText(context.getApplicationContext(),"请下载浏览器",Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
