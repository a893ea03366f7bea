/*
 * Binds each done-task row into the item_havedone layout and, when the row or its details area is
 * tapped, builds an Intent to the matching review screen. The screen is chosen in two steps: first
 * by the category string stored through setType, then by the row's keyWord code. Routes with no
 * screen show a toast and yield null, so nothing is started. The category is read at click time,
 * so setType must have been called with a non-null value before any tap.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.HaveDoneListEntity;
import com.galbeno.tenderee_zdj.ui.AnswerProcessListActivity;
import com.galbeno.tenderee_zdj.ui.BidBookMoneyListActivity;
import com.galbeno.tenderee_zdj.ui.ExpertAddActivity;
import com.galbeno.tenderee_zdj.ui.HaveDoneExpertActivity;
import com.galbeno.tenderee_zdj.ui.HaveDonePlanActivity;
import com.galbeno.tenderee_zdj.ui.HaveDoneProjectActivity;
import com.galbeno.tenderee_zdj.ui.HaveDoneSpecialActivity;
import com.galbeno.tenderee_zdj.ui.HaveDoneSupplierActivity;
import com.galbeno.tenderee_zdj.ui.ReviewAnswerActivity;
import com.galbeno.tenderee_zdj.ui.ReviewChangeBidPeopleActivity;
import com.galbeno.tenderee_zdj.ui.ReviewChangeNoticeActivity;
import com.galbeno.tenderee_zdj.ui.ReviewCheckActivity;
import com.galbeno.tenderee_zdj.ui.ReviewContractActivity;
import com.galbeno.tenderee_zdj.ui.ReviewDeviceActivity;
import com.galbeno.tenderee_zdj.ui.ReviewEndBulletinActivity;
import com.galbeno.tenderee_zdj.ui.ReviewInvestmentActivity;
import com.galbeno.tenderee_zdj.ui.ReviewMaterialActivity;
import com.galbeno.tenderee_zdj.ui.ReviewPlanActivity;
import com.galbeno.tenderee_zdj.ui.Review_BidPeopleActivity;
import com.galbeno.tenderee_zdj.ui.Review_ConsultationPriceActivity;
import com.galbeno.tenderee_zdj.ui.Review_SetupActivity;
import com.galbeno.tenderee_zdj.ui.Review_SureBidActivity;
import com.galbeno.tenderee_zdj.ui.SharesDispatchActivity;
import com.galbeno.tenderee_zdj.ui.SignupListActivity;
import com.galbeno.tenderee_zdj.ui.SpecialrequestActivity;
import com.galbeno.tenderee_zdj.ui.SupplierBlackMenuAddActivity;
import com.galbeno.tenderee_zdj.ui.SupplierBlackMenuDelActivity;
import com.galbeno.tenderee_zdj.ui.SupplierCheckActivity;
import com.galbeno.tenderee_zdj.ui.SupplierInviteActivity;
import com.galbeno.tenderee_zdj.utils.DateUtils;
import com.galbeno.tenderee_zdj.utils.ToastUtil;

/**
 * 已办 adapter
 */
public class HaveDoneAdapter extends ListBaseAdapter<HaveDoneListEntity.HaveDoneEntity> {

    /**
     * Category that selects the routing table: "handle", "plan", "supplier", "expert" or
     * "specialTask". It is switched on directly, so a null value throws NullPointerException on
     * the first tap.
     */
    private String mCType;

    public HaveDoneAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // layout布局
        return R.layout.item_havedone;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // A null row binds nothing and attaches no new listeners.
        final HaveDoneListEntity.HaveDoneEntity entity = mDataList.get(position);
        if (entity == null) {
            return;
        }

        TextView mId = holder.getView(R.id.mId);
        TextView mWaitTitle = holder.getView(R.id.mWaitTitle);
        TextView mWaitName = holder.getView(R.id.mWaitName);
        TextView mWaitStatus = holder.getView(R.id.mWaitStatus);
        TextView mWaitTime = holder.getView(R.id.mWaitTime);
        TextView mType = holder.getView(R.id.mType);
        // GONE rather than INVISIBLE, so rows without a number take no space for the id.
        if (TextUtils.isEmpty(entity.paramNo)) {
            mId.setVisibility(View.GONE);
        } else {
            mId.setVisibility(View.VISIBLE);
            mId.setText(entity.paramNo);
        }
        mType.setText(entity.title);
        mWaitTitle.setText(entity.paramName);
        mWaitName.setText(entity.createUser);
        // Shows the creation time down to minutes, with no seconds.
        mWaitTime.setText(DateUtils.format("yyyy-MM-dd HH:mm", entity.createDate));
        // Every row in this list shows the fixed processed status; the entity's own state is not
        // consulted.
        mWaitStatus.setText("已处理");

