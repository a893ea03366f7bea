/*
 * Shows a project's number, name and review method and offers a jump to the supplier deal screen.
 * initData asks getWinningBidderDetail for the record identified by the inherited mId and mTaskId,
 * together with a fixed id string and the literal "tendering". The response is handled by an
 * RxSubscriber bound to this screen, with RxHelper given the loading text.
 */
package com.galbeno.tenderee_zdj.ui;

import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.WinningBidderDetailEntity;

@Deprecated
public class Review_SureDealActivity extends BaseReviewActionActivity {

    private TextView mProjectNo;
    private TextView mProjectName;
    private TextView mReviewMethod;

    /**
     * Takes a View so it matches a click-handler signature, and opens SupplierSub_DealActivity
     * through the inherited gotoActivity.
     */
    public void gotoSupplier(View v) {
        gotoActivity(SupplierSub_DealActivity.class);
    }

    /**
     * Binds the three text fields from activity_review_sure_deal.
     */
    @Override
    protected void findViews() {
        mProjectNo = (TextView) findViewById(R.id.mProjectNo);
        mProjectName = (TextView) findViewById(R.id.mProjectName);
        mReviewMethod = (TextView) findViewById(R.id.mReviewMethod);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_sure_deal;
    }

    @Override
    public void initData() {

        getIntent().getStringExtra("extra2_details_bizid");
        // Passes the credentials from AppApplication in user, password, department, role order,
        // then the ids described above.
        APIWrapper.getAPIService().getWinningBidderDetail(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(),
                AppApplication.getInstance().getDepartId(),
                AppApplication.getInstance().getRoleId(),
                mId,
                mTaskId,
                "2c90e490657b92e901657b9be31f000b",
                "tendering")
                .compose(new RxHelper<Response<WinningBidderDetailEntity>>(getString(R.string.loading)).io_main(this))
                .subscribe(new RxSubscriber<Response<WinningBidderDetailEntity>>(this) {
                    @Override
                    public void _onNext(Response<WinningBidderDetailEntity> response) {
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }
}
