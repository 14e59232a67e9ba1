/*
 * Shows a month calendar of course sessions, lists the sessions for the selected day below it, and
 * lets the user leave or read feedback on a session. Month data arrives from the presenter in
 * getSchedulingMonthListSuccess and is cached in schedulingMonthListData. That cache both marks
 * days on the calendar and, matched against the selected day as a "yyyy-MM-dd" string, feeds the
 * adapter. Pull-to-refresh, login and tab-click events request the month only while a stored token
 * is non-empty, while scrolling to another month always requests it. Tapping a session branches on
 * its flow value, and a successful feedback save updates the cached session so a later tap opens
 * the read-only feedback view.
 */
package com.telletra.main.tab;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hedgehog.ratingbar.RatingBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telletra.common_library.adapter.SchedulerAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.common_library.bean.GetCourseFollowBean;
import com.telletra.common_library.bean.SaveCourseFollowBean;
import com.telletra.common_library.bean.SchedulingMonthListBean;
import com.telletra.common_library.custom.popupwindow.CheckCourseFeedBackPopup;
import com.telletra.common_library.custom.popupwindow.EditCourseFeedBackPopup;
import com.telletra.common_library.custom.popupwindow.SubmitSuccessPopup;
import com.telletra.common_library.custom.popupwindow.TipPopup;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.main.R;
import com.telletra.main.R2;
import com.telletra.main.component.DaggerSchedulerFragmentComponent;
import com.telletra.main.contract.SchedulerContract;
import com.telletra.main.module.SchedulerFragmentModule;
import com.telletra.main.presenter.SchedulerPreseneter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the scheduler contract, so every presenter request made here ends in
 * one of the Success or Failed callbacks below, which dismiss the progress dialog.
 */
