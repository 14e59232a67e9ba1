/*
 * Stand-in for haibin's CalendarView: a month calendar (week-day header and a grid of days) with
 * a selected day, marked ("scheme") days and a range of months it may show. Tapping a day in range
 * selects it; scrollToPre/scrollToNext/scrollToCalendar turn the month, and so does a horizontal
 * swipe over the grid of days, as the library's month pager does: to the left the next month, to
 * the right the previous one, through scrollToNext/scrollToPre (so within the range of setRange).
 * A touch that moves less than the touch slop stays a tap on its day. Listeners hear of month
 * changes and selections (isClick tells a tap from a selection the view made itself).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int COLOR_TEXT = 0xFF2A2A2A;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_WEEK = 0xFF8A8A8A;
    private static final int COLOR_SCHEME = 0xFFFF9F43;
    private static final int COLOR_SELECTED_BG = 0xFF2E86DE;
    private static final int COLOR_SELECTED_TEXT = 0xFFFFFFFF;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarSelectListener onCalendarSelectListener;

    private final LinearLayout weekBar;
    private final TextView[] dayCells = new TextView[42];
    /** 1 = Sunday first, 2 = Monday first (java.util.Calendar's day numbers). */
    private int weekStart = java.util.Calendar.SUNDAY;
    private int shownYear;
    private int shownMonth;
    private final Calendar selected;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int minYear = 1971, minMonth = 1, minDay = 1;
    private int maxYear = 2055, maxMonth = 12, maxDay = 31;
    private final int touchSlop;
    /** Where a touch on the grid went down; NaN while no touch on the grid is under way. */
    private float downX = Float.NaN, downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attrs here reach only LinearLayout, so colors, sizes, week start and range come only
     * from the constants and setters, while the library reads them from the layout's attributes.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        weekBar = new LinearLayout(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight * 2 / 3));
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(COLOR_WEEK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(name, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            for (int col = 0; col < 7; col++) {
                final TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick((Calendar) v.getTag());
                    }
                });
                dayCells[row * 7 + col] = cell;
                line.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        refresh();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setWeekStarWithMon() {
        weekStart = java.util.Calendar.MONDAY;
        refresh();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        refresh();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }

    public Calendar getSelectedCalendar() {
        return day(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    /** Shows the month of the given day and selects it; a day out of range is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (!inRange(target)) {
            return;
        }
        showMonth(year, month);
        select(target, false);
    }

    /**
     * smoothScroll is ignored here and the month changes at once, whereas the library's month
     * pager animates the turn when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        turnTo(year, month);
    }

    /**
     * As in scrollToPre, smoothScroll is ignored here, where the library animates the turn when it
     * is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        turnTo(year, month);
    }

    /** Takes the touch from the day cells once it moves sideways past the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipe(event);
    }

    /** Follows a touch that no day cell took, or that was taken from them, and turns on its end. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSwipe(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            downX = Float.NaN;
            if (dx < 0) {
                scrollToNext(true);
            } else {
                scrollToPre(true);
            }
        }
        return !Float.isNaN(downX) || event.getActionMasked() == MotionEvent.ACTION_UP;
    }

    /** Keeps where a touch on the grid went down; tells whether it has moved sideways past the slop. */
    private boolean isSwipe(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getY() >= weekBar.getBottom() ? event.getX() : Float.NaN;
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = Math.abs(event.getX() - downX);
                return dx > touchSlop && dx > Math.abs(event.getY() - downY);
            default:
                downX = Float.NaN;
                return false;
        }
    }

    /** Turns to a month in range and selects today there, else the first day in range. */
    private void turnTo(int year, int month) {
        if (compareMonth(year, month, minYear, minMonth) < 0 || compareMonth(year, month, maxYear, maxMonth) > 0) {
            return;
        }
        showMonth(year, month);
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar target;
        if (now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month) {
            target = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
        } else {
            target = day(year, month, 1);
        }
        if (!inRange(target)) {
            target = day(year, month, year == minYear && month == minMonth ? minDay : 1);
        }
        select(target, false);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void onDayClick(Calendar day) {
        if (day == null) {
            return;
        }
        if (!inRange(day)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        selected.setYear(day.getYear());
        selected.setMonth(day.getMonth());
        selected.setDay(day.getDay());
        refresh();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    private void refresh() {
        for (int i = 0; i < 7; i++) {
            ((TextView) weekBar.getChildAt(i)).setText(WEEK_NAMES[(i + weekStart - 1) % 7]);
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayCells.length; i++) {
            TextView cell = dayCells[i];
            int dayOfMonth = i - lead + 1;
            // Cells before the 1st and after the last day stay blank and can't be tapped here,
            // whereas the library by default fills them with days of the neighbouring months.
            if (dayOfMonth < 1 || dayOfMonth > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            Calendar day = day(shownYear, shownMonth, dayOfMonth);
            boolean isSelected = day.toString().equals(selected.toString());
            boolean isScheme = schemes.containsKey(day.toString());
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setClickable(true);
            // A marked day is only shown bold and, unless selected, in one fixed color here, while
            // the library's month view draws its own mark for a scheme day.
            cell.setTypeface(null, isScheme ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(COLOR_SELECTED_BG);
                cell.setBackground(circle);
                cell.setTextColor(COLOR_SELECTED_TEXT);
            } else {
                cell.setBackground(null);
                cell.setTextColor(!inRange(day) ? COLOR_DISABLED : isScheme ? COLOR_SCHEME : COLOR_TEXT);
            }
        }
    }

    private boolean inRange(Calendar day) {
        int value = day.getYear() * 10000 + day.getMonth() * 100 + day.getDay();
        return value >= minYear * 10000 + minMonth * 100 + minDay && value <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    private static int compareMonth(int year, int month, int otherYear, int otherMonth) {
        return Integer.compare(year * 12 + month, otherYear * 12 + otherMonth);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
