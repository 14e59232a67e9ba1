/*
 * Builds a page that shows a course's title, its teachers in a vertical list and its
 * HTML-formatted description. initView inflates the layout, finds the views and hides the
 * description caption. initData must come after it: it fills those views from the course detail
 * data and reveals the caption. A new teacher adapter is created and attached on every initData
 * call.
 */
package com.telletra.publiccourse.paper;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telletra.common_library.adapter.TeacherIntroduceAdapter;
import com.telletra.common_library.base.BasePaper;
import com.telletra.common_library.bean.VideoListBean;
import com.telletra.publiccourse.R;
import com.telletra.publiccourse.presenter.PublicCourseDetailPreseneter;

/**
 * 二级目录
 */
public class SecondVideoListPaper extends BasePaper<PublicCourseDetailPreseneter> {
    private TextView tv_course_title;

    private TeacherIntroduceAdapter teacherIntroduceAdapter;
    private RecyclerView recyclerview;

    private TextView tv_course_introduce_content, tv_course_introduce_tip;

    public SecondVideoListPaper(Activity mActivity, PublicCourseDetailPreseneter mPresenter) {
        super(mActivity, mPresenter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_layout_second_video_list_paper, null);

        tv_course_title = view.findViewById(R.id.tv_course_title);
        recyclerview = view.findViewById(R.id.recyclerview);
        tv_course_introduce_content = view.findViewById(R.id.tv_course_introduce_content);
        tv_course_introduce_tip = view.findViewById(R.id.tv_course_introduce_tip);

        // INVISIBLE rather than GONE keeps the caption's space in the layout, so revealing it in
        // initData does not move the views around it.
        tv_course_introduce_tip.setVisibility(View.INVISIBLE);

        return view;
    }

    /**
     * The "" + prefix turns a null course name or remark into the text "null" rather than passing
     * null on.
     */
    public void initData(VideoListBean.DataBean data) {
        tv_course_title.setText("" + data.getCourseName());

        teacherIntroduceAdapter = new TeacherIntroduceAdapter(mActivity);

        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(teacherIntroduceAdapter);
        // With no teachers the list is set to GONE so it takes no space; with one or more it is
        // made visible and filled.
        if (data.getTeacherVoList() != null && data.getTeacherVoList().size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            teacherIntroduceAdapter.setNewData(data.getTeacherVoList());
        } else {
            recyclerview.setVisibility(View.GONE);
        }

        tv_course_introduce_tip.setVisibility(View.VISIBLE);
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tv_course_introduce_content.setText(Html.fromHtml("" + data.getCourseRemark(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_course_introduce_content.setText(Html.fromHtml("" + data.getCourseRemark()));
        }
    }
}
