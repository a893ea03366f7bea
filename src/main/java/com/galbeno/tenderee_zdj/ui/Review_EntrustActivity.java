/*
 * A review screen, marked deprecated, for entrusted projects that fills the inherited review form
 * from a WaitProjectEntity. setValues turns coded fields such as item type, tender method and
 * packaging into display text through ProjectSetOfValues. It shows or hides the package and
 * max-price sections on their "0" flags and renders the subject and basis file lists. It stores
 * the project id in mId, which lookSubjectMatter later sends to SubjectMatterActivity.
 */
package com.galbeno.tenderee_zdj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.ProjectSetOfValues;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.WaitProjectEntity;

@Deprecated
public class Review_EntrustActivity extends ReviewActivity {

    /**
     * Shows maxPrice and is hidden together with its row and divider when isMaxPrice is "0".
     */
    private TextView mHighPrice;
    /**
     * mPackageLayout is shown and hidden together with mLookPackage, both following isPack.
     */
    private View mMaxPriceLayout, mMaxPriceLine, mPackageLayout;
    private View mLookPackage;

    @Override
    protected void findOtherViews() {
        mHighPrice = (TextView) findViewById(R.id.mHighPrice);
        mMaxPriceLayout = findViewById(R.id.mMaxPriceLayout);
        mMaxPriceLine = findViewById(R.id.mMaxPriceLine);
        mPackageLayout = findViewById(R.id.mPackageLayout);
        mLookPackage = findViewById(R.id.mLookPackage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_entrust;
    }

    @Override
    protected void setValues(WaitProjectEntity entity) {
        // A null entity or a null projectEntity returns before any field is written, including
        // mId.
        if (entity == null) {
            return;
        }
        final WaitProjectEntity.TBTenderProjectEntity projectEntity = entity.projectEntity;
        if (entity.projectEntity == null) {
            return;
        }
        // Each coded value is looked up under the named key in ProjectSetOfValues to get its
        // display text.
        projectType.setText(ProjectSetOfValues.getValue("itemType", projectEntity.itemType));
        projectName.setText(projectEntity.tendername);
        projectAddress.setText(projectEntity.projectAreaName);
        purchaseType.setText(ProjectSetOfValues.getValue("tendermethod", projectEntity.tendermethod));
        isPackages.setText(ProjectSetOfValues.getValue("isPack", projectEntity.isPack));
        // Exactly "0" hides the package section and its view button, and any other code shows
        // both.
        if (projectEntity.isPack.equals("0")) {
            mPackageLayout.setVisibility(View.GONE);
            mLookPackage.setVisibility(View.GONE);
        } else {
            mPackageLayout.setVisibility(View.VISIBLE);
            mLookPackage.setVisibility(View.VISIBLE);
        }
        mOrganizationalMethod.setText(ProjectSetOfValues.getValue("tenderOrgMethod", projectEntity.tenderOrgMethod));
        isSetPrice.setText(ProjectSetOfValues.getValue("isMaxPrice", projectEntity.isMaxPrice));
        // Any value other than "0" shows the max-price row, label and divider and writes maxPrice
        // into the label.
        if (projectEntity.isMaxPrice.equals("0")) {
            mHighPrice.setVisibility(View.GONE);
            mMaxPriceLayout.setVisibility(View.GONE);
            mMaxPriceLine.setVisibility(View.GONE);
        } else {
            mHighPrice.setVisibility(View.VISIBLE);
            mMaxPriceLayout.setVisibility(View.VISIBLE);
            mMaxPriceLine.setVisibility(View.VISIBLE);
            mHighPrice.setText(projectEntity.maxPrice);
        }
        purchaserName.setText(projectEntity.buyersName);
        mName.setText(projectEntity.buyersLinkerName);
        mPhone.setText(projectEntity.buyersLinkerTel);
        // Subject files go to planFile and basis files to replyFile, each with null as the last
        // argument.
        FilesGenerate.generate(this, planFile, entity.subject, null);
        FilesGenerate.generate(this, replyFile, entity.basis, null);
        // mId is set last, after every label is filled, so it holds the id from the most recent
        // setValues that got this far.
        mId = projectEntity.id;
    }

    /**
     * Sends mId under "extra2_details_id"; before setValues has stored a project id, the extra
     * carries whatever mId held before.
     */
    @Override
    public void lookSubjectMatter(View view) {
        Intent intent = new Intent(this, SubjectMatterActivity.class);
        intent.putExtra("extra2_details_id", mId);
        startActivity(intent);
    }
}
