/*
 * Binds tender-file rows into item_sub_tender_file. Each parent entity carries a tBTenderProcfile
 * with the file's settings, plus three attachment lists. Text views are filled from the procfile,
 * and each attachment list is rendered into its own container through FilesGenerate.generate. The
 * file-price, score and evaluation-method rows, each with a divider line, are shown or hidden
 * according to the isSaleDocFee and bidEvaluation codes. Every visibility is set on each bind, so
 * a recycled row never keeps the previous item's layout.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.TenderFileEntity;

/**
 * 招标文件列表
 *
 */
public class TenderFileAdapter extends ListBaseAdapter<TenderFileEntity.TBTenderProcfileParentEntity> {

    public TenderFileAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_tender_file;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Both the entry and its tBTenderProcfile are dereferenced without checks, so both must be
        // non-null for every position.
        TenderFileEntity.TBTenderProcfileParentEntity item = mDataList.get(position);

        View mFIlePriceLayout = holder.getView(R.id.mFIlePriceLayout);
        View mFIlePriceLine = holder.getView(R.id.mFIlePriceLine);
        View mIsScoreLayout = holder.getView(R.id.mIsScoreLayout);
        View mIsScoreLine = holder.getView(R.id.mIsScoreLine);
        View mBidEvaluationMethodLayout = holder.getView(R.id.mBidEvaluationMethodLayout);
        View mBidEvaluationMethodLine = holder.getView(R.id.mBidEvaluationMethodLine);

        TextView mFIlePrice = holder.getView(R.id.mFIlePrice);
        TextView mIsScore = holder.getView(R.id.mIsScore);
        TextView mBidEvaluationMethod = holder.getView(R.id.mBidEvaluationMethod);
        TextView mContractCompany = holder.getView(R.id.mContractCompany);
        TextView mContractAddr = holder.getView(R.id.mContractAddr);

        LinearLayout mBiddingFile = holder.getView(R.id.mBiddingFile);
        LinearLayout mBiddingFileAttach = holder.getView(R.id.mBiddingFileAttach);
        LinearLayout mBiddingFileRecord = holder.getView(R.id.mBiddingFileRecord);

        // The score view shows isMarking as text, but the row that holds it is visible only when
        // bidEvaluation is "04".
        mIsScore.setText(item.tBTenderProcfile.isMarking);
        // The raw evaluation code is passed with the "bidEvaluation" key, and the returned value
        // is shown instead of the code.
        mBidEvaluationMethod.setText(ProjectSetOfValues.getValue("bidEvaluation", item.tBTenderProcfile.bidEvaluation));
        mContractCompany.setText(item.tBTenderProcfile.contractCompany);
        mContractAddr.setText(item.tBTenderProcfile.contractAddress);

        // Each list goes to its own container: purfileid to the bidding file, review to the
        // record, and attachment to the attachment area. The last argument is passed as null in
        // every call.
        FilesGenerate.generate(mContext, mBiddingFile, item.purfileid, null);
        FilesGenerate.generate(mContext, mBiddingFileRecord, item.review, null);
        FilesGenerate.generate(mContext, mBiddingFileAttach, item.attachment, null);

        // The price row and its divider appear only when isSaleDocFee is exactly "1". Null, empty,
        // "0" or any other value hides both. For example, "1" with a filePrice of 50 shows "50".
        if (!TextUtils.isEmpty(item.tBTenderProcfile.isSaleDocFee)) {
            if (item.tBTenderProcfile.isSaleDocFee.equals("1")) {
                mFIlePriceLayout.setVisibility(View.VISIBLE);
                mFIlePriceLine.setVisibility(View.VISIBLE);
                mFIlePrice.setText(String.valueOf(item.tBTenderProcfile.filePrice));
            } else {
                mFIlePriceLayout.setVisibility(View.GONE);
                mFIlePriceLine.setVisibility(View.GONE);
            }
        } else {
            mFIlePriceLayout.setVisibility(View.GONE);
            mFIlePriceLine.setVisibility(View.GONE);
        }

        // Both optional rows start as GONE because the checks below can only make them visible.
        // Without this reset, a recycled row could keep them showing for an item whose code does
        // not call for them.
        mIsScoreLayout.setVisibility(View.GONE);
        mIsScoreLine.setVisibility(View.GONE);
        mBidEvaluationMethodLayout.setVisibility(View.GONE);
        mBidEvaluationMethodLine.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.tBTenderProcfile.bidEvaluation)) {
            // Examples: "04" shows both the score row and the method row; "02" shows only the
            // method row; "05" or an empty code shows neither.
            if(item.tBTenderProcfile.bidEvaluation.equals("04")){
                mIsScoreLayout.setVisibility(View.VISIBLE);
                mIsScoreLine.setVisibility(View.VISIBLE);
            }
            // Codes "00" through "04" fall through to show the method row and its divider. There
            // is no default branch, so any other code leaves them hidden from the reset above.
            switch (item.tBTenderProcfile.bidEvaluation) {
                case "00":
                case "01":
                case "02":
                case "03":
                case "04":
                    mBidEvaluationMethodLayout.setVisibility(View.VISIBLE);
                    mBidEvaluationMethodLine.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


}
