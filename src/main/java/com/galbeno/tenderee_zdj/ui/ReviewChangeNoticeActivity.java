/*
 * Shows a change notice waiting for, or past, approval, with its old and new deadlines side by
 * side. findViews binds every view and hides each optional time row, its separator line and the
 * new notice rows. initData then asks the server for the change detail through one of two calls,
 * and both hand the reply to setViewData. setViewData fills the approval summary, project name,
 * package numbers, notice title, formatted times and file lists. It then turns rows visible by the
 * flags isChangetime, isTwoBidOpening and isReDoBiddingFile and the project's tendermethod code,
 * so findViews has to run first or the hidden defaults would not be in place.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ChangeDetailEntity;
import com.galbeno.tenderee_zdj.entity.ProjectParentEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 变更公告-审批
 */
public class ReviewChangeNoticeActivity extends BaseReviewActionActivity {
    /**
     * Filled with the project's tendername only when the reply carries a project; otherwise it
     * keeps the layout's text.
     */
    private TextView mProjectInfo;
    /**
     * Receives the comma-joined package numbers built in setViewData, and is left untouched when
     * the package list is null or empty.
     */
    private TextView mPkgInfo;
    private TextView title;//公告标题
    private TextView isChangetime;//是否变更其他时间
    private TextView isReDoBiddingFile;//是否重新编制招标文件
    //旧文件出售截止时间
    private TextView mOldFileSaleTime;
    //新文件出售截止
    private TextView mNewFileSaleTime;
    //旧投标截止时间
    private TextView mOldBidTime;
    //新投标截止时间
    private TextView mNewBidTime;
    //旧开标时间
    private TextView mOldOpenBidTime;
    //新开标时间
    private TextView mNewOpenBidTime;
    //旧技术开标时间
    private TextView mOldOpenTechBidTime;
    //新技术开标时间
    private TextView mNewOpenTechBidTime;
    //旧经济开标时间
    private TextView mOldOpenEconomicsBidTime;
    //新经济开标时间
    private TextView mNewOpenEconomicsBidTime;
    //旧报价截止时间
    private TextView mOldPriceEndTime;
    //新报价截止时间
    private TextView mNewPriceEndTime;
    //旧招标文件公告 /新招标文件公告
    private LinearLayout mOldNotice;
    /**
     * mOldNotice is filled from data.data.subject and mNewNotice from data.data.purfileid. Only
     * the new list sits inside a layout that can be hidden, so the old list stays visible whenever
     * the screen loads.
     */
    private LinearLayout mNewNotice;
    //旧招标文件附件 /新招标文件附件
    private LinearLayout mOldNoticeFile;
    /**
     * mOldNoticeFile is filled from data.data.attachment and mNewNoticeFile from
     * data.data.attrationid. The new one shows only when isReDoBiddingFile is "1", through
     * mNewNoticeFileLayout.
     */
    private LinearLayout mNewNoticeFile;
    /**
     * new  Layout
     * ---new---start---
     */
    //新文件出售截止时间布局
    private View mNewFileSaleTimeLayout;
    /**
     * Each Line view is the separator under the row of the same name. Every show or hide in this
     * class switches a row and its line together, so keep that pairing when adding rows.
     */
    private View mNewFileSaleTimeLine;
    //新投标截止时间布局
    private View mNewBidTimeLayout;
    private View mNewBidTimeLine;
    //新开标时间布局
    private View mNewOpenBidTimeLayout;
    private View mNewOpenBidTimeLine;
    //新技术开标时间布局
    private View mNewOpenTechBidTimeLayout;
    private View mNewOpenTechBidTimeLine;
    //新经济开标时间布局
    private View mNewOpenEconomicsBidTimeLayout;
    private View mNewOpenEconomicsBidTimeLine;
    //新报价截止时间布局
    private View mNewPriceEndTimeLayout;
    private View mNewPriceEndTimeLine;
    //新变更招标文件公告布局
    private View mNewNoticeLayout;
    private View mNewNoticeLine;
    //新变更招标文件附件布局
    private View mNewNoticeFileLayout;
    private View mNewNoticeFileLine;
    /**
     * ---new---end---
     */

