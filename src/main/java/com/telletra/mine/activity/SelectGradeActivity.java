/*
 * Lets the user pick a school grade from three grids (primary, junior and senior) and saves it
 * through a presenter. initialize fills each grid from GradeUtils, highlights the stored grade and
 * wires the clicks. Picking an item in one grid records it in mGradeBean and clears the highlight
 * in the other two, so only one grid shows a choice. The save button sends mGradeBean's id and
 * name to the presenter. On a 200 reply the grade is written to shared preferences and posted on
 * EventBus, and the screen closes.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.adapter.SelectGradeAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.GradeBean;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.GradeUtils;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerSelectGradeActivityComponent;
import com.telletra.mine.contract.SelectGradeContract;
import com.telletra.mine.module.SelectGradeActivityModule;
import com.telletra.mine.presenter.SelectGradePreseneter;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this screen with ARouter under this path string.
 */
@Route(path = "/SelectGradeActivity/service")
public class SelectGradeActivity extends BaseMVPActivity<SelectGradePreseneter> implements SelectGradeContract.View, View.OnClickListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.tv_toolbar_right)
    TextView tv_toolbar_right;

    @BindView(R2.id.recyclerview_primary)
    RecyclerView recyclerview_primary;
    @BindView(R2.id.recyclerview_junior)
    RecyclerView recyclerview_junior;
    @BindView(R2.id.recyclerview_senior)
    RecyclerView recyclerview_senior;

    /**
     * The three adapters share one selection: each adapter's click listener blanks the other two
     * by setting an empty grade name.
     */
    private SelectGradeAdapter selectPrimaryGradeAdapter, selectJuniorGradeAdapter, selectSeniorGradeAdapter;

    /**
     * Set only by a grid click, so it stays null even while a stored grade is shown highlighted;
     * saving before any tap then asks the user to pick a grade.
     */
    private GradeBean mGradeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_select_grade;
    }

    @Override
    protected void initInject() {
        DaggerSelectGradeActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .selectGradeActivityModule(new SelectGradeActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("选择年级");
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText("保存");
        tv_toolbar_right.setTextColor(getResources().getColor(R.color.color_28));

        // 小学年级
        selectPrimaryGradeAdapter = new SelectGradeAdapter(this);
        // Each grid lays its grades out in rows of four.
        recyclerview_primary.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview_primary.setAdapter(selectPrimaryGradeAdapter);
        selectPrimaryGradeAdapter.setNewData(GradeUtils.getPrimaryGradeList());

        // 初中年级
        selectJuniorGradeAdapter = new SelectGradeAdapter(this);
        recyclerview_junior.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview_junior.setAdapter(selectJuniorGradeAdapter);
        selectJuniorGradeAdapter.setNewData(GradeUtils.getJuniorGradeList());

        // 高中年级
        selectSeniorGradeAdapter = new SelectGradeAdapter(this);
        recyclerview_senior.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview_senior.setAdapter(selectSeniorGradeAdapter);
        selectSeniorGradeAdapter.setNewData(GradeUtils.getSeniorGradeList());

        initGradeData();
        initEventListener();
    }

    private void initGradeData() {
        int gradeId = SpUtils.getSpGradeId();
        // The "" + turns a null stored name into the text "null".
        String gradeName = SpUtils.getSpGradeName() + "";
        // Ids 1 to 6 highlight in the primary grid, 7 to 9 in junior and 10 to 12 in senior. For
        // example, gradeId 8 marks gradeName in the junior grid, while an id such as 0 highlights
        // nothing.
        if(1 <= gradeId && gradeId <= 6) {
            selectPrimaryGradeAdapter.setSelectGradeName(gradeName);
        } else if(7 <= gradeId && gradeId <= 9) {
            selectJuniorGradeAdapter.setSelectGradeName(gradeName);
        } else if(10 <= gradeId && gradeId <= 12) {
            selectSeniorGradeAdapter.setSelectGradeName(gradeName);
        }
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);

        selectPrimaryGradeAdapter.setOnItemClickListener(new SelectGradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GradeBean gradeBean) {
                mGradeBean = gradeBean;
                selectJuniorGradeAdapter.setSelectGradeName("");
                selectSeniorGradeAdapter.setSelectGradeName("");
            }
        });
        selectJuniorGradeAdapter.setOnItemClickListener(new SelectGradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GradeBean gradeBean) {
                mGradeBean = gradeBean;
                selectPrimaryGradeAdapter.setSelectGradeName("");
                selectSeniorGradeAdapter.setSelectGradeName("");
            }
        });
        selectSeniorGradeAdapter.setOnItemClickListener(new SelectGradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GradeBean gradeBean) {
                mGradeBean = gradeBean;
                selectPrimaryGradeAdapter.setSelectGradeName("");
                selectJuniorGradeAdapter.setSelectGradeName("");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(AppUtil.isDoubleClick()) {
            return;
        }

        int viewId = view.getId();
        if(viewId == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if(viewId == R.id.tv_toolbar_right) {
            if(mGradeBean == null) {
                ToastUtils.showToast("请选择年级");
            } else {
                // The progress dialog opened here is dismissed by both result callbacks.
                getProgressDialog("加载中");
                mPresenter.setGradeMethod(mGradeBean.getGradeId(), mGradeBean.getGradeName() + "");
            }
        }
    }

    @Override
    public void setGradeMethodSuccess(BaseBean baseBean, int gradeId, String gradeName) {
        dismissProgressDialog();
        // Only code 200 saves. The id and name go into shared preferences under "gradeId" and
        // "gradeName", and a SetGrade event carries the name to EventBus subscribers. Any other
        // code toasts the server message and keeps the screen open.
        if(baseBean.getCode() == 200) {
            SharePreUtils.putPreint(this, "gradeId", gradeId);
            SharePreUtils.putPreString(this, "gradeName", gradeName + "");

            EventBus.getDefault().post(new EventUtils.SetGrade(gradeName + ""));

            // Calls the override below, so closing after a save also plays the slide-right
            // animation.
            onBackPressed();
            ToastUtils.showToast("修改成功");
        } else {
            ToastUtils.showToast(baseBean.getMsg() + "");
        }
    }

    @Override
    public void setGradeMethodFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("设置年级失败");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity finishes, which replaces the default exit transition with the
        // push-right animations.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