public class SchedulerFragment extends BaseMVPFragment<SchedulerPreseneter> implements SchedulerContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.view_diliver)
    View view_diliver;
    @BindView(R2.id.calendarview)
    CalendarView calendarView;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds the last successfully loaded month, one entry per day string. It is null until the
     * first success and is replaced, not merged, on each load.
     */
    private List<SchedulingMonthListBean.DataBean> schedulingMonthListData;
    /**
     * Created in initialize before initEventListener attaches its click listener, so that order
     * must be kept.
     */
    private SchedulerAdapter mSchedulerAdapter;

    @Override
    protected int getLayoutId() {
        // Registers for EventBus here, when the layout id is requested, and onDestroy unregisters.
        // The @Subscribe handlers below only fire between these two calls.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_scheduler;
    }

    @Override
    protected void initInject() {
        // Injects mPresenter, which initialize and the listeners use, so injection must complete
        // before initialize runs.
        DaggerSchedulerFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .schedulerFragmentModule(new SchedulerFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        tv_toolbar_center.setText("课表");
        // Makes weeks start on Monday in the calendar grid.
        calendarView.setWeekStarWithMon();
        mSchedulerAdapter = new SchedulerAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mSchedulerAdapter);
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Starts with the spinner off; onRefresh and the load callbacks turn it on and off from
        // then on.
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        // Sets the range and first load before the listeners are attached, so the initial
        // scrollToCalendar is not seen by the month-change or select listeners registered
        // afterwards.
        initRangeDate();
        initEventListener();
    }

    private void initEventListener() {
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Loads the month scrolled to without checking the token, unlike the refresh and
                // event paths.
                getProgressDialog("加载中");
                mPresenter.getSchedulingMonthList(year, month);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Builds the selected day as "yyyy-MM-dd", zero-padding month and day so it can
                // equal getDay() strings from the server. For example, month 3 and day 7 give
                // "-03-07".
                StringBuilder timeString = new StringBuilder();
                timeString.append(calendar.getYear() + "-");
                timeString.append((calendar.getMonth() >= 10 ? calendar.getMonth() : "0" + calendar.getMonth()) + "-");
                timeString.append((calendar.getDay() >= 10 ? calendar.getDay() + "" : "0" + calendar.getDay()));
                Boolean hasDataFlag = false;
                if (null != schedulingMonthListData && schedulingMonthListData.size() > 0) {
                    // Scans every cached day without stopping early. If two entries share the same
                    // day string, the later one's sessions end up in the adapter.
                    for (int schedulingMonth = 0; schedulingMonth < schedulingMonthListData.size(); schedulingMonth++) {
                        if (timeString.toString().equals(schedulingMonthListData.get(schedulingMonth).getDay())) {
                            mSchedulerAdapter.setNewData(schedulingMonthListData.get(schedulingMonth).getSchedulingVo());
                            hasDataFlag = true;
                        }
                    }
                }
                // No matching day, or no cached data, clears the list and hides the divider under
                // the calendar.
                if (hasDataFlag == false) {
                    view_diliver.setVisibility(View.GONE);
                    mSchedulerAdapter.setNewData(null);
                } else {
                    view_diliver.setVisibility(View.VISIBLE);
                }
            }

            // Left empty, so selecting a date outside the range set in initRangeDate has no effect
            // here.
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        mSchedulerAdapter.setOnItemClickListener(new SchedulerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingVoBean) {
                // flow values 1 and 3 only show a tip, 2 opens feedback, and 4 navigates. Any
                // other value does nothing.
                if (schedulingVoBean.getFlow() == 1) {
                    initTipDialog("课程尚未开始，请稍后重试");
                } else if (schedulingVoBean.getFlow() == 2) {
                    // courseFollowVal 1 means feedback already exists, so it is fetched and shown
                    // read-only. Any other value opens the edit dialog to write new feedback.
                    if (schedulingVoBean.getCourseFollowVal() == 1) {
                        getProgressDialog("加载中");
                        // Passes the tapped bean along so getCourseFollowSuccess can show its time
                        // and teacher next to the fetched feedback.
                        mPresenter.getCourseFollow(schedulingVoBean.getSchedulingInfoNo() + "", schedulingVoBean);
                    } else {
                        initEditFeedBackDialog(schedulingVoBean);
                    }
                } else if (schedulingVoBean.getFlow() == 3) {
                    initTipDialog("课程已取消");
                } else if (schedulingVoBean.getFlow() == 4) {
                    // Navigates by the route path as it stands, passing roomId and roomPanel as
                    // strings built by concatenation, so a null getter yields the text "null".
                    ARouter.getInstance()
                            .build("/ZhiBoX5PlayActivity/service")
                            .withString("roomId", schedulingVoBean.getRoomId() + "")
                            .withString("roomPanel", schedulingVoBean.getRoomPanel() + "")
                            .navigation();
                }
            }
        });
    }

    /**
     * Limits the calendar to a window from six months before to six months after the current
     * month, spanning year boundaries. For current month 3 the range is the previous year's month
     * 9 through this year's month 9. For month 7 it is this year's month 1 through next year's
     * month 1.
     */
    private void initRangeDate() {
        java.util.Calendar mCalendar = java.util.Calendar.getInstance();
        int mCurrentYear = mCalendar.get(java.util.Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the one-based months used by the
        // calendar view and the presenter.
        int mCurrentMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
        int mCurrentDay = mCalendar.get(java.util.Calendar.DAY_OF_MONTH);
        int mStartYear = 0;
        int mStartMonth = 0;
        // Uses strictly greater than zero, so month 6 also wraps and starts at month 12 of the
        // previous year rather than a month 0.
        if (mCurrentMonth - 6 > 0) {
            mStartYear = mCurrentYear;
            mStartMonth = (mCurrentMonth - 6);
        } else {
            mStartYear = mCurrentYear - 1;
            mStartMonth = (mCurrentMonth + 12 - 6);
        }
        int mEndYear = 0;
        int mEndMonth = 0;
        // Month 6 still ends in the same year at month 12, while month 7 rolls over to month 1 of
        // the next year.
        if (mCurrentMonth + 6 <= 12) {
            mEndYear = mCurrentYear;
            mEndMonth = mCurrentMonth + 6;
        } else {
            mEndYear = mCurrentYear + 1;
            mEndMonth = (mCurrentMonth + 6 - 12);
        }
        // 设置日期范围：区间选择
        calendarView.setRange(mStartYear, mStartMonth, 1, mEndYear, mEndMonth, AppUtil.getMonthOfDay(mEndYear, mEndMonth));
        // 跳转到选中当天
        calendarView.scrollToCalendar(mCurrentYear, mCurrentMonth, mCurrentDay);
        // The first month load is skipped when no token is stored; onLoginSuccess fetches it
        // later.
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            getProgressDialog("加载中");
            mPresenter.getSchedulingMonthList(mCurrentYear, mCurrentMonth);
        }
    }

    /**
     * Builds a bare calendar-view Calendar holding only year, month and day, used both as the
     * scheme map key source and as the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Refreshes the calendar marks and the selected day's list from a new month response. A
     * non-200 code leaves the previous cache and marks untouched and only shows the message.
     */
    @Override
    public void getSchedulingMonthListSuccess(SchedulingMonthListBean schedulingMonthListBean) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        if (schedulingMonthListBean.getCode() == 200) {
            // Replaces the cache even if the new data is null or empty, so taps and selections
            // afterwards see the new month only.
            schedulingMonthListData = schedulingMonthListBean.getData();
            if (null != schedulingMonthListData && schedulingMonthListData.size() > 0) {
                Map<String, Calendar> map = new HashMap<>();
                for (int schedulingMonth = 0; schedulingMonth < schedulingMonthListData.size(); schedulingMonth++) {
                    String dateTime = schedulingMonthListData.get(schedulingMonth).getDay();
                    // Only accepts ten-character days whose year, month and day parts are numeric,
                    // in the "yyyy-MM-dd" layout. Separators are not checked, and other days are
                    // still kept in the cache but get no calendar mark.
                    if (!TextUtils.isEmpty(dateTime) && dateTime.length() == 10 && AppUtil.isNumeric(dateTime.substring(0, 4)) && AppUtil.isNumeric(dateTime.substring(5, 7)) && AppUtil.isNumeric(dateTime.substring(8, 10))) {
                        int year = Integer.parseInt(dateTime.substring(0, 4));
                        int month = Integer.parseInt(dateTime.substring(5, 7));
                        int day = Integer.parseInt(dateTime.substring(8, 10));
                        // Keys each mark by the calendar's toString, and duplicate days collapse
                        // to a single entry.
                        map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                    }
                }
                // Replaces all marks with this month's days, so days from a previously loaded
                // month lose their marks.
                calendarView.setSchemeDate(map);
                synchronized (this) {
                    // Uses the calendar's current selection to rebuild the list with the same
                    // matching as onCalendarSelect, since a reload does not trigger a select
                    // callback on its own.
                    Calendar selectCalendar = calendarView.getSelectedCalendar();
                    StringBuilder timeString = new StringBuilder();
                    timeString.append(selectCalendar.getYear() + "-");
                    timeString.append((selectCalendar.getMonth() >= 10 ? selectCalendar.getMonth() + "-" : "0" + selectCalendar.getMonth() + "-"));
                    timeString.append((selectCalendar.getDay() >= 10 ? selectCalendar.getDay() + "" : "0" + selectCalendar.getDay()));
                    Boolean hasDataFlag = false;
                    if (null != schedulingMonthListData && schedulingMonthListData.size() > 0) {
                        for (int schedulingMonth = 0; schedulingMonth < schedulingMonthListData.size(); schedulingMonth++) {
                            if (timeString.toString().equals(schedulingMonthListData.get(schedulingMonth).getDay())) {
                                mSchedulerAdapter.setNewData(schedulingMonthListData.get(schedulingMonth).getSchedulingVo());
                                hasDataFlag = true;
                            }
                        }
                    }
                    if (hasDataFlag == false) {
                        view_diliver.setVisibility(View.GONE);
                        mSchedulerAdapter.setNewData(null);
                    } else {
                        view_diliver.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // An empty or null month removes all marks and empties the list.
                calendarView.clearSchemeDate();
                view_diliver.setVisibility(View.GONE);
                mSchedulerAdapter.setNewData(null);
            }
        } else {
            ToastUtils.showToast(schedulingMonthListBean.getMsg() + "");
        }
    }

    @Override
    public void getSchedulingMonthListFailed(int year, int month) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        // Reports which month failed using the year and month the presenter passes back. The cache
        // and list stay as they were.
        ToastUtils.showToast("获取" + year + "年" + month + "月数据失败");
    }

    /**
     * schedulingInfoNo is the id the save was made for. Every cached session with that id, across
     * all days, gets courseFollowVal 1.
     */
    @Override
    public void saveCourseFeedBackSuccess(SaveCourseFollowBean saveCourseFollowBean, String schedulingInfoNo) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        if (saveCourseFollowBean.getCode() == 200) {
            if (null != schedulingMonthListData && schedulingMonthListData.size() > 0) {
                for (int schedulingMonth = 0; schedulingMonth < schedulingMonthListData.size(); schedulingMonth++) {
                    if (schedulingMonthListData.get(schedulingMonth).getSchedulingVo() != null && schedulingMonthListData.get(schedulingMonth).getSchedulingVo().size() > 0) {
                        for (int schedulingVo = 0; schedulingVo < schedulingMonthListData.get(schedulingMonth).getSchedulingVo().size(); schedulingVo++) {
                            // Compares as strings because the id is passed around as text;
                            // sessions whose getSchedulingInfoNo does not equal that text are left
                            // unchanged.
                            if (("" + schedulingInfoNo).equals(schedulingMonthListData.get(schedulingMonth).getSchedulingVo().get(schedulingVo).getSchedulingInfoNo())) {
                                // Updates the cached bean in place, which the adapter also holds,
                                // so tapping the same session again takes the fetch-and-view
                                // branch without a reload.
                                schedulingMonthListData.get(schedulingMonth).getSchedulingVo().get(schedulingVo).setCourseFollowVal(1);
                            }
                        }
                    }
                }
            }
            showSubmitSuccessDialog("提交成功");
        } else {
            ToastUtils.showToast(saveCourseFollowBean.getMsg() + "");
        }
    }

    @Override
    public void saveCourseFeedBackFailed() {
        // Unlike the other failures, this one does not reset the refresh spinner.
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @Override
    public void getCourseFollowSuccess(GetCourseFollowBean getCourseFollowBean, SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingVoBean) {
        dismissProgressDialog();
        if (getCourseFollowBean.getCode() == 200) {
            // A 200 response with null data means no feedback is stored, and a toast is shown
            // instead of a dialog.
            if (null != getCourseFollowBean.getData()) {
                initCheckFeedBackDialog(getCourseFollowBean.getData(), schedulingVoBean);
            } else {
                ToastUtils.showToast("暂无反馈信息");
            }
        } else {
            ToastUtils.showToast(getCourseFollowBean.getMsg() + "");
        }
    }

    @Override
    public void getCourseFollowFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取反馈信息失败");
    }

    /**
     * Pull-to-refresh reloads the month of the selected date, not the month scrolled to. Without a
     * token it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            if (calendarView != null) {
                Calendar selectCalendar = calendarView.getSelectedCalendar();
                swiperefreshlayout.setRefreshing(true);
                mPresenter.getSchedulingMonthList(selectCalendar.getYear(), selectCalendar.getMonth());
            }
        } else {
            swiperefreshlayout.setRefreshing(false);
        }
    }

    /**
     * Moves the calendar back one month with animation; onMonthChange then loads that month.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickLeftCalendar(EventUtils.ClickLeftCalendar clickLeftCalendar) {
        calendarView.scrollToPre(true);
    }

    /**
     * 点击下一月日历
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickRightCalendar(EventUtils.ClickRightCalendar clickRightCalendar) {
        // Moves forward one month with animation, which also triggers a load through
        // onMonthChange.
        calendarView.scrollToNext(true);
    }

    /**
     * 监听登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventUtils.LoginSuccess loginSuccess) {
        // Reloads the selected month once a token exists after login, covering the load that
        // initRangeDate skipped.
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            if (calendarView != null) {
                Calendar selectCalendar = calendarView.getSelectedCalendar();
                getProgressDialog("加载中");
                mPresenter.getSchedulingMonthList(selectCalendar.getYear(), selectCalendar.getMonth());
            }
        }
    }

    /**
     * 点击课表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickTabScheduler(EventUtils.ClickTabScheduler clickTabScheduler) {
        // Reloads the selected month each time the tab is clicked, as long as a token is stored.
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            if (calendarView != null) {
                Calendar selectCalendar = calendarView.getSelectedCalendar();
                getProgressDialog("加载中");
                mPresenter.getSchedulingMonthList(selectCalendar.getYear(), selectCalendar.getMonth());
            }
        }
    }

    /********************************************************************
     *  相关弹窗处理
     **********************************************************************/
    /**
     * 仅有确定的弹窗
     */
    private void initTipDialog(String tip) {
        // Fills the popup's text and confirm button inside the init callback, since its views are
        // only available there. The popup cannot be closed by back press or an outside touch, only
        // by confirm.
        TipPopup reportPopup = new TipPopup(mActivity);
        reportPopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(TipPopup reportPopup) {
                TextView tv_tip_content = (TextView) reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText(tip + "");
                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
            }
        });
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
    }

    /**
     * Holds the star rating chosen in the edit dialog. It is shared across dialog openings and
     * reset to 0 on each, so 0 means no rating has been chosen yet.
     */
    private float ratingCount = 0.0f;

    /**
     * 编辑评论的弹窗
     */
    private void initEditFeedBackDialog(SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingVoBean) {
        EditCourseFeedBackPopup reportPopup = new EditCourseFeedBackPopup(mActivity);
        reportPopup.setOnInitPopupListener(new EditCourseFeedBackPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(EditCourseFeedBackPopup reportPopup) {
                // Resets the rating so a value left from a closed dialog cannot pass the zero
                // check on submit.
                ratingCount = 0.0f;
                TextView tv_course_time = (TextView) reportPopup.findViewById(R.id.tv_course_time);
                TextView tv_course_teacher = (TextView) reportPopup.findViewById(R.id.tv_course_teacher);
                EditText et_feedback_content = (EditText) reportPopup.findViewById(R.id.et_feedback_content);
                RatingBar ratingbar = (RatingBar) reportPopup.findViewById(R.id.ratingbar);
                // Filters run in array order: emoji insertions are rejected first, and the rest is
                // then capped at 200 characters.
                et_feedback_content.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
                // The numeric argument equals the length of the label prefix, 5 characters for
                // these labels and 3 for the content label below.
                AppUtil.setTextStyle("上课时间：" + schedulingVoBean.getAttendDate() + "  " + schedulingVoBean.getAttendBeginTime() + "—" + schedulingVoBean.getAttendEndTime(), tv_course_time, 5, getResources().getColor(R.color.color_9), getResources().getColor(R.color.color_4));
                AppUtil.setTextStyle("上课老师：" + schedulingVoBean.getTeacherName(), tv_course_teacher, 5, getResources().getColor(R.color.color_9), getResources().getColor(R.color.color_4));
                ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float RatingCount) {
                        ratingCount = RatingCount;
                    }
                });
                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Content is trimmed, so input of only spaces counts as empty and is
                        // refused.
                        String feedBackContent = et_feedback_content.getText().toString().trim();
                        // 输入错误信息
                        if (ratingCount == 0.0f) {
                            ToastUtils.showToast("请您先进行评分");
                        } else if (TextUtils.isEmpty(feedBackContent)) {
                            ToastUtils.showToast("请输入反馈内容");
                        } else {
                            // Dismisses before the request, so on failure the typed text is lost
                            // and the dialog must be reopened.
                            reportPopup.dismiss();
                            getProgressDialog("加载中");
                            // The rating is sent as text with its fraction dropped, so 3.5 becomes
                            // "3".
                            mPresenter.saveCourseFeedBack(schedulingVoBean.getSchedulingInfoNo() + "", feedBackContent, (int) ratingCount + "");
                        }
                    }
                });
                reportPopup.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
            }
        });
        // Only the confirm or close buttons can dismiss the edit dialog, which keeps typed text
        // from being lost to a stray touch.
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
    }

    /**
     * 查看反馈信息弹窗
     */
    private void initCheckFeedBackDialog(GetCourseFollowBean.DataBean getCourseFollowData, SchedulingMonthListBean.DataBean.SchedulingVoBean schedulingVoBean) {
        CheckCourseFeedBackPopup reportPopup = new CheckCourseFeedBackPopup(mActivity);
        reportPopup.setOnInitPopupListener(new CheckCourseFeedBackPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(CheckCourseFeedBackPopup reportPopup) {
                TextView tv_course_time = (TextView) reportPopup.findViewById(R.id.tv_course_time);
                TextView tv_course_teacher = (TextView) reportPopup.findViewById(R.id.tv_course_teacher);
                TextView tv_feedback_content = (TextView) reportPopup.findViewById(R.id.tv_feedback_content);
                RatingBar ratingbar = (RatingBar) reportPopup.findViewById(R.id.ratingbar);
                AppUtil.setTextStyle("上课时间：" + schedulingVoBean.getAttendDate() + "  " + schedulingVoBean.getAttendBeginTime() + "—" + schedulingVoBean.getAttendEndTime(), tv_course_time, 5, getResources().getColor(R.color.color_9), getResources().getColor(R.color.color_4));
                AppUtil.setTextStyle("上课老师：" + schedulingVoBean.getTeacherName(), tv_course_teacher, 5, getResources().getColor(R.color.color_9), getResources().getColor(R.color.color_4));
                AppUtil.setTextStyle("内容：" + getCourseFollowData.getContent(), tv_feedback_content, 3, getResources().getColor(R.color.color_9), getResources().getColor(R.color.color_4));
                // Both the view's and the rating bar's own clickable flags are turned off so the
                // shown rating cannot be changed.
                ratingbar.setClickable(false);
                ratingbar.setmClickable(false);
                // Shows the stored level as the star count.
                ratingbar.setStar(getCourseFollowData.getLevel());
                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
            }
        });
        // Unlike the other dialogs, this read-only view can be closed by back press or an outside
        // touch, since there is nothing to lose.
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(reportPopup)
                .show();
    }

    /**
     * 提交成功弹窗
     */
    public void showSubmitSuccessDialog(String tip) {
        // Used after a successful save; like the tip dialog, only its confirm button closes it.
        SubmitSuccessPopup reportPopup = new SubmitSuccessPopup(mActivity);
        reportPopup.setOnInitPopupListener(new SubmitSuccessPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(SubmitSuccessPopup reportPopup) {
                TextView tv_tip_content = (TextView) reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText(tip + "");
                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
            }
        });
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
    }

    /**
     * 表情输入控制
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches any character in the listed code ranges, including surrogate-pair ranges written
        // as escaped halves.
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Returning "" drops the whole inserted chunk, while null keeps the input as typed.
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // A single match anywhere in the inserted text rejects all of it, so pasting text with
            // one emoji inserts nothing.
            if (emojiMatcher.find()) {
                ToastUtils.showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the register in getLayoutId so the handlers
        // stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