    /**
     * old  Layout
     * --old-start---
     */
    //旧文件出售截止布局
    private View mOldFileSaleTimeLayout;
    /**
     * The old rows mirror the new ones for the time fields only. There is no old notice layout
     * here, because the old notice and attachment lists are never hidden.
     */
    private View mOldFileSaleTimeLine;
    //旧投标截止时间布局
    private View mOldBidTimeLayout;
    private View mOldBidTimeLine;
    //旧开标时间布局
    private View mOldOpenBidTimeLayout;
    private View mOldOpenBidTimeLine;
    //旧技术开标时间布局
    private View mOldOpenTechBidTimeLayout;
    private View mOldOpenTechBidTimeLine;
    //旧经济开标时间
    private View mOldOpenEconomicsBidTimeLayout;
    private View mOldOpenEconomicsBidTimeLine;
    //旧报价截止时间
    private View mOldPriceEndTimeLayout;
    private View mOldPriceEndTimeLine;

    /**
     * --old-end---
     */
    private String mNoticeId;

    /**
     * Binds every view from the layout and then sets all optional rows and separators to GONE.
     * After this only the project, package, title, flag texts and old file lists are visible.
     * setViewData only ever switches rows to VISIBLE, so a row hidden here stays hidden unless its
     * condition in setViewData is met.
     */
    @Override
    protected void findViews() {
        mProjectInfo = (TextView) findViewById(R.id.mProjectInfo);
        mPkgInfo = (TextView) findViewById(R.id.mPkgInfo);
        title = (TextView) findViewById(R.id.title);
        isChangetime = (TextView) findViewById(R.id.isChangetime);
        isReDoBiddingFile = (TextView) findViewById(R.id.isReDoBiddingFile);
        mOldFileSaleTime = (TextView) findViewById(R.id.mOldFileSaleTime);
        mNewFileSaleTime = (TextView) findViewById(R.id.mNewFileSaleTime);
        mOldBidTime = (TextView) findViewById(R.id.mOldBidTime);
        mNewBidTime = (TextView) findViewById(R.id.mNewBidTime);
        mOldOpenBidTime = (TextView) findViewById(R.id.mOldOpenBidTime);
        mNewOpenBidTime = (TextView) findViewById(R.id.mNewOpenBidTime);
        mOldOpenTechBidTime = (TextView) findViewById(R.id.mOldOpenTechBidTime);
        mNewOpenTechBidTime = (TextView) findViewById(R.id.mNewOpenTechBidTime);
        mOldOpenEconomicsBidTime = (TextView) findViewById(R.id.mOldOpenEconomicsBidTime);
        mNewOpenEconomicsBidTime = (TextView) findViewById(R.id.mNewOpenEconomicsBidTime);
        mOldPriceEndTime = (TextView) findViewById(R.id.mOldPriceEndTime);
        mNewPriceEndTime = (TextView) findViewById(R.id.mNewPriceEndTime);
        mOldNotice = (LinearLayout) findViewById(R.id.mOldNotice);
        mOldNoticeFile = (LinearLayout) findViewById(R.id.mOldNoticeFile);
        mNewNotice = (LinearLayout) findViewById(R.id.mNewNotice);
        mNewNoticeFile = (LinearLayout) findViewById(R.id.mNewNoticeFile);
        //new start
        mNewFileSaleTimeLayout = findViewById(R.id.mNewFileSaleTimeLayout);
        mNewBidTimeLayout = findViewById(R.id.mNewBidTimeLayout);
        mNewOpenBidTimeLayout = findViewById(R.id.mNewOpenBidTimeLayout);
        mNewOpenTechBidTimeLayout = findViewById(R.id.mNewOpenTechBidTimeLayout);
        mNewOpenEconomicsBidTimeLayout = findViewById(R.id.mNewOpenEconomicsBidTimeLayout);
        mNewPriceEndTimeLayout = findViewById(R.id.mNewPriceEndTimeLayout);
        mNewNoticeLayout = findViewById(R.id.mNewNoticeLayout);
        mNewNoticeFileLayout = findViewById(R.id.mNewNoticeFileLayout);
        //old start
        mOldFileSaleTimeLayout = findViewById(R.id.mOldFileSaleTimeLayout);
        mOldBidTimeLayout = findViewById(R.id.mOldBidTimeLayout);
        mOldOpenBidTimeLayout = findViewById(R.id.mOldOpenBidTimeLayout);
        mOldOpenTechBidTimeLayout = findViewById(R.id.mOldOpenTechBidTimeLayout);
        mOldOpenEconomicsBidTimeLayout = findViewById(R.id.mOldOpenEconomicsBidTimeLayout);
        mOldPriceEndTimeLayout = findViewById(R.id.mOldPriceEndTimeLayout);
        mOldFileSaleTimeLine = findViewById(R.id.mOldFileSaleTimeLine);
        mOldBidTimeLine = findViewById(R.id.mOldBidTimeLine);
        mOldOpenBidTimeLine = findViewById(R.id.mOldOpenBidTimeLine);
        mOldOpenTechBidTimeLine = findViewById(R.id.mOldOpenTechBidTimeLine);
        mOldPriceEndTimeLayout = findViewById(R.id.mOldPriceEndTimeLayout);
        mOldPriceEndTimeLine = findViewById(R.id.mOldPriceEndTimeLine);
        mOldOpenEconomicsBidTimeLine = findViewById(R.id.mOldOpenEconomicsBidTimeLine);
        //new line
        mNewFileSaleTimeLine = findViewById(R.id.mNewFileSaleTimeLine);
        mNewBidTimeLine = findViewById(R.id.mNewBidTimeLine);
        mNewOpenBidTimeLine = findViewById(R.id.mNewOpenBidTimeLine);
        mNewOpenTechBidTimeLine = findViewById(R.id.mNewOpenTechBidTimeLine);
        mNewOpenEconomicsBidTimeLine = findViewById(R.id.mNewOpenEconomicsBidTimeLine);
        mNewPriceEndTimeLine = findViewById(R.id.mNewPriceEndTimeLine);
        mNewNoticeLine = findViewById(R.id.mNewNoticeLine);
        mNewNoticeFileLine = findViewById(R.id.mNewNoticeFileLine);
        //默认隐藏
        //old
        mOldFileSaleTimeLayout.setVisibility(View.GONE);
        mOldBidTimeLayout.setVisibility(View.GONE);
        mOldOpenBidTimeLayout.setVisibility(View.GONE);
        mOldOpenTechBidTimeLayout.setVisibility(View.GONE);
        mOldOpenEconomicsBidTimeLayout.setVisibility(View.GONE);
        mOldPriceEndTimeLayout.setVisibility(View.GONE);
        mOldFileSaleTimeLine.setVisibility(View.GONE);
        mOldBidTimeLine.setVisibility(View.GONE);
        mOldOpenBidTimeLine.setVisibility(View.GONE);
        mOldOpenTechBidTimeLine.setVisibility(View.GONE);
        mOldPriceEndTimeLine.setVisibility(View.GONE);
        mOldOpenEconomicsBidTimeLine.setVisibility(View.GONE);
        //new Layout
        mNewFileSaleTimeLayout.setVisibility(View.GONE);
        mNewBidTimeLayout.setVisibility(View.GONE);
        mNewOpenBidTimeLayout.setVisibility(View.GONE);
        mNewOpenTechBidTimeLayout.setVisibility(View.GONE);
        mNewOpenEconomicsBidTimeLayout.setVisibility(View.GONE);
        mNewPriceEndTimeLayout.setVisibility(View.GONE);
        mNewNoticeLayout.setVisibility(View.GONE);
        mNewNoticeFileLayout.setVisibility(View.GONE);
        //new line
        mNewFileSaleTimeLine.setVisibility(View.GONE);
        mNewBidTimeLine.setVisibility(View.GONE);
        mNewOpenBidTimeLine.setVisibility(View.GONE);
        mNewOpenTechBidTimeLine.setVisibility(View.GONE);
        mNewOpenEconomicsBidTimeLine.setVisibility(View.GONE);
        mNewPriceEndTimeLine.setVisibility(View.GONE);
        mNewNoticeLine.setVisibility(View.GONE);
        mNewNoticeFileLine.setVisibility(View.GONE);
    }

