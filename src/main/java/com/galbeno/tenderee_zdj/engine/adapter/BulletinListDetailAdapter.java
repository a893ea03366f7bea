/*
 * Binds each BulletinVoList into an item_sub_tender_notice row as either an invitation or a
 * bulletin, chosen by the type given to setType. Type "00" labels the row as an invitation, takes
 * its title from tBTenderInvitationPage and lists supplier names. Any other type labels it a
 * bulletin, takes tBBulletinPage and hides the supplier section. In both cases the content and
 * attachment fields are passed to FilesGenerate, which fills the info and files layouts.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.BulletinListDetailEntity;

/**
 * 招标通知
 */
public class BulletinListDetailAdapter extends ListBaseAdapter<BulletinListDetailEntity.BulletinVoList> {

  private String tendermethod;
  /**
   * Must be set through setType before the first bind, because onBindItemHolder calls mType.equals
   * and a null type throws.
   */
  public String mType;

  public void setType(String type) {
    mType = type;
  }

  public BulletinListDetailAdapter(Context context,String tendermethod) {
    super(context);
    this.tendermethod = tendermethod;
  }

  @Override public int getLayoutId() {
    return R.layout.item_sub_tender_notice;
  }

  @Override public void onBindItemHolder(SuperViewHolder holder, int position) {
    BulletinListDetailEntity.BulletinVoList entity = mDataList.get(position);
    holder.getView(R.id.mOpenBidTimeLine);
    View mSupplierListLayout = holder.getView(R.id.mSupplierListLayout);
    View mSupplierListLine = holder.getView(R.id.mSupplierListLine);
    TextView mTitleName = holder.getView(R.id.title);
    TextView mFileName = holder.getView(R.id.information);
    TextView mFileNameS = holder.getView(R.id.file);
    TextView mNoticeTitle = holder.getView(R.id.mNoticeTitle);
    LinearLayout mNoticeInfoLayout = holder.getView(R.id.mNoticeINfo);
    LinearLayout mNoticeFilesLayout = holder.getView(R.id.mNoticeFiles);
    TextView mSupplierList = holder.getView(R.id.mSupplierList);
    BulletinListDetailEntity.TBBulletinPage tbBulletinPage;
    if(mType.equals("00")){
      mTitleName.setText("邀请函标题");
      mFileNameS.setText("邀请函附件");
      mFileName.setText("邀请函信息");
      tbBulletinPage = entity.tBTenderInvitationPage;
      mSupplierList.setVisibility(View.VISIBLE);
      String suppersList = "";
      // Names are joined with a newline between them and none after the last, so suppliers A, B
      // and C give "A\nB\nC". A null or empty list gives "", which clears any earlier text.
      if(entity.inrqDetailList != null && entity.inrqDetailList.size() > 0){
        for(int i = 0; i < entity.inrqDetailList.size(); i++){
          suppersList += entity.inrqDetailList.get(i).supplierName;
          if(i != entity.inrqDetailList.size() - 1){
            suppersList += "\n";
          }
        }
      }
      mSupplierList.setText(suppersList);
    }else{
      mTitleName.setText("公告标题");
      mFileNameS.setText("公告附件");
      mFileName.setText("公告信息");
      tbBulletinPage = entity.tBBulletinPage;
      mSupplierListLine.setVisibility(View.GONE);
      mSupplierListLayout.setVisibility(View.GONE);

    }
    // If the selected page object is null, the title text is left as it was.
    if(tbBulletinPage != null){
      mNoticeTitle.setText(tbBulletinPage.title);
    }
    //通知信息
    FilesGenerate.generate(mContext,mNoticeInfoLayout,entity.bulletinContent,null);
    //附件
    FilesGenerate.generate(mContext,mNoticeFilesLayout,entity.attachment,null);
  }

}
