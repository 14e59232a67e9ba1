/*
 * Trial-lesson booking screen: the user picks a grade, then a subject for that grade, then
 * submits. Tapping the grade or subject row asks the presenter for a list, and its success
 * callback stores the list and opens a bottom-sheet wheel whose confirm button writes the chosen
 * id and name into fields. Confirming a grade clears any chosen subject. Submit checks both ids
 * against -1 before sending them with their names, and a code-200 reply closes this screen and
 * opens the success screen by route path.
 */
package com.telletra.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.snackbar.Snackbar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.common_library.adapter.GradeAdapter;
import com.telletra.common_library.adapter.SubjectAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.GradeListBean;
import com.telletra.common_library.bean.SaveStudentMoveBean;
import com.telletra.common_library.bean.SubjectListBean;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.home.R;
import com.telletra.home.R2;
import com.telletra.home.component.DaggerTestCourseReservationActivityComponent;
import com.telletra.home.contract.TestCourseReservationContract;
import com.telletra.home.module.TestCourseReservationActivityModule;
import com.telletra.home.presenter.TestCourseReservationPreseneter;

import java.util.List;

/**
 * 试听课预约
 */
@Route(path = "/TestCourseReservationActivity/service")
public class TestCourseReservationActivity extends BaseMVPActivity<TestCourseReservationPreseneter>
        implements TestCourseReservationContract.View, View.OnClickListener {

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.rl_submit)
    RelativeLayout rl_submit;
    //年级选项
    @BindView(R2.id.rl_grade)
    RelativeLayout rl_grade;
    @BindView(R2.id.tv_grade)
    TextView tv_grade;
    //科目选择
    @BindView(R2.id.rl_subject)
    RelativeLayout rl_subject;
    @BindView(R2.id.tv_subject)
    TextView tv_subject;

    //获取到的年级数据
    private List<GradeListBean.DataBean> gradeListData;
    //获取到的科目数据
    private List<SubjectListBean.DataBean> subjectListData;


    /**
     * Kept as fields so the cancel and confirm listeners can dismiss them; each opening of a
     * picker replaces them with a new instance.
     */
    private NiceDialog mGradeDiglog;
    private NiceDialog mSubjectDiglog;
    private NiceDialog mDistrictDiglog;

    /**
     * Captured in convertView so that confirm can read the current index from the same wheel.
     */
    private WheelView gradeWheelView;
    private WheelView subjectWheelView;

    /**
     * -1 means nothing is chosen yet; onClick checks this before loading subjects or submitting.
     */
    private int gradeId = -1;
    private int subjectId = -1;

    /**
     * Names sent with the ids on submit; they stay empty until a picker is confirmed.
     */
    private String gradeValue = "";
    private String subjectValue = "";



    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_test_course_reservation;
    }

    @Override
    protected void initInject() {
        DaggerTestCourseReservationActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .testCourseReservationActivityModule(new TestCourseReservationActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        //页面文字显示
        tv_toolbar_center.setText("试听课预约");
        iv_toolbar_left.setVisibility(View.VISIBLE);
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_subject.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_toolbar_left) {
            onBackPressed();

        } else if (i == R.id.rl_grade) {
            // Grades are fetched once and cached, so later taps reopen the picker from
            // gradeListData without a request.
            if (gradeListData != null && gradeListData.size() > 0) {
                initGradeDialog(gradeListData);

            } else {
                // Shows a progress dialog that each presenter callback below dismisses, on success
                // and on failure.
                getProgressDialog("加载中");
                mPresenter.getGrade();
            }

        } else if (i == R.id.rl_subject) {
            // Subjects depend on the grade, so they are requested only after one is chosen. Unlike
            // grades, they are fetched again on every tap because the grade may have changed.
            if (gradeId == -1) {
                Snackbar.make(v, "请先选择年级", Snackbar.LENGTH_SHORT).show();
            } else {
                getProgressDialog("加载中");
                // The id becomes a string through concatenation, e.g. 3 turns into "3".
                mPresenter.getSubject(gradeId + "");
            }

        }  else if (i == R.id.rl_submit) {
            // The grade is checked first, so when both ids are -1 only the grade prompt shows.
            if (gradeId == -1) {
                Snackbar.make(v, "请选择年级", Snackbar.LENGTH_SHORT).show();
            } else if (subjectId == -1) {
                Snackbar.make(v, "请选择预约科目", Snackbar.LENGTH_SHORT).show();
            } else {
                getProgressDialog("加载中");
                // Sends both ids as strings together with their names and a fixed trailing string.
                mPresenter.saveStudentMove(gradeId + "", gradeValue, subjectId + "", subjectValue, "安卓");
            }
        }
    }


    /**
     * 选择年级
     *
     * @param gradeListData
     */
    private void initGradeDialog(List<GradeListBean.DataBean> gradeListData) {
        // Builds a new dialog on each call; its layout supplies the wheel (id_grade) and the
        // cancel and confirm buttons.
        mGradeDiglog = NiceDialog.init();
        mGradeDiglog.setLayoutId(R.layout.common_layout_choose_grade_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        gradeWheelView = holder.getView(R.id.id_grade);
                        // Non-cyclic and starting at index 0, so confirming without scrolling
                        // picks the first grade.
                        gradeWheelView.setCyclic(false);
                        gradeWheelView.setAdapter(new GradeAdapter(gradeListData));
                        gradeWheelView.setCurrentItem(0);
                        // Empty on purpose of flow: the selection is read only at confirm time
                        // through getCurrentItem.
                        gradeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mGradeDiglog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // All three reads use the wheel's current index, e.g. index 2
                                // takes the name and gradeId of the third entry.
                                tv_grade.setText("" + gradeListData.get(gradeWheelView.getCurrentItem()).getName());
                                gradeId = gradeListData.get(gradeWheelView.getCurrentItem()).getGradeId();
                                gradeValue = gradeListData.get(gradeWheelView.getCurrentItem()).getName() + "";

                                //年级选择时，清空科目数据
                                tv_subject.setText("请选择预约科目");
                                // Puts back the grey placeholder and resets subjectId and
                                // subjectValue, so submit asks for a new subject for the new
                                // grade.
                                tv_subject.setTextColor(getResources().getColor(R.color.color_CB));
                                subjectId = -1;
                                subjectValue = "";
                                mGradeDiglog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }


    /**
     * 选择科目
     *
     * @param subjectListData
     */
    private void initSubjectDialog(List<SubjectListBean.DataBean> subjectListData) {
        mSubjectDiglog = NiceDialog.init();
        // Reuses the grade picker layout, including its wheel id id_grade, with a SubjectAdapter
        // instead.
        mSubjectDiglog.setLayoutId(R.layout.common_layout_choose_grade_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        subjectWheelView = holder.getView(R.id.id_grade);
                        subjectWheelView.setCyclic(false);
                        subjectWheelView.setAdapter(new SubjectAdapter(subjectListData));
                        subjectWheelView.setCurrentItem(0);
                        subjectWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSubjectDiglog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tv_subject.setText("" + subjectListData.get(subjectWheelView.getCurrentItem()).getSubjectName());
                                // Switches from the placeholder colour set when a grade is
                                // confirmed to the colour for a chosen value.
                                tv_subject.setTextColor(getResources().getColor(R.color.color_28));
                                subjectId = subjectListData.get(subjectWheelView.getCurrentItem()).getSubjectId();
                                subjectValue = subjectListData.get(subjectWheelView.getCurrentItem()).getSubjectName() +"";

                                mSubjectDiglog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }





    /**
     * ----------------------- 接口回调 --------------------
     */

    //获取年级
    @Override
    public void getGradeSuccess(GradeListBean bean) {
        // Dismissed before anything else so the progress dialog closes on every outcome.
        dismissProgressDialog();
        // Code 200 is success; any other code shows the server's msg, and the "" + prefix turns a
        // null msg into "null".
        if (bean.getCode() == 200) {
            gradeListData = bean.getData();
            // For an empty or null list a toast appears instead of an empty wheel, and the cache
            // stays unusable, so the next tap requests again.
            if (gradeListData != null && gradeListData.size() > 0) {
                initGradeDialog(gradeListData);

            } else {
                ToastUtils.showToast(  "暂无年级数据");
            }

        } else {
            ToastUtils.showToast("" + bean.getMsg());
        }
    }
    @Override
    public void getGradeFailed() {
        dismissProgressDialog();
        ToastUtils.showToast(  "获取年级数据失败");
    }

    //根据年级id获取科目
    @Override
    public void getSubjectSuccess(SubjectListBean bean) {
        dismissProgressDialog();
        if (bean.getCode() == 200) {
            // Overwritten on each reply, so it holds the subjects of the most recently requested
            // grade.
            subjectListData = bean.getData();
            if (subjectListData != null && subjectListData.size() > 0) {
                initSubjectDialog(subjectListData);

            } else {
                ToastUtils.showToast(  "暂无科目数据");
            }

        } else {
            ToastUtils.showToast("" + bean.getMsg());
        }
    }
    @Override
    public void getSubjectFailed() {
        dismissProgressDialog();
        ToastUtils.showToast(  "获取科目数据失败");
    }

    //试听课预约
    @Override
    public void saveStudentMoveSuccess(SaveStudentMoveBean bean) {
        dismissProgressDialog();
        if (bean.getCode() == 200) {
            // Finishing before navigating means going back from the success screen skips this
            // form.
            finish();
            ARouter.getInstance().build("/ReservationSuccessActivity/service").navigation();
        } else {
            ToastUtils.showToast("" + bean.getMsg());
        }
    }
    @Override
    public void saveStudentMoveFailed() {
        dismissProgressDialog();
        ToastUtils.showToast(  "预约失败");
    }
}