    /**
     * Picks the request by the inherited type field. "havedone" uses getChangeDetailc, which also
     * sends mTaskId, mBizId, maintype, keyWord and mId, followed by null, 0, 0. Any other value,
     * including null, uses getChangeDetail with mBizId alone. Both wrap the call in RxHelper with
     * the loading text and deliver the reply to setViewData.
     */
    @Override
    public void initData() {
        if (type != null && type.equals("havedone")) {
            APIWrapper.getAPIService().getChangeDetailc(AppApplication.getInstance().getUserName()
                    , AppApplication.getInstance().getPasswrod()
                    , AppApplication.getInstance().getRoleId()
                    , AppApplication.getInstance().getDepartId()
                    , mTaskId, mBizId, maintype, keyWord, mId, null, 0, 0).compose(new RxHelper<Response<ChangeDetailEntity>>(getString(R.string.loading))
                    .io_main(this)).subscribe(new RxSubscriber<Response<ChangeDetailEntity>>(this) {
                @Override
                public void _onNext(Response<ChangeDetailEntity> data) {
                    setViewData(data);
                }

                // Empty handler: a failed request leaves the screen exactly as findViews set it,
                // with every optional row hidden and no data filled.
                @Override
                public void _onError(String msg) {

                }
            });
        } else {
            APIWrapper.getAPIService().getChangeDetail(AppApplication.getInstance().getUserName()
                    , AppApplication.getInstance().getPasswrod(), AppApplication.getInstance().getDepartId()
                    , AppApplication.getInstance().getRoleId()
                    , mBizId).compose(new RxHelper<Response<ChangeDetailEntity>>(getString(R.string.loading)).io_main(this))
                    .subscribe(new RxSubscriber<Response<ChangeDetailEntity>>(this) {
                        // Same path as the "havedone" branch; the reply is only rendered, nothing
                        // is cached on the activity.
                        @Override
                        public void _onNext(final Response<ChangeDetailEntity> data) {
                            setViewData(data);
                        }

                        // Also empty, so errors on this path add nothing to the screen either.
                        @Override
                        public void _onError(String msg) {

                        }
                    });

        }
    }

