/*
 * Shows one teacher's profile and a paged two-column grid of their courses, and lets the user
 * phone the teacher. initialize wires the views, then asks the presenter for the teacher info and
 * course page 1. The TeacherDetailContract.View callbacks fill the header and the adapter.
 * Pull-to-refresh, load-more, the reload button and the failure path all share the page field.
 * While refresh or load-more is in flight the other is switched off, and the list callbacks switch
 * it back on.
 */
package com.telletra.publiccourse.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.adapter.PublicCourseAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.ContactTeacherBean;
import com.telletra.common_library.bean.CourseBean;
import com.telletra.common_library.bean.TeacherDetailListBean;
import com.telletra.common_library.bean.TeacherInfoBean;
import com.telletra.common_library.custom.CircularImage;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.custom.SpaceItemDecoration;
import com.telletra.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ImageLoader;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.publiccourse.R;
import com.telletra.publiccourse.component.DaggerTeacherDetailActivityComponent;
import com.telletra.publiccourse.contract.TeacherDetailContract;
import com.telletra.publiccourse.module.TeacherDetailActivityModule;
import com.telletra.publiccourse.presenter.TeacherDetailPreseneter;

import io.reactivex.functions.Consumer;

/**
 * 老师详情页面
 */
@Route(path = "/TeacherDetailActivity/service")
public class TeacherDetailActivity extends BaseMVPActivity<TeacherDetailPreseneter> implements TeacherDetailContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;                                          //返回
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;                                   //教师名字
    @BindView(R.id.tv_intro_content)
    TextView tv_intro_content;                                  //简介内容
    @BindView(R.id.circular_image_head_img)
    CircularImage circular_image_head_img;                      //老师头像
    @BindView(R.id.rl_contact_teacher)
    RelativeLayout rl_contact_teacher;                          //联系老师
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;                      //刷新
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;                                  //课程
    @BindView(R.id.cv1)
    CardView cv1;

    private PublicCourseAdapter publicCourseAdapter;            //课程适配器
    /**
     * Grid span count, also passed to SpaceItemDecoration so the spacing matches the columns.
     */
    final int column = 2;                                       //列数
    /**
     * Page last requested: incremented before a load-more request, reset to 1 for the first page,
     * and rolled back by one on failure.
     */
    private int page = 1;                                       //分页
    /**
     * Filled from the intent extra by the ARouter injector; when it is null, the "+ ''" at each
     * call site turns it into "null".
     */
    String teacherId;                                           //老师id
    /**
     * Stays null until teacher info arrives; the contact click checks it before dialing.
     */
    private TeacherInfoBean.DataBean teacherInfoData;           //教师信息
    private RxPermissions rxPermissions;                        //动态获取权限

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_teacher_detail;
    }

    @Override
    protected void initInject() {
        DaggerTeacherDetailActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .teacherDetailActivityModule(new TeacherDetailActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(this);
        // Hidden until a successful info response with data makes it visible, so the user cannot
        // contact an unknown teacher.
        rl_contact_teacher.setVisibility(View.GONE);
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        publicCourseAdapter = new PublicCourseAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, column));
        recyclerview.setAdapter(publicCourseAdapter);
        int space = AppUtil.dp2px(this, 10);                         //上下左右间隔
        recyclerview.addItemDecoration(new SpaceItemDecoration(space, column));
        // Binds load-more to this RecyclerView, so onLoadMoreRequested fires when the list nears
        // its end.
        publicCourseAdapter.setOnLoadMoreListener(this, recyclerview);
        if (mPresenter != null) {
            // Only getTeacherInfoSuccess and getTeacherInfoFailed dismiss this dialog; the list
            // request does not.
            getProgressDialog("加载中");
            mPresenter.getTeacherInfo(teacherId + "", SpUtils.getUserId() + "");
            page = 1;
            mPresenter.getTeacherDetailList(page, teacherId + "");
        }
        initEventListener();
    }

    private void initEventListener() {
        iv_back.setOnClickListener(this);                   //返回
        rl_contact_teacher.setOnClickListener(this);        //联系老师
        //条目点击
        publicCourseAdapter.setOnItemClickListener(new PublicCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CourseBean item) {
                // Opens the course detail with image and id as strings; a null getter value
                // reaches the detail screen as "null".
                ARouter.getInstance().build("/PublicCourseDetailActivity/service")
                        .withString("courseImage", item.getCourseImage() + "")
                        .withString("courseId", item.getId() + "")
                        .navigation();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so that one tap cannot start two contact requests or two
        // dialogs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:          //返回
                onBackPressed();
                break;
            case R.id.rl_contact_teacher:   //联系老师
                // The contact is reported even when no phone number is known; the contact
                // callbacks below ignore the result.
                mPresenter.contactTeacher(teacherId + "", SpUtils.getUserId() + "", "1");
                if (teacherInfoData != null && !TextUtils.isEmpty(teacherInfoData.getTeaPhone())) {
                    showCallPhoneDialog(teacherInfoData.getTeaPhone() + "");
                } else {
                    ToastUtils.showToast("暂无老师联系方式");
                }
                break;
        }
    }

    /**
     * Builds a confirm dialog with phoneNum as its content. Cancel only closes it. Confirm closes
     * it, then asks for CALL_PHONE and dials through AppUtil.callPhone only if the permission is
     * granted; otherwise it shows a toast.
     */
    public void showCallPhoneDialog(String phoneNum) {
        CancelAndConfirmPopup cancelAndConfirmPopup = new CancelAndConfirmPopup(this);
        cancelAndConfirmPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                TextView tv_tip_title = reportPopup.findViewById(R.id.tv_tip_title);
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);

                tv_tip_title.setText("拨打");
                tv_tip_content.setText(phoneNum + "");
                reportPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
                reportPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        //动态申请拨打电话权限
                        rxPermissions
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            AppUtil.callPhone(TeacherDetailActivity.this, phoneNum);
                                        } else {
                                            ToastUtils.showToast("开启权限后才能使用");
                                        }
                                    }
                                });
                    }
                });
            }
        });
        // Back press and outside touches are disabled, so only the two buttons can close the
        // dialog.
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(cancelAndConfirmPopup)
                .show();
    }

    @Override
    public void getTeacherInfoSuccess(TeacherInfoBean teacherInfoBean) {
        dismissProgressDialog();
        // Stored before the code check, so the contact click may use data from a response whose
        // code is not 200.
        teacherInfoData = teacherInfoBean.getData();
        if (teacherInfoBean.getCode() == 200) {
            // Code 200 with null data hides the avatar and the card, and the contact button stays
            // hidden.
            if (teacherInfoBean.getData() != null) {
                rl_contact_teacher.setVisibility(View.VISIBLE);
                circular_image_head_img.setVisibility(View.VISIBLE);
                cv1.setVisibility(View.VISIBLE);
                ImageLoader.loadAllNoPlaceHolder(this, teacherInfoBean.getData().getPhoto() + "", circular_image_head_img, com.telletra.common_library.R.drawable.default_teacher_header);     //老师头像
                tv_teacher_name.setText(teacherInfoBean.getData().getTeaName() + "");
                tv_intro_content.setText(teacherInfoBean.getData().getNote() + "");
            } else {
                rl_contact_teacher.setVisibility(View.GONE);
                circular_image_head_img.setVisibility(View.INVISIBLE);
                cv1.setVisibility(View.INVISIBLE);
            }
        } else {
            ToastUtils.showToast(teacherInfoBean.getMsg() + "");
        }
    }

    @Override
    public void getTeacherInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取教师信息失败");
    }

    @Override
    public void contactTeacherSuccess(ContactTeacherBean contactTeacherBean) {

    }

    @Override
    public void contactTeacherFailed() {

    }

    /**
     * Applies one course page. For example, a refresh returning 10 courses replaces the list,
     * while load-more page 3 returning 10 courses appends them. An empty result ends load-more
     * and, on page 1, shows the empty layout. A code other than 200 on page 2 or later goes
     * through getTeacherDetailListFailed so the page counter rolls back.
     */
    @Override
    public void getTeacherDetailListSuccess(TeacherDetailListBean teacherDetailListBean, int page) {
        // A refresh finished, so load-more, which onRefresh turned off, is allowed again.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            publicCourseAdapter.setEnableLoadMore(true);
        }
        // A load-more finished, so swipe refresh, which onLoadMoreRequested disabled, is enabled
        // again.
        if (publicCourseAdapter != null && publicCourseAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        if (teacherDetailListBean.getCode() == 200) {
            if (teacherDetailListBean.getData() != null && teacherDetailListBean.getData().getList() != null && teacherDetailListBean.getData().getList().size() > 0) {
                if (page == 1) {
                    publicCourseAdapter.setNewData(teacherDetailListBean.getData().getList());
                } else {
                    publicCourseAdapter.addData(teacherDetailListBean.getData().getList());
                }
                publicCourseAdapter.loadMoreComplete();
                // Stops load-more when the items do not fill the screen, so a short first page
                // does not trigger an immediate request for page 2.
                publicCourseAdapter.disableLoadMoreIfNotFullPage();
            } else {
                publicCourseAdapter.loadMoreEnd();
                if (page == 1) {
                    publicCourseAdapter.setNewData(null);
                    publicCourseAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            if (page > 1) {
                getTeacherDetailListFailed(page);
            }
            ToastUtils.showToast(teacherDetailListBean.getMsg() + "");
        }
    }

    /**
     * The parameter page is the failed request's page; this.page is the shared counter. For
     * example, if load-more page 3 fails, the counter goes back to 2, so the next scroll requests
     * page 3 again. A failed page 1 drops the counter to 0 and shows an error view whose reload
     * calls refresh, which sets it back to 1.
     */
    @Override
    public void getTeacherDetailListFailed(int page) {
        this.page--;
        publicCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (page == 1) {
            publicCourseAdapter.setNewData(null);
            publicCourseAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getTeacherDetailList(page, teacherId + "");
        }
        // Stops load-more from firing during the refresh; getTeacherDetailListSuccess turns it
        // back on when the spinner was showing.
        publicCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (mPresenter != null) {
            mPresenter.getTeacherDetailList(page, teacherId + "");
        }
        // Blocks pull-to-refresh until this page's success or failure callback enables it again,
        // so page 1 and page N never load at once.
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * Used by the error view's reload button, which is not a swipe gesture, so it shows the
     * spinner itself before requesting page 1.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getTeacherDetailList(page, teacherId + "");
        publicCourseAdapter.setEnableLoadMore(false);
    }

}
