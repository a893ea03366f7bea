/*
 * Shows project notices as expandable RecyclerView rows. Each row fills a header with package
 * names and title, nine schedule times formatted from millisecond strings, a remark, the notice
 * HTML in a WebView and a list of attachment links. Tapping a row toggles the header's selected
 * flag and shows or hides the details section with it. Tapping an attachment asks for
 * confirmation, then opens a URL built from the attachment's path in any app that can view it.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.entity.ProjectNoticeEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectNoticeAdapter2 extends RecyclerView.Adapter<ProjectNoticeAdapter2.ViewHolder> {

    /**
     * Notices supplied by the caller; the reference is kept as given and must be non-null, because
     * getItemCount calls size() on it.
     */
    private List<ProjectNoticeEntity.ProjectNoticeSubEntity> mProjectNoticeList;
    /**
     * Used to create attachment TextViews and confirmation dialogs; dialogs need an Activity
     * context.
     */
    private Context context;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_notice, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each notice bundles its bulletin, schedule rules and attachments; bulletin and schedule
        // must be non-null, since their fields are read unconditionally.
        ProjectNoticeEntity.ProjectNoticeSubEntity paramsEntity = mProjectNoticeList.get(position);
        final ProjectNoticeEntity.ProjectNoticeBulletin mBulletin = paramsEntity.tBBulletin;
        ProjectNoticeEntity.ProjectNoticeTime mProjectNoticeTime = paramsEntity.tBProjectRule;
        final List<ProjectNoticeEntity.ProjectNoticeFiles> mProjectNoticeFiles = paramsEntity.cgUploadEntitys;
        // Package names and title are joined with no separator.
        holder.projectNoticeName.setText(paramsEntity.tBBulletin.packNames+paramsEntity.tBBulletin.title);

        //报名开始时间
        holder.pSignStartTime.setText(formatDate(mProjectNoticeTime.effectStartDate));
        //报名截止时间
        holder.pSignEndTime.setText(formatDate(mProjectNoticeTime.effectEndDate));
        //申请文件开始时间
        holder.pFiledStartTime.setText(formatDate(mProjectNoticeTime.docDownloadStartTime));
        //申请文件截止时间
        holder.pFiledEndTime.setText(formatDate(mProjectNoticeTime.docDownloadEndTime));
        //购买文件开始时间
        holder.psaleStartTime.setText(formatDate(mProjectNoticeTime.docSaleStartTime));
        //购买文件结束时间
        holder.psaleEndTime.setText(formatDate(mProjectNoticeTime.docSaleEndTime));
        //投标开始时间
        holder.pbidStartTime.setText(formatDate(mProjectNoticeTime.submitStartDate));
        //投标结束时间
        holder.pbidEndTime.setText(formatDate(mProjectNoticeTime.submitEndDate));
        //开标时间
        holder.pOpenbidTime.setText(formatDate(mProjectNoticeTime.openBidStartDate));
        //备注
        holder.remark.setText(mBulletin.remark);
        //公告内容加载
        holder.content.loadData(mBulletin.content,"text/html; charset=UTF-8",null);
        holder.content.setFocusable(false);
        // Expansion state lives in the title view's selected flag, not in the notice data; title
        // and details views are looked up on the clicked row each time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView mTextViewTitle =  v.findViewById(R.id.itemProjectNotice);
                LinearLayout mProjectDetailsLayout = v.findViewById(R.id.itemProjectDetails);
                mTextViewTitle.setSelected(!mTextViewTitle.isSelected());
                if(mTextViewTitle.isSelected()){
                    mProjectDetailsLayout.setVisibility(View.VISIBLE);
                }else {
                    mProjectDetailsLayout.setVisibility(View.GONE);
                }
            }
        });
        // Clear links from any earlier binding first; otherwise a recycled holder would collect
        // the links of every notice it has shown.
        holder.mFilesLayout.removeAllViews();
        // cgUploadEntitys must be non-null; an empty list leaves the attachment section empty.
        for(int i = 0;i<mProjectNoticeFiles.size();i++){
            TextView mTextViewFiles = new TextView(context);
            ProjectNoticeEntity.ProjectNoticeFiles mNoticeFiles = mProjectNoticeFiles.get(i);
            mTextViewFiles.setText(mNoticeFiles.attachmenttitle+"."+mNoticeFiles.extend);
            mTextViewFiles.setTextColor(Color.BLUE);
            mTextViewFiles.setTag(mNoticeFiles.swfpath);
            holder.mFilesLayout.addView(mTextViewFiles);
            // Captured as a final copy for the click listener; swfpath must be non-null, or
            // toString() throws.
            final  String swfpath = mNoticeFiles.swfpath.toString();
            mTextViewFiles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("您确定要下载吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // The stored path is appended directly to the fixed base
                                    // address, with no encoding.
                                    String filePath = "https://tender-files.example/app/"+swfpath;
                                    openBrowser(context, filePath);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });

        }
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
            // Reached only when some app resolves the VIEW intent, so startActivity cannot fail
            // for lack of a handler; the chooser lets the user pick the browser.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
        else
        {
            // With no handler, a short toast asks the user to install a browser.
            Toast toast =  Toast.makeText(context.getApplicationContext(),"请下载浏览器",Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    @Override
    public int getItemCount() {
        // Counts the caller's list directly; rows reflect later changes to it only after the
        // adapter is notified.
        return mProjectNoticeList.size();
    }
    public ProjectNoticeAdapter2(List<ProjectNoticeEntity.ProjectNoticeSubEntity> list,Context context){
        this.mProjectNoticeList = list;
        this.context = context;
    }
    //格式化日期
    public String formatDate(String date){
        // Turns a millisecond-epoch string into year-month-day hour:minute in the device's default
        // time zone. For example, 60000 is one minute past the epoch. Long.parseLong throws on
        // null or non-numeric input, so every schedule field must hold digits.
        return  new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                new Date(Long.parseLong(date))
        );
    }
    //自定义viewHolder
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView projectNoticeName;
        TextView pSignStartTime;
        TextView pSignEndTime;
        TextView pFiledStartTime;
        TextView pFiledEndTime;
        TextView pbidStartTime;
        TextView pbidEndTime;
        TextView pOpenbidTime;
        TextView psaleStartTime;
        TextView psaleEndTime;
        WebView content;
        TextView remark;
        LinearLayout mFilesLayout;


        /**
         * Looks up each view once per holder, so binding avoids repeated findViewById calls. The
         * header uses itemProjectNotice, the same id the row click handler looks up to toggle
         * expansion.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            projectNoticeName = itemView.findViewById(R.id.itemProjectNotice);
            pSignStartTime = itemView.findViewById(R.id.pSignStartTime);
            pSignEndTime = itemView.findViewById(R.id.pSignEndTime);
            pFiledStartTime = itemView.findViewById(R.id.pFiledStartTime);
            pFiledEndTime = itemView.findViewById(R.id.pFiledEndTime);
            pbidStartTime = itemView.findViewById(R.id.pbidStartTime);
            pbidEndTime = itemView.findViewById(R.id.pbidEndTime);
            pOpenbidTime = itemView.findViewById(R.id.pOpenbidTime);
            psaleStartTime = itemView.findViewById(R.id.psaleStartTime);
            psaleEndTime = itemView.findViewById(R.id.psaleEndTime);
            content = itemView.findViewById(R.id.content);
            remark = itemView.findViewById(R.id.remark);
            mFilesLayout = itemView.findViewById(R.id.mNoticeFiles);

        }
    }
}
