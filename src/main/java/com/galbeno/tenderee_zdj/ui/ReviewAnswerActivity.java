/*
 * Shows one clarification reply under review: its title and HTML body, tender method, package
 * numbers, attachments and the latest handler's decision. initData uses the completed-task
 * endpoint when type is "havedone" and the plain endpoint otherwise. Both routes feed setViewData,
 * which does nothing unless the response succeeded and carries data. setViewData also passes
 * showStatus and reason to actionControl and makes flowTracing open the full process list.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.TBClarificationReplyDetailEntity;
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class ReviewAnswerActivity extends BaseReviewActionActivity {

    private TextView mTitle;
    private TextView mPkgNo;
    private TextView mBuyMethod;
    private TextView mContent;
    private LinearLayout mFiles;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_answer;
    }

    @Override
    protected void findViews() {
        mTitle = (TextView) findViewById(R.id.mTitle);
        mPkgNo = (TextView) findViewById(R.id.mPkgNo);
        mBuyMethod = (TextView) findViewById(R.id.mBuyMethod);
        mContent = (TextView) findViewById(R.id.mContent);
        mFiles = (LinearLayout) findViewById(R.id.mFiles);
    }

    @Override
    public void initData() {
        if (type != null && type.equals("havedone")) {
            // The havedone call uses mTaskId and sends roleId before departId. The else branch
            // needs only mBizId and sends departId before roleId.
            APIWrapper.getAPIService()
                    .getTBClarificationReplyDetailc(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getRoleId(), AppApplication.getInstance().getDepartId(), mTaskId, mBizId, maintype, keyWord, mId, null,0,0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<Response<TBClarificationReplyDetailEntity>>(this) {
                        @Override
                        public void _onNext(Response<TBClarificationReplyDetailEntity> response) {
                            setViewData(response);
                        }

                        @Override
                        public void _onError(String message) {

                        }
                    });
        } else{
            APIWrapper.getAPIService()
                .getTBClarificationReplyDetail(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId(), AppApplication.getInstance().getRoleId(), mBizId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<TBClarificationReplyDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<TBClarificationReplyDetailEntity> response) {
                        setViewData(response);
                    }

                    @Override
                    public void _onError(String message) {

                    }
                });
        }
    }

    /**
     * Fills the views from a reply response. A failed response or null data leaves every view as
     * laid out.
     */
    private void setViewData(final Response<TBClarificationReplyDetailEntity> response) {
        if (response.isSuccess() && response.data != null) {
            List<TBProcessReasonVo> processReasonList = response.data.processReasonList;
            // Only the first entry is shown, as the latest handling record. An empty or null list
            // skips the handler fields, but the rest of the screen still fills in.
            if(processReasonList!=null && response.data.processReasonList.size()>0){
                handler.setText(response.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(response.data.processReasonList.get(0).endTime,"yyyy-MM-dd HH:mm"));
                // Exact node name picks the text color: "通过" (pass) gives green and "退回" (return)
                // gives red. Any other name keeps the current color.
                if(response.data.processReasonList.get(0).nodeName.equals("通过")){
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                }else if(response.data.processReasonList.get(0).nodeName.equals("退回")){
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(response.data.processReasonList.get(0).reason);
                handlerOpinion.setText(response.data.processReasonList.get(0).nodeName);
            }
            actionControl(response.data.showStatus, response.data.reason);
            // The listener captures this response, so each reload replaces it with one that reads
            // the newest list. The cast requires the list instance to be Serializable for the
            // intent extra.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReviewAnswerActivity.this,ProcessReasonListActivity.class);
                    intent.putExtra("process",(Serializable) response.data.processReasonList);
                    startActivity(intent);
                }
            });
            if (response.data.replyEntity != null) {
                mTitle.setText(response.data.replyEntity.title);
                // Html.fromHtml renders the markup in the reply body as styled text rather than
                // showing raw tags.
                mContent.setText(Html.fromHtml(response.data.replyEntity.content));
            }
            mBuyMethod.setText(ProjectSetOfValues.getValue("tendermethod", response.data.tenderMethod));
            // Joins pack numbers with commas and no trailing separator. For example, packNo values
            // 1, 2, 3 give "1,2,3" and a single pack gives "1". A null or empty list leaves mPkgNo
            // unchanged.
            if (response.data.packList != null && response.data.packList.size() > 0) {
                List<TBClarificationReplyDetailEntity.PkgEntity> list = response.data.packList;
                String text = "";
                for (int i = 0; i < list.size(); i++) {
                    text = text + list.get(i).packNo;
                    if (i != list.size() - 1) {
                        text += ",";
                    }
                }
                mPkgNo.setText(text);
            }

            // Runs whenever data is present, even when replyEntity is null, and hands the
            // attachment list and the mFiles container to FilesGenerate.
            FilesGenerate.generate(this, mFiles, response.data.attachment, null);
        }
    }
}
