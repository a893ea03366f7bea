/*
 * Loads the detail of a termination bulletin for review and fills this page with it. initData
 * chooses one of two API calls depending on whether the inherited type equals "havedone", and both
 * route the response into setViewData on the main thread. setViewData passes the status and reason
 * to actionControl, shows the latest process record, and wires the flow-tracing button. It then
 * fills the bulletin, project and package texts and builds two attachment lists through
 * FilesGenerate. setViewData writes into the views that findViews looks up, so those lookups have
 * to happen first.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TBFailBulletinDetailEntity;
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

/**
 * 中止公告审阅
 */
public class ReviewEndBulletinActivity extends BaseReviewActionActivity {
    /**
     * Container that FilesGenerate fills with the bulletin's attachment list.
     */
    private LinearLayout mNoticeFiles;
    //项目信息
    private TextView mProjectInfo;
    //标包信息
    private TextView mPkgInfo;
    //公告信息
    private LinearLayout mNoticeInfo;
    /**
     * Id of the bulletin from the most recent response; it stays null until a response carrying
     * tBBulletinPage arrives.
     */
    private String mNoticeId;
    //公告标题
    private TextView mNoticeTitle;
    //公告有效期
    private TextView mNoticeTime;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_end_bulletin;
    }

    @Override
    protected void findViews() {
        mProjectInfo = (TextView) findViewById(R.id.mProjectInfo);
        mPkgInfo = (TextView) findViewById(R.id.mPkgInfo);
        mNoticeTitle = (TextView) findViewById(R.id.mNoticeTitle);
        mNoticeTime = (TextView) findViewById(R.id.mNoticeTime);
        mNoticeInfo = (LinearLayout) findViewById(R.id.mNoticeInfo);
        mNoticeFiles = (LinearLayout) findViewById(R.id.mNoticeFiles);
    }

    @Override
    public void initData() {
        // The null check comes first, so a null type falls through to the else branch. The
        // "havedone" call sends roleId before departId, while the else call sends departId before
        // roleId.
        if (null!=type&&type.equals("havedone")){
            APIWrapper.getAPIService().getTBFailBulletinDetailc(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getRoleId(),
                    AppApplication.getInstance().getDepartId(),
                    mTaskId,mBizId,maintype, keyWord, mId,null,0,0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<Response<TBFailBulletinDetailEntity>>(this) {
                        // Both branches hand the whole response to setViewData, so each endpoint
                        // must return the same entity shape.
                        @Override
                        public void _onNext(Response<TBFailBulletinDetailEntity> response) {
                            setViewData(response);
                        }

                        // The body is empty, so a failed request leaves the views exactly as the
                        // layout defines them.
                        @Override
                        public void _onError(String msg) {
                        }
                    });
        }else {
            APIWrapper.getAPIService().getTBFailBulletinDetail(AppApplication.getInstance().getUserName(),
                    AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(),
                    AppApplication.getInstance().getRoleId(), mBizId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<Response<TBFailBulletinDetailEntity>>(this) {
                        @Override
                        public void _onNext(Response<TBFailBulletinDetailEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String msg) {
                        }
                    });
        }

    }

    /**
     * Nothing is written unless the response reports success and carries data. Each section below
     * checks its own part for null, so a partial payload fills only the sections it contains.
     */
    private void setViewData(Response<TBFailBulletinDetailEntity> response) {
        if (response.isSuccess()) {
            if (null != response.data) {
                actionControl(response.data.showStatus,response.data.reason);
                List<TBProcessReasonVo> list = response.data.processReasonList;
                // Only the element at index 0 is shown, as the latest handling record; an empty or
                // null list leaves the handler views untouched.
                if (null != list && response.data.processReasonList.size() > 0) {
                    handler.setText(response.data.processReasonList.get(0).assignee);
                    handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                    // The opinion colour is chosen by node name: "通过" gives green and "退回" gives
                    // red. Any other name keeps the colour the view already has.
                    if(response.data.processReasonList.get(0).nodeName.equals("通过")){
                        handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                    }else if(response.data.processReasonList.get(0).nodeName.equals("退回")){
                        handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                    }
                    handlerExpain.setText(response.data.processReasonList.get(0).reason);
                    handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);

                }
                // The listener captures this response, so a click opens the process list with the
                // list from the last loaded response. The cast to Serializable requires the list
                // implementation to be serializable.
                flowTracing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReviewEndBulletinActivity.this, ProcessReasonListActivity.class);
                        intent.putExtra("process", (Serializable) response.data.processReasonList);
                        startActivity(intent);
                    }
                });
                //公告
                if (null != response.data.tBBulletinPage) {
                    mNoticeId = response.data.tBBulletinPage.id;
                    mNoticeTitle.setText(response.data.tBBulletinPage.title);
                    mNoticeTime.setText(DateUtils.format("yyyy-MM-dd", response.data.tBBulletinPage.effectEndDate));
                }
                //项目信息
                if (null != response.data.projectEnity) {
                    mProjectInfo.setText(response.data.projectEnity.tendername);
                }
                //标包信息
                if (null != response.data.selectPackList && response.data.selectPackList.size() > 0) {
                    // Package numbers are joined with commas and no trailing separator. For
                    // example, packNo values "1", "2" and "3" become "1,2,3", because the comma is
                    // skipped when i equals size − 1.
                    String temp = "";
                    List<TBFailBulletinDetailEntity.PkgInfo> pkgs = response.data.selectPackList;
                    for (int i = 0; i < pkgs.size(); i++) {
                        temp += pkgs.get(i).packNo;
                        if (i != pkgs.size() - 1) {
                            temp += ",";
                        }
                    }
                    mPkgInfo.setText(temp);
                }

                //公告附件
                FilesGenerate.generate(this, mNoticeFiles, response.data.attachment, null);
                //中止文件
                FilesGenerate.generate(this, mNoticeInfo, response.data.bulletinFailFiles, null);
            }
        }
    }
}