    /**
     * Renders one change-detail reply and does nothing unless the response reports success and
     * carries data. Approval info, project, packages, notice flags and change times are each
     * guarded by their own null checks, so a missing part skips only its own views.
     */
    private void setViewData(final Response<ChangeDetailEntity> data) {
        if (data.isSuccess() && data.data != null) {
            // Only the first entry of processReasonList feeds the handler name, date, opinion and
            // explanation. The full list is reachable through flowTracing.
            if (data.data.processReasonList != null && data.data.processReasonList.size() > 0) {
                handler.setText(data.data.processReasonList.get(0).assignee);
                handlerDate.setText(DateUtils.timeStampToDate(data.data.processReasonList.get(0).endTime, "yyyy-MM-dd HH:mm"));
                // "通过" colours the opinion green and "退回" colours it red. Any other node name
                // keeps the current text colour but still shows as the opinion text.
                if (data.data.processReasonList.get(0).nodeName.equals("通过")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.green_text_02));
                } else if (data.data.processReasonList.get(0).nodeName.equals("退回")) {
                    handlerOpinion.setTextColor(getResources().getColor(R.color.red_text_5f));
                }
                handlerExpain.setText(data.data.processReasonList.get(0).reason);
                handlerOpinion.setText(data.data.processReasonList.get(0).nodeName);
            }

