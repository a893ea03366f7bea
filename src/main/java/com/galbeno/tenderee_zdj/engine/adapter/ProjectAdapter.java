/*
 * Binds project records to rows showing a ring progress view, a day count, the project name, its
 * creation time and a status text. The two-character status code is first mapped to an internal
 * state, and that state picks the ring's colors and fill. Two of the states animate the ring from
 * zero to a value derived from the remaining-days field. Tapping a row maps the status again to
 * choose a details screen, passing the project code, the status and two deadlines as extras.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.base.SuperViewHolder;
import com.galbeno.tenderee_zdj.entity.ProjectSubEntity;
import com.galbeno.tenderee_zdj.ui.ProjectDetailsActivity;
import com.galbeno.tenderee_zdj.ui.ProjectDetailsActivity2;
import com.galbeno.tenderee_zdj.widget.ColorfulRingProgressView;

@Deprecated
public class ProjectAdapter extends ListBaseAdapter<ProjectSubEntity> {

    public ProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ProjectSubEntity entity = mDataList.get(position);

        final ColorfulRingProgressView mProgressView = holder.getView(R.id.mProgressView);
        TextView mDays = holder.getView(R.id.mDays);
        final TextView mEndText = holder.getView(R.id.mEndText);
        TextView mTitleText = holder.getView(R.id.mTitleText);
        TextView mTimeText = holder.getView(R.id.mTimeText);

        // Map the status code to a state: "00" gives 0, "01" gives 2 and "02" gives 1. Anything
        // else stays -1 and falls to the default branch. A null proStatus throws, because a String
        // switch dereferences it.
        int nStatus = -1;
        switch (entity.proStatus) {
            case "00":
                nStatus = 0;
                break;
            case "01":
                nStatus = 2;
                break;
            case "02":
                nStatus = 1;
                break;
        }

        switch (nStatus) {
            case 0:
                // State 0 fills the whole ring at once in the no-sign color, without animation,
                // and shows zero days.
                mProgressView.setStrokeWidthDp(3);
                mProgressView.setFgColorEnd(mContext.getResources().getColor(R.color.project_progress_no_sign));
                mProgressView.setFgColorStart(mContext.getResources().getColor(R.color.project_progress_no_sign));
                mProgressView.setPercent(100);
                mDays.setText("0天");
                mDays.setTextColor(mContext.getResources().getColor(R.color.project_progress_no_sign));
                break;
            case 1:

                // Fill percent is remaining days plus 60, capped at 100. For example, lastDates 25
                // gives 85, and lastDates 50 gives 110, which is clamped to 100. lastDates must
                // parse as an int, or parseInt throws.
                int stopCount = Integer.parseInt(entity.lastDates) + 60;

                setAnimation(mProgressView, stopCount <= 100 ? stopCount : 100);

                mProgressView.setStrokeWidthDp(3);
                mProgressView.setBgColor(mContext.getResources().getColor(R.color.project_progress_no_bid_bg));
                // With zero days left, the foreground takes the background color, so the ring
                // looks empty even though it animates to 60.
                if (Integer.parseInt(entity.lastDates) == 0) {
                    mProgressView.setFgColorStart(mContext.getResources().getColor(R.color.project_progress_no_bid_bg));
                    mProgressView.setFgColorEnd(mContext.getResources().getColor(R.color.project_progress_no_bid_bg));
                } else {
                    mProgressView.setFgColorStart(mContext.getResources().getColor(R.color.project_progress_no_bid));
                    mProgressView.setFgColorEnd(mContext.getResources().getColor(R.color.project_progress_no_bid));
                }
                mDays.setText(entity.lastDates + "天");
                mDays.setTextColor(mContext.getResources().getColor(R.color.project_progress_no_bid));
                break;
            case 2:
                //超过总天数，百分比显示100
                int startCount = Integer.parseInt(entity.lastDates) + 60;
                // Same derivation as state 1 but with the sign colors; for example, lastDates 30
                // animates to 90.
                setAnimation(mProgressView, startCount <= 100 ? startCount : 100);
                mProgressView.setStrokeWidthDp(3);
                mProgressView.setBgColor(mContext.getResources().getColor(R.color.project_progress_sign_bg));
                if (Integer.parseInt(entity.lastDates) == 0) {
                    mProgressView.setFgColorEnd(mContext.getResources().getColor(R.color.project_progress_sign_bg));
                    mProgressView.setFgColorStart(mContext.getResources().getColor(R.color.project_progress_sign_bg));
                } else {
                    mProgressView.setFgColorEnd(mContext.getResources().getColor(R.color.project_progress_sign));
                    mProgressView.setFgColorStart(mContext.getResources().getColor(R.color.project_progress_sign));
                }
                mDays.setText(entity.lastDates + "天");
                mDays.setTextColor(mContext.getResources().getColor(R.color.project_progress_sign));
                break;
            default:
                // An unknown status only sets the day text; ring colors and percent stay as the
                // view already has them.
                mDays.setText(entity.lastDates + "天");
                break;
        }
        // Shows the part of createTime before its first '.'. createTime must contain a '.',
        // because indexOf returns -1 otherwise and substring then throws.
        mTimeText.setText("立项时间: " + entity.createTime.substring(0, entity.createTime.indexOf(".")));
        mTitleText.setText(entity.projectName);
        mEndText.setText(entity.proStatusCH);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeats the binding's status mapping at tap time. Only state 0 opens
                // ProjectDetailsActivity; every other state, unknown included, opens
                // ProjectDetailsActivity2.
                int nStatus = -1;
                Intent intent;
                switch (entity.proStatus) {
                    case "00":
                        nStatus = 0;
                        break;
                    case "01":
                        nStatus = 2;
                        break;
                    case "02":
                        nStatus = 1;
                        break;
                }
                switch (nStatus) {
                    case 0:
                        intent = new Intent(mContext, ProjectDetailsActivity.class);
                        break;
                    case 1:
                        intent = new Intent(mContext, ProjectDetailsActivity2.class);
                        break;
                    case 2:
                        intent = new Intent(mContext, ProjectDetailsActivity2.class);
                        break;
                    default:
                        intent = new Intent(mContext, ProjectDetailsActivity2.class);
                        break;
                }
                // All four extras are sent, whichever screen was chosen.
                intent.putExtra("extra2_project_details_code", entity.projectCode);
                intent.putExtra("extra2_project_details_status", entity.proStatus);
                intent.putExtra("extra2_project_details_signupendtime", entity.signUpEndTime);
                intent.putExtra("extra2_project_details_openbidendtime", entity.openBidTime);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Animates the ring's percent from 0 to the target over one second, setting it on each frame;
     * each bind starts a fresh animator on the given view.
     */
    private void setAnimation(final ColorfulRingProgressView view, int percent) {
        ValueAnimator mAnimator = ValueAnimator.ofInt(0, percent).setDuration(1000L);

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setPercent((int) animation.getAnimatedValue());
            }
        });

        mAnimator.start();
    }
}
