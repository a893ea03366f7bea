// Stand-in for the app's cosmocalendar fork: a month grid marking CalendarEntity events; arrows and swipes post Month/YearChangeEvent, a marked day opens MainProjectDialog.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.listeners.OnMonthChangeListener;
import com.applikeysolutions.cosmocalendar.model.Month;
import com.galbeno.tenderee_zdj.entity.CalendarEntity;
import com.galbeno.tenderee_zdj.event.MonthChangeEvent;
import com.galbeno.tenderee_zdj.event.YearChangeEvent;
import com.galbeno.tenderee_zdj.ui.dialog.MainProjectDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final String WEEK = "日一二三四五六";
    private static final int MARK_COLOR = 0xFF2D7DE4;

    /** First day of the shown month. */
    private final Calendar mMonth = Calendar.getInstance();
    private final Map<String, CalendarEntity.CalendarSubEntity> mEvents = new HashMap<>();
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final TextView mTitle;
    private final LinearLayout mWeekRow;
    private final TextView[] mCells = new TextView[42];
    private final GestureDetector mGesture;
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private int mOrientation;
    private OnMonthChangeListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);

        LinearLayout header = row(cellHeight);
        header.addView(arrow("«", Calendar.YEAR, -1), weight(1));
        header.addView(arrow("‹", Calendar.MONTH, -1), weight(1));
        mTitle = cell(16);
        header.addView(mTitle, weight(3));
        header.addView(arrow("›", Calendar.MONTH, 1), weight(1));
        header.addView(arrow("»", Calendar.YEAR, 1), weight(1));
        mWeekRow = row(cellHeight);

        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarEntity.CalendarSubEntity event = (CalendarEntity.CalendarSubEntity) v.getTag();
                if (event != null && event.content != null && !event.content.isEmpty()) {
                    new MainProjectDialog(getContext(), event.content).show();
                }
            }
        };
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row(cellHeight);
            for (int c = 0; c < 7; c++) {
                TextView day = cell(13);
                day.setOnClickListener(dayClick);
                mCells[r * 7 + c] = day;
                week.addView(day, weight(1));
            }
        }

        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean horizontal = Math.abs(velocityX) > Math.abs(velocityY);
                if (horizontal != (mOrientation == 0)) {
                    return false;
                }
                postChange(Calendar.MONTH, (horizontal ? velocityX : velocityY) < 0 ? 1 : -1);
                return true;
            }
        });
        render();
    }

    private LinearLayout row(int height) {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private static LayoutParams weight(float weight) {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
    }

    private TextView cell(int textSize) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(textSize);
        return cell;
    }

    private TextView arrow(String text, final int field, final int step) {
        TextView arrow = cell(18);
        arrow.setText(text);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                postChange(field, step);
            }
        });
        return arrow;
    }

    /** The host answers these events with updateMonth. */
    private void postChange(int field, int step) {
        Calendar target = (Calendar) mMonth.clone();
        target.add(field, step);
        if (field == Calendar.YEAR) {
            EventBus.getDefault().post(new YearChangeEvent(String.valueOf(target.get(Calendar.YEAR))));
        } else {
            EventBus.getDefault().post(new MonthChangeEvent(mDayFormat.format(target.getTime()).substring(0, 7)));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean gesture = mGesture.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || gesture;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        mFirstDayOfWeek = firstDayOfWeek;
        render();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mListener = listener;
    }

    /** 0 pages months by horizontal swipes, anything else by vertical ones. */
    public void setCalendarOrientation(int orientation) {
        mOrientation = orientation;
    }

    /** Each event's date is "yyyy-MM-dd". */
    public void setEvents(List<CalendarEntity.CalendarSubEntity> events) {
        mEvents.clear();
        for (CalendarEntity.CalendarSubEntity event : events) {
            mEvents.put(event.date, event);
        }
        render();
    }

    /** Shows the month of "yyyy-MM-dd" or "yyyy-MM"; a bare "yyyy" keeps the month and changes the year. */
    public void updateMonth(String date) {
        String[] parts = date.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = parts.length > 1 ? Integer.parseInt(parts[1]) - 1 : mMonth.get(Calendar.MONTH);
        boolean changed = year != mMonth.get(Calendar.YEAR) || month != mMonth.get(Calendar.MONTH);
        mMonth.set(year, month, 1);
        render();
        if (changed && mListener != null) {
            mListener.onMonthChanged(new Month((Calendar) mMonth.clone()));
        }
    }

    private void render() {
        mTitle.setText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月");
        mWeekRow.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView label = cell(12);
            label.setText(String.valueOf(WEEK.charAt((mFirstDayOfWeek - 1 + i) % 7)));
            mWeekRow.addView(label, weight(1));
        }
        Calendar day = (Calendar) mMonth.clone();
        int lead = (day.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek + 7) % 7;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int dayOfMonth = i - lead + 1;
            CalendarEntity.CalendarSubEntity event = null;
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                event = mEvents.get(mDayFormat.format(day.getTime()));
                cell.setText(event != null && event.num > 0 ? dayOfMonth + "\n" + event.num + "项" : String.valueOf(dayOfMonth));
            } else {
                cell.setText("");
            }
            cell.setTag(event);
            if (event != null) {
                GradientDrawable mark = new GradientDrawable();
                mark.setCornerRadius(6 * getResources().getDisplayMetrics().density);
                mark.setColor(parseColor(event.color));
                cell.setBackground(mark);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(Color.DKGRAY);
            }
        }
    }

    /** The colour comes from the server; an unreadable one falls back to the default mark colour. */
    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return MARK_COLOR;
        }
    }
}