        // The details area and the whole row share the same handling. setOnClickListener replaces
        // any earlier listener, so a reused holder always opens the row it is currently bound to.
        holder.getView(R.id.mLookDetailsLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers pass false for isOnlyPlat, so any toast shown inside is the
                // general go-to-platform message.
                Intent mainIntent = go2WaitDetails(entity, mCType, false);
                if (mainIntent != null) {
                    mContext.startActivity(mainIntent);
                } else {
                    ToastUtil.show(mContext, "请到平台进行操作");
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = go2WaitDetails(entity, mCType, false);
                if (mainIntent != null) {
                    mContext.startActivity(mainIntent);
                } else {
                    ToastUtil.show(mContext, "请到平台进行操作");
                }
            }
        });
    }

    /**
     * Should be called before rows can be tapped. Changing it later affects later taps without
     * rebinding, because mCType is read when the tap happens.
     */
    public void setType(String cType) {
        mCType = cType;
    }

    /**
     * Maps a category and keyWord to a configured Intent, or returns null when there is no screen.
     * When no route matches, it already shows a toast itself before returning. Trace: type
     * "supplier" with keyWord "03" gives SupplierInviteActivity plus the common extras below, with
     * no createDepartName extra.
     */
    private Intent go2WaitDetails(HaveDoneListEntity.HaveDoneEntity entity, String type, boolean isOnlyPlat) {
        Intent intent = null;

        // Chooses between the two "use the platform" messages shown for codes with no screen.
        String warnStr = isOnlyPlat ? "该待办项目需登录平台端操作" : "请到平台进行操作";

        // Unknown categories fall to the outer default and leave intent null.
        switch (type) {
            case "handle":
                // A String switch throws on null, so every category checks for an empty keyWord
                // first.
                if (TextUtils.isEmpty(entity.keyWord)) {
                    break;
                }
                // Codes 01, 02 and 11 open list screens, so they also need the row's number and
                // name as extras. Code 10 and any unlisted code have no screen here.
                switch (entity.keyWord) {
                    case "00":
                        intent = new Intent(mContext, Review_SetupActivity.class);
                        break;
                    case "01":
                        intent = new Intent(mContext, SignupListActivity.class);
                        intent.putExtra("extra2_details_no", entity.paramNo);
                        intent.putExtra("extra2_details_name", entity.paramName);
                        break;
                    case "02":
                        intent = new Intent(mContext, BidBookMoneyListActivity.class);
                        intent.putExtra("extra2_details_no", entity.paramNo);
                        intent.putExtra("extra2_details_name", entity.paramName);
                        break;
                    case "03":
                        intent = new Intent(mContext, Review_ConsultationPriceActivity.class);
                        break;
                    case "04":
                        intent = new Intent(mContext, Review_BidPeopleActivity.class);
                        break;
                    case "05":
                        intent = new Intent(mContext, Review_SureBidActivity.class);
                        break;
                    case "06":
                        intent = new Intent(mContext, ReviewChangeNoticeActivity.class);
                        break;
                    case "07":
                        intent = new Intent(mContext, ReviewEndBulletinActivity.class);
                        break;
                    case "08":
                        intent = new Intent(mContext, ReviewChangeBidPeopleActivity.class);
                        break;
                    case "09":
                        intent = new Intent(mContext, ReviewAnswerActivity.class);
                        break;
                    case "10":
                        ToastUtil.show(mContext, warnStr);
                        break;
                    case "11":
                        intent = new Intent(mContext, AnswerProcessListActivity.class);
                        intent.putExtra("extra2_details_no", entity.paramNo);
                        intent.putExtra("extra2_details_name", entity.paramName);
                        break;
                    default:
                        ToastUtil.show(mContext, warnStr);
                        break;
                }
                break;
            case "plan":
                if (TextUtils.isEmpty(entity.keyWord)) {
                    break;
                }
                // Codes 02, 03 and 04 all open the same check screen; the keyword extra added
                // later lets that screen tell them apart.
                switch (entity.keyWord) {
                    case "01":
                        intent = new Intent(mContext, ReviewPlanActivity.class);
                        break;
                    case "02":
                    case "03":
                    case "04":
                        intent = new Intent(mContext, ReviewCheckActivity.class);
                        break;
                    case "05":
                        intent = new Intent(mContext, ReviewDeviceActivity.class);
                        break;
                    case "06":
                        intent = new Intent(mContext, ReviewMaterialActivity.class);
                        break;
                    case "07":
                        intent = new Intent(mContext, ReviewContractActivity.class);
                        break;
                    case "08":
                        intent = new Intent(mContext, ReviewInvestmentActivity.class);
                        break;
                    case "10":
                        ToastUtil.show(mContext, warnStr);
                        break;
                    default:
                        ToastUtil.show(mContext, warnStr);
                        break;
                }
                break;
            case "supplier":
                // 供应商
                if (TextUtils.isEmpty(entity.keyWord)) {
                    break;
                }
                // Here 00, 01 and 04 share the check screen, while 02 and 03 share the invite
                // screen.
                switch (entity.keyWord) {
                    case "00":
                    case "01":
                    case "04":
                        intent = new Intent(mContext, SupplierCheckActivity.class);
                        break;
                    case "02":
                    case "03":
                        intent = new Intent(mContext, SupplierInviteActivity.class);
                        break;
                    case "05":
                        intent = new Intent(mContext, SupplierBlackMenuAddActivity.class);
                        break;
                    case "06":
                        intent = new Intent(mContext, SupplierBlackMenuDelActivity.class);
                        break;
                    case "10":
                        ToastUtil.show(mContext, warnStr);
                        break;
                    default:
                        ToastUtil.show(mContext, warnStr);
                        break;
                }
                break;
            case "expert":
                // 专家
                if (TextUtils.isEmpty(entity.keyWord)) {
                    break;
                }
                // Every expert code opens ExpertAddActivity and differs only in the check-type
                // label it passes. For example, "05" gets the exit/retire label and "06" gets the
                // invite/recommend/rehire label.
                switch (entity.keyWord) {
                    case "00":
                    case "01":
                        intent = new Intent(mContext, ExpertAddActivity.class);
                        intent.putExtra("extra2_details_check_type", "资格审查");
                        break;
                    case "02":
                    case "03":
                    case "06":
                        intent = new Intent(mContext, ExpertAddActivity.class);
                        intent.putExtra("extra2_details_check_type", "邀请/推荐/返聘说明");
                        break;
                    case "04":
                    case "05":
                        intent = new Intent(mContext, ExpertAddActivity.class);
                        intent.putExtra("extra2_details_check_type", "退出/退休说明");
                        break;
                    case "10":
                        ToastUtil.show(mContext, warnStr);
                        break;
                    default:
                        ToastUtil.show(mContext, warnStr);
                        break;
                }
                break;
            case "specialTask":
                if (TextUtils.isEmpty(entity.keyWord)) {
                    break;
                }
                // Codes 01 and 02 both open the dispatch screen.
                switch (entity.keyWord) {
                    case "00":
                        intent = new Intent(mContext, SpecialrequestActivity.class);
                        break;
                    case "01":
                    case "02":
                        intent = new Intent(mContext, SharesDispatchActivity.class);
                        break;
                    case "10":
                        ToastUtil.show(mContext, warnStr);
                        break;
                    default:
                        ToastUtil.show(mContext, warnStr);
                        break;
                }
                break;
            default:
                break;
        }

        // Extras are added only after a screen has been chosen. type cannot be null here, because
        // the switch above would already have thrown.
        if (intent != null) {
            // Only plan screens receive paramName under the create-department key. Other
            // categories get it only through the 01/02/11 handle routes above.
            if (type.equals("plan")){
                intent.putExtra("extra2_details_createDepartName", entity.paramName);
            }
            intent.putExtra("extra2_details_bizid", entity.bizId);
            // Marks the detail screen as opened from the done list.
            intent.putExtra("extra2_details_type", "havedone");
            intent.putExtra("extra2_details_id", entity.id);
            intent.putExtra("extra2_details_title", entity.title);
            intent.putExtra("extra2_details_taskid", entity.taskId);
            intent.putExtra("extra2_details_rutaskid", entity.ruTaskId);
            // The category and keyword are passed on so the target screen knows which routing case
            // opened it.
            intent.putExtra("extra2_details_maintype", type);
            intent.putExtra("extra2_details_keyword", entity.keyWord);
        } else {
            ToastUtil.show(mContext, "请到平台进行操作");
        }
        // A null result tells the click handler that nothing should be started.
        return intent;
    }

    /**
     * Opens a per-category done-detail screen and starts it here rather than returning it. It
     * passes the category's own nested task object under "entity", plus the same id extras as
     * go2WaitDetails but without the type, maintype or keyword extras. A null mCType throws, as in
     * go2WaitDetails.
     */
    private void go2Details(HaveDoneListEntity.HaveDoneEntity entity) {
        Intent intent = null;
        // Each category reads a different nested field of the entity, such as tBHiTask for
        // "handle" or tbHiTaskSpecial for "specialTask".
        switch (mCType) {
            case "handle":
                intent = new Intent(mContext, HaveDoneProjectActivity.class);
                intent.putExtra("entity", entity.tBHiTask);
                break;
            case "plan":
                intent = new Intent(mContext, HaveDonePlanActivity.class);
                intent.putExtra("entity", entity.tBHiTaskPlan);
                break;
            case "supplier":
                // 供应商
                intent = new Intent(mContext, HaveDoneSupplierActivity.class);
                intent.putExtra("entity", entity.tbhiTaskSupplier);
                break;
            case "expert":
                // 专家
                intent = new Intent(mContext, HaveDoneExpertActivity.class);
                intent.putExtra("entity", entity.tBHiTaskExpert);
                break;
            case "specialTask":
                intent = new Intent(mContext, HaveDoneSpecialActivity.class);
                intent.putExtra("entity", entity.tbHiTaskSpecial);
                break;
            default:
                break;
        }
        if (intent != null) {
            intent.putExtra("extra2_details_bizid", entity.bizId);
            intent.putExtra("extra2_details_id", entity.id);
            intent.putExtra("extra2_details_title", entity.title);
            intent.putExtra("extra2_details_taskid", entity.taskId);
            intent.putExtra("extra2_details_rutaskid", entity.ruTaskId);
            mContext.startActivity(intent);
        } else {
            // An unknown category reaches here with a null intent, and nothing is started.
            ToastUtil.show(mContext, "请到平台进行操作");
        }
    }
}
