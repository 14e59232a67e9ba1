/*
 * Binds the teacher rows nested inside each course order: a round head photo, the subject, the
 * teacher name and the course hours paid for that teacher.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.custom.CircularImage;
import com.telletra.common_library.utils.ImageLoader;

/**
 * 教师列表 适配器
 */
public class CourseTeacherAdapter extends BaseQuickAdapter<CourseOrderListBean.DataBean.OrderInfoVoListBean, BaseViewHolder> {
    private Activity mActivity; //该页面的对象

    public CourseTeacherAdapter(Activity mActivity) {
        super(R.layout.common_order_list_item_teacher);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderListBean.DataBean.OrderInfoVoListBean item) {
        CircularImage ivTeacherHead = helper.getView(R.id.iv_teacher_head);
        TextView      tvSubject     = helper.getView(R.id.tv_subject);
        TextView      tvName        = helper.getView(R.id.tv_name);
        TextView      tvCourseNum   = helper.getView(R.id.tv_course_num);

        // Uses the project's own ImageLoader utility, not Universal Image Loader, and passes it
        // the Activity, the photo address, the head view and the login_header_teacher drawable;
        // appending "" turns a null photo into the string "null".
        ImageLoader.loadAll(mActivity,item.getPhoto()+"", ivTeacherHead, R.drawable.login_header_teacher);

        tvSubject.setText(item.getSubjectName() + "");
        tvName.setText(item.getTeaName() + "");
        // A null hour count shows as "null课时", since the value is joined straight into the text.
        tvCourseNum.setText(item.getPayCourseHour() + "课时");
    }


}
