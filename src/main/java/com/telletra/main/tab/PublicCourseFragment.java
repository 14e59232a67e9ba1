/*
 * Drives the public-course tab: a banner carousel, a grade picker panel that opens over the
 * content, and a ViewPager with one page per subject of the chosen school stage. Startup reads the
 * stored grade id and login token to set the grade label and viewCode, then asks the presenter for
 * grade/subject data and banner data. The presenter answers through the contract callbacks here.
 * paperList holds one PublicCoursePaper per tab, in the same order as the pager's subject list,
 * and course-data results are routed to the paper whose subject id matches. The selected state of
 * iv_tri_down doubles as the open flag of the grade panel, and EventBus events from other tabs and
 * login changes close the panel or reload data.
 */
package com.telletra.main.tab;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.common_library.adapter.PublicCourseGradeAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.common_library.base.BasePaper;
import com.telletra.common_library.bean.BannerListBean;
import com.telletra.common_library.bean.GradeAndSubjectListBean;
import com.telletra.common_library.bean.PublicCourseDataBean;
import com.telletra.common_library.custom.GlideImageLoader;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.main.R;
import com.telletra.main.R2;
import com.telletra.main.component.DaggerPublicCourseFragmentComponent;
import com.telletra.main.contract.PublicCourseContract;
import com.telletra.main.module.PublicCourseFragmentModule;
import com.telletra.main.paper.PublicCoursePaper;
import com.telletra.main.presenter.PublicCoursePreseneter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 公开课
 */