            actionControl(data.data.showStatus, data.data.reason);
            // The listener is set even when processReasonList is null or empty, in which case the
            // extra carries that value. The Serializable cast needs the list's runtime class to
            // implement Serializable, or a ClassCastException is thrown at click time.
            flowTracing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReviewChangeNoticeActivity.this, ProcessReasonListActivity.class);
                    intent.putExtra("process", (Serializable) data.data.processReasonList);
                    startActivity(intent);
                }
            });
            // These three parts are read separately and each may be null. Later steps check each
            // one on its own, so a reply without a project still fills the notice and time fields.
            ProjectParentEntity.TBTenderProjectEntity project = data.data.tBTenderProject;
            ChangeDetailEntity.TBBulletinEntity noticeEntity = data.data.tBBulletinPage;
            ChangeDetailEntity.TbExceptionapplyEntity changeNoticeEntity = data.data.tbExceptionapplyEntity;
            if (project != null) {
                mProjectInfo.setText(project.tendername);
            }
            List<ProjectParentEntity.TBProjectPackageEntity> list = data.data.tBProjectPackageSelectList;
            if (list != null && list.size() > 0) {
                String pkg = "";
                // Joins non-empty package numbers with commas, e.g. "A", "", "C" gives "A,C" and
                // "A", "" gives "A".
                for (int i = 0; i < list.size(); i++) {
                    ProjectParentEntity.TBProjectPackageEntity entity = list.get(i);
                    if (!TextUtils.isEmpty(entity.packNo)) {
                        if (!pkg.isEmpty())
                            pkg = pkg + ",";
                        pkg = pkg + entity.packNo;
                    }
                }
                mPkgInfo.setText(pkg);
            }

            // The notice decides which time rows are visible, while the times themselves come from
            // changeNoticeEntity below. If only the notice is present, rows can appear with no
            // text set.
            if (noticeEntity != null) {
                mNoticeId = noticeEntity.id;
                title.setText(noticeEntity.title);
                // Any value other than "0" displays "是", but rows open only for exactly "1". For
                // example, "2" shows "是" with every time row still hidden.
                isChangetime.setText(noticeEntity.isChangetime.equals("0") ? "否" : "是");
                if (noticeEntity.isChangetime.equals("1")) {
                    //将一系列的布局显示出来
                    //出售截至时间
                    mNewFileSaleTimeLayout.setVisibility(View.VISIBLE);
                    mNewFileSaleTimeLine.setVisibility(View.VISIBLE);
                    mOldFileSaleTimeLayout.setVisibility(View.VISIBLE);
                    mOldFileSaleTimeLine.setVisibility(View.VISIBLE);
                    // Codes 00-04 and 07 get the bid deadline and opening time rows. They also get
                    // the technical and economic opening rows, but only when isTwoBidOpening is
                    // "1". Codes 05 and 06 get the price deadline rows in the second switch. Any
                    // other code, or no project, shows the sale deadline rows only.
                    switch (project != null ? project.tendermethod : "") {
                        case "00":
                        case "01":
                        case "02":
                        case "03":
                        case "04":
                        case "07":
                            //投标截至时间
                            mNewBidTimeLayout.setVisibility(View.VISIBLE);
                            mNewBidTimeLine.setVisibility(View.VISIBLE);
                            //开标时间
                            mNewOpenBidTimeLayout.setVisibility(View.VISIBLE);
                            mNewOpenBidTimeLine.setVisibility(View.VISIBLE);
                            //old
                            mOldBidTimeLayout.setVisibility(View.VISIBLE);
                            mOldBidTimeLine.setVisibility(View.VISIBLE);
                            //开标时间
                            mOldOpenBidTimeLayout.setVisibility(View.VISIBLE);
                            mOldOpenBidTimeLine.setVisibility(View.VISIBLE);
                            // This flag is read from data.data, not from the project. It can only
                            // add the technical and economic rows on top of the bid deadline and
                            // opening rows for the codes listed above.
                            if (data.data.isTwoBidOpening.equals("1")) {
                                //技术开标时间
                                mNewOpenTechBidTimeLayout.setVisibility(View.VISIBLE);
                                mNewOpenTechBidTimeLine.setVisibility(View.VISIBLE);
                                //经济开标时间
                                mNewOpenEconomicsBidTimeLayout.setVisibility(View.VISIBLE);
                                mNewOpenEconomicsBidTimeLine.setVisibility(View.VISIBLE);
                                //old
                                mOldOpenTechBidTimeLayout.setVisibility(View.VISIBLE);
                                mOldOpenTechBidTimeLine.setVisibility(View.VISIBLE);
                                mOldOpenEconomicsBidTimeLayout.setVisibility(View.VISIBLE);
                                mOldOpenEconomicsBidTimeLine.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    // Evaluated independently of the first switch. Its codes do not overlap with
                    // the first one, so any tendermethod value opens rows from at most one of the
                    // two switches.
                    switch (project != null ? project.tendermethod : "") {
                        case "05":
                        case "06":
                            //报价截止时间
                            mNewPriceEndTimeLayout.setVisibility(View.VISIBLE);
                            mNewPriceEndTimeLine.setVisibility(View.VISIBLE);
                            //old
                            mOldPriceEndTimeLayout.setVisibility(View.VISIBLE);
                            mOldPriceEndTimeLine.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            // isReDoBiddingFile follows the same rule as isChangetime: "0" shows "否", anything
            // else shows "是", and only "1" reveals the new notice and attachment rows.
            if (changeNoticeEntity != null) {
                isReDoBiddingFile.setText(changeNoticeEntity.isReDoBiddingFile.equals("0") ? "否" : "是");
                if (changeNoticeEntity.isReDoBiddingFile.equals("1")) {
                    mNewNoticeLayout.setVisibility(View.VISIBLE);
                    mNewNoticeLine.setVisibility(View.VISIBLE);
                    mNewNoticeFileLayout.setVisibility(View.VISIBLE);
                    mNewNoticeFileLine.setVisibility(View.VISIBLE);
                }
                // Every time text is set whatever its row's visibility, so hidden rows still hold
                // formatted values and only visibility decides what the user sees. All times use
                // the pattern yyyy-MM-dd HH:mm.
                mOldFileSaleTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.oldDocSaleEndTime));
                mNewFileSaleTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.docSaleEndTime));
                mOldBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.oldsubmitEndDate));
                mNewBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.submitEndDate));
                mOldOpenBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.oldOpenBidStartDate));
                mNewOpenBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.openBidStartDate));
                mOldOpenTechBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.oldtechnicalOpenBidStartDate));
                mNewOpenTechBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.technicalOpenBidStartDate));
                mOldOpenEconomicsBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.oldeconomicOpenStartTime));
                mNewOpenEconomicsBidTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.economicOpenStartTime));
                // The price deadline rows read the same oldsubmitEndDate and submitEndDate fields
                // as the bid deadline rows. Only the tendermethod switches decide which pair is
                // shown.
                mOldPriceEndTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.oldsubmitEndDate));
                mNewPriceEndTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", changeNoticeEntity.submitEndDate));
                // Each of the four file lists is filled into its own container with null as the
                // last argument. They are filled only when changeNoticeEntity is present, even
                // though the file fields themselves are read from data.data.
                FilesGenerate.generate(ReviewChangeNoticeActivity.this, mOldNotice, data.data.subject, null);
                FilesGenerate.generate(ReviewChangeNoticeActivity.this, mOldNoticeFile, data.data.attachment, null);
                FilesGenerate.generate(ReviewChangeNoticeActivity.this, mNewNotice, data.data.purfileid, null);
                FilesGenerate.generate(ReviewChangeNoticeActivity.this, mNewNoticeFile, data.data.attrationid, null);
            }
        }
    }

    /**
     * Names the layout whose ids findViews looks up. Every id bound there, including the row and
     * separator views, has to exist in this resource.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_review_change_bulletin;
    }
}