public class PublicCourseFragment extends BaseMVPFragment<PublicCoursePreseneter> implements View.OnClickListener, PublicCourseContract.View {
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    /**
     * Its selected state is the only record of whether ll_grade is expanded: the one place that
     * opens the panel sets it true, and every close sets it false before animating.
     */
    @BindView(R2.id.iv_tri_down)
    ImageView iv_tri_down;
    @BindView(R2.id.tv_grade)
    TextView tv_grade;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.ll_change_grade)
    LinearLayout ll_change_grade;
    @BindView(R2.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R2.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R2.id.recyclerview_grade)
    RecyclerView recyclerview_grade;
    @BindView(R2.id.view_pager)
    ViewPager view_pager;
    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    /**
     * Grade picker shown inside ll_grade; on confirm it supplies the chosen stage code, grade name
     * and subject list.
     */
    private PublicCourseGradeAdapter publicCourseGradeAdapter;
    /**
     * Stays null until a code-200 grade response arrives; the tab-click, login and logout handlers
     * only refetch while it is null.
     */
    private List<GradeAndSubjectListBean.DataBean> gradeListData;
    /**
     * Stays null until a code-200 banner response arrives; banner clicks index into its list by
     * carousel position, and the event handlers refetch only while it is null.
     */
    private BannerListBean.DataBean bannerListData;
    /**
     * One page per tab. MyViewPagerAdapter's constructor inserts the all-subjects page at index 0,
     * so index i here matches tab i and subject-list index i.
     */
    private List<PublicCoursePaper> paperList = new ArrayList<>();
    /**
     * Image URLs fed to the banner, rebuilt from scratch on each successful banner response.
     */
    private List<String> images = new ArrayList<>();
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Grade id read from SpUtils by initGradeData; also copied into viewCode.
     */
    private int localGradeId;
    /**
     * Stage code that decides which stage's subjects the pager shows. It comes from the stored
     * grade id (e.g. 8) or from the code confirmed in the panel (e.g. "100" parsed to 100). Values
     * 1 to 6 are treated as primary school and matched against stage "100", and 0 or below means
     * no stage is chosen.
     */
    private int viewCode = 0;//学段

    @Override
    protected int getLayoutId() {
        // Registers for the tab, grade and login events handled below; onDestroy does the matching
        // unregister.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_publiccourse;
    }

    @Override
    protected void initInject() {
        // The injection fills mPresenter; initialize checks it for null before making any request.
        DaggerPublicCourseFragmentComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .publicCourseFragmentModule(new PublicCourseFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        tv_toolbar_center.setText("公开课");
        tv_toolbar_right.setText("我的课程");

        //初始化Banner
        initBanner();

        //初始化recyclerview_grade
        publicCourseGradeAdapter = new PublicCourseGradeAdapter(mActivity);
        // Four grade cells per row in the picker panel.
        recyclerview_grade.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerview_grade.setAdapter(publicCourseGradeAdapter);

        //如果用户已登录，显示用户设置的年级；如果用户未登录，显示全部
        initGradeData();

        // Both requests start together, but only the grade callbacks dismiss the dialog, so the
        // banner reply never closes it. isInitData true makes the grade reply build the subject
        // pager rather than open the picker.
        if (mPresenter != null) {
            getProgressDialog("加载中");
            mPresenter.getGradeAndSubjectList(true);
            mPresenter.getBannerData();
        }

        //初始化事件监听器
        initEventListener();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        //修改Banner高度
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Keeps a 375:150 ratio against screen width, e.g. a 1080-pixel-wide screen gives
        // 1080*150/375 = 432 pixels of height.
        layoutParams.height = AppUtil.getScreenWidth() * 150 / 375;
        banner.setLayoutParams(layoutParams);
    }

    /**
     * Sets the grade label from the stored grade id and copies that id into viewCode. With a
     * stored token, ids 1 to 6 all show the primary-school label and 7 to 12 each show their own
     * grade; any other id leaves the label as it was. Without a token the label shows "全部" while
     * viewCode still takes the stored id, so the stored stage still steers the pager.
     */
    private void initGradeData() {
        localGradeId = SpUtils.getSpGradeId();
        viewCode = localGradeId;
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            //如果用户已经登录，显示用户设置的年级
            if (1 <= localGradeId && localGradeId <= 6) {
                //小学
                tv_grade.setText("小学");
            } else if (localGradeId == 7) {
                //初一
                tv_grade.setText("初一");
            } else if (localGradeId == 8) {
                //初二
                tv_grade.setText("初二");
            } else if (localGradeId == 9) {
                //初三
                tv_grade.setText("初三");
            } else if (localGradeId == 10) {
                //高一
                tv_grade.setText("高一");
            } else if (localGradeId == 11) {
                //高二
                tv_grade.setText("高二");
            } else if (localGradeId == 12) {
                //高三
                tv_grade.setText("高三");
            }
        } else {
            //如果用户未登录，显示全部
            tv_grade.setText("全部");
        }
    }

    /**
     * 初始化事件监听器
     */
    private void initEventListener() {
        ll_change_grade.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);
        rl_bottom.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        //设置Banner加载器
        banner.setImageLoader(new GlideImageLoader(R.drawable.default_banner_img));
        //设置Banner点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner click needs a stored token; without one it opens the login route
                // and stops.
                if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                    ARouter.getInstance().build("/LoginActivity/service").navigation();
                    return;
                }
                // position indexes the same list the image URLs were built from, so it lines up
                // with the carousel. Types other than 1 and 2 do nothing.
                if (bannerListData != null && bannerListData.getList() != null && bannerListData.getList().size() > 0) {
                    if (bannerListData.getList().get(position).getType() == 1) {
                        //如果banner类型是1，则代表banner类型是老师，跳转老师详情
                        ARouter.getInstance().build("/TeacherDetailActivity/service").withString("teacherId", "" + bannerListData.getList().get(position).getDimensionId()).navigation();
                    } else if (bannerListData.getList().get(position).getType() == 2) {
                        //如果banner类型是2，则代表banner类型是公开课，跳转公开课详情
                        ARouter.getInstance().build("/PublicCourseDetailActivity/service").withString("courseImage", "" + bannerListData.getList().get(position).getImageUrl()).withString("courseId", "" + bannerListData.getList().get(position).getDimensionId()).navigation();
                    }
                }
            }
        });
        //设置viewPager翻页监听
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page loads its data when selected, so paperList must stay in tab order for
                // position to reach the right paper.
                if (paperList != null && paperList.size() > 0) {
                    paperList.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are ignored before any branch runs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.ll_change_grade) {//切换年级按钮
            // When the panel is open, the same button closes it. When it is closed, the button
            // does not open it directly: it refetches grades with isInitData false, and
            // getGradeAndSubjectListSuccess opens the panel once the list arrives.
            if (iv_tri_down.isSelected()) {
                iv_tri_down.setSelected(false);
                AppUtil.rotateUp(iv_tri_down);
                AppUtil.animateClose(ll_grade);
            } else {
                if (mPresenter != null) {
                    getProgressDialog("加载中");
                    mPresenter.getGradeAndSubjectList(false);
                }
            }

        } else if (i == R.id.tv_toolbar_right) {//我的课程
            if (iv_tri_down.isSelected()) {
                iv_tri_down.setSelected(false);
                AppUtil.rotateUp(iv_tri_down);
                AppUtil.animateClose(ll_grade);
            }
            // My courses needs a stored token; without one the login route opens instead, after
            // the panel has been closed.
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/MyCourseActivity/service").navigation();
            }

        } else if (i == R.id.rl_bottom) {//布局底部
            // Tapping the area below the panel, or cancel, only closes it; viewCode and the label
            // stay unchanged.
            if (iv_tri_down.isSelected()) {
                iv_tri_down.setSelected(false);
                AppUtil.rotateUp(iv_tri_down);
                AppUtil.animateClose(ll_grade);
            }
        } else if (i == R.id.tv_cancel) {//取消
            if (iv_tri_down.isSelected()) {
                iv_tri_down.setSelected(false);
                AppUtil.rotateUp(iv_tri_down);
                AppUtil.animateClose(ll_grade);
            }

        } else if (i == R.id.tv_confirm) {//确定
            if (publicCourseGradeAdapter != null) {
                // The adapter's code string is parsed to an int. For stage "100", viewCode becomes
                // 100, which later counts as above 6.
                viewCode = Integer.parseInt(publicCourseGradeAdapter.getViewCode());
                tv_grade.setText("" + publicCourseGradeAdapter.getGradeName());
                iv_tri_down.setSelected(false);
                AppUtil.rotateUp(iv_tri_down);
                AppUtil.animateClose(ll_grade);

                // Pages for the old stage are dropped first. The loop must run before the adapter
                // is built, because its constructor then puts the all-subjects page at index 0,
                // ahead of these.
                paperList.clear();
                //遍历选择的学段的科目生成公开课list
                for (int i1 = 0; i1 < publicCourseGradeAdapter.getSubjectVoList().size(); i1++) {
                    PublicCoursePaper paper = new PublicCoursePaper(mActivity, mPresenter, publicCourseGradeAdapter.getViewCode(), publicCourseGradeAdapter.getSubjectVoList().get(i1).getSubjectId());
                    paperList.add(paper);
                }

                // The constructor also inserts a "全部" entry into the given subject list itself,
                // which makes the tab count one more than the subject count.
                myViewPagerAdapter = new MyViewPagerAdapter(publicCourseGradeAdapter.getSubjectVoList());
                view_pager.setAdapter(myViewPagerAdapter);
                slidingTabLayout.setViewPager(view_pager);
                view_pager.setCurrentItem(0);
                slidingTabLayout.setCurrentTab(0);

                // Tab 0 is the all-subjects tab. Paper 0 is loaded directly here rather than
                // through the page-change listener.
                slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);//加粗
                paperList.get(0).initData();
            }
        }
    }

    @Override
    public void getGradeAndSubjectListSuccess(GradeAndSubjectListBean gradeAndSubjectListBean, boolean isInitData) {
        // A dialog is shown before every grade request, so it is closed first on any outcome.
        dismissProgressDialog();
        if (gradeAndSubjectListBean.getCode() == 200) {
            // Stored even when the list is empty, so a code-200 reply with no grades still stops
            // later refetches by the event handlers.
            gradeListData = gradeAndSubjectListBean.getData();
            if (gradeAndSubjectListBean.getData() != null && gradeAndSubjectListBean.getData().size() > 0) {
                // true builds the subject pager for the current viewCode; false fills and opens
                // the grade picker.
                if (isInitData) {
                    // This check looks only at the first stage's subjects: if that stage has none,
                    // a toast is shown and no pager is built.
                    if (gradeAndSubjectListBean.getData().get(0).getSubjectVoList() != null && gradeAndSubjectListBean.getData().get(0).getSubjectVoList().size() > 0) {

                        // If no stage matches viewCode, the loop finishes with paperList empty
                        // and the first stage is shown below instead.
                        paperList.clear();
                        // With viewCode 0 or below the search is skipped, and the first stage is
                        // shown below.
                        if (viewCode > 0) {
                            //说明之前已经选择过学段，展示之前选择过的学段的数据
                            for (int i = 0; i < gradeAndSubjectListBean.getData().size(); i++) {
                                // Above 6 the code is compared as text, e.g. viewCode 9 matches
                                // stage "9"; viewCode 1 to 6 all match stage "100".
                                if (viewCode > 6) {
                                    //当前学段编码大于6，说明viewCode不为100
                                    if (("" + viewCode).equals(gradeAndSubjectListBean.getData().get(i).getViewCode())) {
                                        //取出该学段下的科目
                                        for (int i1 = 0; i1 < gradeAndSubjectListBean.getData().get(i).getSubjectVoList().size(); i1++) {
                                            PublicCoursePaper paper = new PublicCoursePaper(mActivity, mPresenter, gradeAndSubjectListBean.getData().get(i).getViewCode(), gradeAndSubjectListBean.getData().get(i).getSubjectVoList().get(i1).getSubjectId());
                                            paperList.add(paper);
                                        }
                                        myViewPagerAdapter = new MyViewPagerAdapter(gradeAndSubjectListBean.getData().get(i).getSubjectVoList());
                                        view_pager.setAdapter(myViewPagerAdapter);
                                        slidingTabLayout.setViewPager(view_pager);
                                        view_pager.setCurrentItem(0);
                                        slidingTabLayout.setCurrentTab(0);

                                        slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);//加粗
                                        paperList.get(0).initData();

                                        // Returning here keeps the first-stage fallback below from
                                        // rebuilding the pager.
                                        return;
                                    }
                                } else {
                                    //当前学段编码不大于6，说明是小学，对应的学段编码为100
                                    if ("100".equals(gradeAndSubjectListBean.getData().get(i).getViewCode())) {
                                        //取出该学段下的科目
                                        for (int i1 = 0; i1 < gradeAndSubjectListBean.getData().get(i).getSubjectVoList().size(); i1++) {
                                            PublicCoursePaper paper = new PublicCoursePaper(mActivity, mPresenter, gradeAndSubjectListBean.getData().get(i).getViewCode(), gradeAndSubjectListBean.getData().get(i).getSubjectVoList().get(i1).getSubjectId());
                                            paperList.add(paper);
                                        }
                                        myViewPagerAdapter = new MyViewPagerAdapter(gradeAndSubjectListBean.getData().get(i).getSubjectVoList());
                                        view_pager.setAdapter(myViewPagerAdapter);
                                        slidingTabLayout.setViewPager(view_pager);
                                        view_pager.setCurrentItem(0);
                                        slidingTabLayout.setCurrentTab(0);

                                        slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);//加粗
                                        paperList.get(0).initData();

                                        return;
                                    }
                                }
                            }
                        }
                        if (paperList.isEmpty()) {
                            //说明没有初始化数据，默认展示列表中第一个学段的科目数据
                            //取出该学段下的科目
                            for (int i = 0; i < gradeAndSubjectListBean.getData().get(0).getSubjectVoList().size(); i++) {
                                PublicCoursePaper paper = new PublicCoursePaper(mActivity, mPresenter, gradeAndSubjectListBean.getData().get(0).getViewCode(), gradeAndSubjectListBean.getData().get(0).getSubjectVoList().get(i).getSubjectId());
                                paperList.add(paper);
                            }
                            // The all-subjects page made by the constructor takes its stage code
                            // from the field viewCode, not from this first stage. For example,
                            // viewCode 0 gives it code "0" while the subject pages use the first
                            // stage's code.
                            myViewPagerAdapter = new MyViewPagerAdapter(gradeAndSubjectListBean.getData().get(0).getSubjectVoList());
                            view_pager.setAdapter(myViewPagerAdapter);
                            slidingTabLayout.setViewPager(view_pager);
                            view_pager.setCurrentItem(0);
                            slidingTabLayout.setCurrentTab(0);

                            slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);//加粗
                            paperList.get(0).initData();
                        }
                    } else {
                        ToastUtils.showToast("当前年级下暂无科目数据");
                    }
                } else {
                    // Builds a synthetic "全部" stage with code "0" from the first stage's subjects
                    // and puts it ahead of the server stages, so the picker lists it first.
                    GradeAndSubjectListBean.DataBean dataBean = new GradeAndSubjectListBean.DataBean();
                    dataBean.setName("全部");
                    dataBean.setViewCode("0");
                    dataBean.setSubjectVoList(gradeAndSubjectListBean.getData().get(0).getSubjectVoList());
                    gradeAndSubjectListBean.getData().add(0, dataBean);
                    publicCourseGradeAdapter.setNewData(gradeAndSubjectListBean.getData());
                    /**
                     * 初始化adapter里的信息
                     */
                    if (viewCode > 0) {
                        //说明有过对年级的选择，遍历gradeListData去判断！！！
                        for (int i = 0; i < gradeAndSubjectListBean.getData().size(); i++) {
                            // Same mapping as the pager branch: above 6 by exact code, 1 to 6 to
                            // "100". setCurrentPosition is called for each matching index.
                            if (viewCode > 6) {
                                //当前学段编码大于6，说明viewCode不为100
                                if (("" + viewCode).equals(gradeAndSubjectListBean.getData().get(i).getViewCode())) {
                                    //当bean == gradeList.get(i)的时候，取出bean存放到adapter里去，adapter区分选中
                                    publicCourseGradeAdapter.setCurrentPosition(i);
                                }
                            } else {
                                //当前学段编码不大于6，说明是小学，对应的学段编码为100
                                if ("100".equals(gradeAndSubjectListBean.getData().get(i).getViewCode())) {
                                    //当bean == gradeList.get(i)的时候，取出bean存放到adapter里去，adapter区分选中
                                    publicCourseGradeAdapter.setCurrentPosition(i);
                                }
                            }
                        }
                    } else {
                        //当前年级是0，说明在学段列表里找默认定位，找到则传参，没找到拉倒
                        for (int i = 0; i < gradeAndSubjectListBean.getData().size(); i++) {
                            // With viewCode 0 this matches the synthetic "全部" stage at index 0; a
                            // negative code matches nothing, and no position is set.
                            if (("" + viewCode).equals(gradeAndSubjectListBean.getData().get(i).getViewCode())) {
                                //当bean == gradeList.get(i)的时候，取出bean存放到adapter里去，adapter区分选中
                                publicCourseGradeAdapter.setCurrentPosition(i);
                            }
                        }
                    }

                    //旋转三角箭头并展开年级选择面板
                    iv_tri_down.setSelected(true);
                    // Marking the arrow selected before animating is what lets the next
                    // ll_change_grade tap close the panel.
                    AppUtil.rotateDown(iv_tri_down);
                    AppUtil.animateOpen(ll_grade);
                }
            } else {
                // A code-200 reply with no stages shows a toast and builds neither the pager nor
                // the picker.
                ToastUtils.showToast("暂无年级数据");
            }
        } else {
            // Non-200 replies show the server message; gradeListData is left as it was, so the
            // event handlers may refetch.
            ToastUtils.showToast("" + gradeAndSubjectListBean.getMsg());
        }
    }

    @Override
    public void getGradeAndSubjectListFailed() {
        // No state changes on failure, so after a failed first load gradeListData stays null and
        // the next public-course tab click retries.
        dismissProgressDialog();
        ToastUtils.showToast("获取数据失败");
    }

    @Override
    public void getBannerDataSuccess(BannerListBean bannerListBean) {
        // Only code 200 stores the data. bannerListData is set even when its list is empty, which
        // hides the carousel but stops later refetches.
        if (bannerListBean.getCode() == 200) {
            bannerListData = bannerListBean.getData();
            if (bannerListBean.getData() != null && bannerListBean.getData().getList() != null && bannerListBean.getData().getList().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                // URLs are cleared and re-added in list order, so carousel position i maps to list
                // item i for clicks. A null URL becomes the text "null" through the concatenation.
                images.clear();
                for (int i = 0; i < bannerListBean.getData().getList().size(); i++) {
                    images.add("" + bannerListBean.getData().getList().get(i).getImageUrl());
                }
                banner.setImages(images);
                banner.start();
            } else {
                // INVISIBLE rather than GONE keeps the banner's computed height in the layout.
                banner.setVisibility(View.INVISIBLE);
                ToastUtils.showToast("暂无轮播数据");
            }
        } else {
            ToastUtils.showToast("" + bannerListBean.getMsg());
        }
    }

    @Override
    public void getBannerDataFailed() {
        // Banner requests show no dialog, so there is nothing to dismiss here.
        ToastUtils.showToast("获取轮播数据失败");
    }

    @Override
    public void getPublicCourseDataSuccess(PublicCourseDataBean publicCourseDataBean, int page, String subjectId) {
        // Results arrive on the fragment and go to the first paper whose subject id matches; id
        // "0" reaches the all-subjects page. A subjectId that matches no current paper, e.g. after
        // paperList was rebuilt for another stage, is dropped.
        if (paperList != null && paperList.size() > 0) {
            for (int i = 0; i < paperList.size(); i++) {
                if (("" + subjectId).equals(paperList.get(i).getSubjectId())) {
                    paperList.get(i).getPublicCourseDataSuccess(publicCourseDataBean, page);
                    return;
                }
            }
        }
    }

    @Override
    public void getPublicCourseDataFailed(int page, String subjectId) {
        // Failures use the same subject-id routing as successes, passing only the page number on.
        if (paperList != null && paperList.size() > 0) {
            for (int i = 0; i < paperList.size(); i++) {
                if (("" + subjectId).equals(paperList.get(i).getSubjectId())) {
                    paperList.get(i).getPublicCourseDataFailed(page);
                    return;
                }
            }
        }
    }

    /**
     * Pages are not inflated here: each tab's view is the rootView of the PublicCoursePaper at the
     * same index in paperList.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private List<GradeAndSubjectListBean.DataBean.SubjectVoListBean> subjectVoList;
        private BasePaper mBasePaper;
        private View mView;

        /**
         * Must be built after paperList holds the subject pages. It prepends a "全部" subject with
         * id "0" to the given list and a matching paper to paperList, keeping both in step. The
         * new paper's stage code is "100" for viewCode 1 to 6 and viewCode as text otherwise, e.g.
         * 100 stays "100" and 9 gives "9".
         */
        public MyViewPagerAdapter(List<GradeAndSubjectListBean.DataBean.SubjectVoListBean> subjectVoList) {
            this.subjectVoList = subjectVoList;
            GradeAndSubjectListBean.DataBean.SubjectVoListBean subjectVoListBean = new GradeAndSubjectListBean.DataBean.SubjectVoListBean();
            subjectVoListBean.setSubjectId("0");
            subjectVoListBean.setSubjectName("全部");
            subjectVoList.add(0, subjectVoListBean);

            PublicCoursePaper paper = new PublicCoursePaper(mActivity, mPresenter, (1 <= viewCode && viewCode <= 6) ? "100" : "" + viewCode, "0");
            paperList.add(0, paper);
        }

        @Override
        public int getCount() {
            // One more than the server's subject count, because of the prepended entry.
            return subjectVoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key is the view itself, so an identity comparison is enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "" + subjectVoList.get(position).getSubjectName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // mBasePaper and mView only hold the most recently created page; the returned view is
            // the key later passed back to destroyItem.
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }

    }

    /**
     * 点击首页tab
     *
     * @param clickTabHome
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTabHome(EventUtils.ClickTabHome clickTabHome) {
        // Switching to the home tab closes an open grade panel without changing the selection.
        if (iv_tri_down.isSelected()) {
            iv_tri_down.setSelected(false);
            AppUtil.rotateUp(iv_tri_down);
            AppUtil.animateClose(ll_grade);
        }
    }

    /**
     * 点击排课tab
     *
     * @param clickTabScheduler
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTabScheduler(EventUtils.ClickTabScheduler clickTabScheduler) {
        // Switching to the scheduling tab closes an open grade panel in the same way.
        if (iv_tri_down.isSelected()) {
            iv_tri_down.setSelected(false);
            AppUtil.rotateUp(iv_tri_down);
            AppUtil.animateClose(ll_grade);
        }
    }

    /**
     * 点击我的tab
     *
     * @param clickTabMine
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTabMine(EventUtils.ClickTabMine clickTabMine) {
        // Switching to the mine tab closes an open grade panel in the same way.
        if (iv_tri_down.isSelected()) {
            iv_tri_down.setSelected(false);
            AppUtil.rotateUp(iv_tri_down);
            AppUtil.animateClose(ll_grade);
        }
    }

    /**
     * 点击公开课tab
     *
     * @param clickTabPublicCourse
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickTabPublicCourse(EventUtils.ClickTabPublicCourse clickTabPublicCourse) {
        // Fetches only what has not yet loaded successfully, e.g. after a failed or non-200 first
        // request.
        if (gradeListData == null) {
            getProgressDialog("加载中");
            mPresenter.getGradeAndSubjectList(true);
        }
        if (bannerListData == null) {
            mPresenter.getBannerData();
        }
    }

    /**
     * 设置年级
     *
     * @param setGrade
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGrade(EventUtils.SetGrade setGrade) {
        // Unlike login and logout, a grade change always refetches, so the pager is rebuilt for
        // the newly stored grade.
        initGradeData();
        if (mPresenter != null) {
            getProgressDialog("加载中");
            mPresenter.getGradeAndSubjectList(true);
        }
    }

    /**
     * 登录成功
     *
     * @param loginSuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventUtils.LoginSuccess loginSuccess) {
        // Refreshes the label and viewCode for the new login state but keeps the current pager if
        // grades have already loaded.
        initGradeData();
        if (gradeListData == null) {
            getProgressDialog("加载中");
            mPresenter.getGradeAndSubjectList(true);
        }
        if (bannerListData == null) {
            mPresenter.getBannerData();
        }
    }

    /**
     * 退出登录
     *
     * @param logoutSuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutSuccess(EventUtils.LogoutSuccess logoutSuccess) {
        // Same as login: the label switches to "全部" when the token is gone, and data is refetched
        // only if it never loaded.
        initGradeData();
        if (gradeListData == null) {
            getProgressDialog("加载中");
            mPresenter.getGradeAndSubjectList(true);
        }
        if (bannerListData == null) {
            mPresenter.getBannerData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in getLayoutId, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
