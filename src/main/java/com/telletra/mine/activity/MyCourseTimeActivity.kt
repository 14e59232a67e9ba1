/*
 * Course-time list screen whose data comes from a presenter built by Dagger in initInject.
 * initialize sets up the toolbar, shows the refresh spinner, attaches the adapter and asks the
 * presenter for the list. The presenter answers through getMyCourseTimeListSuccess or
 * getMyCourseTimeListFailed, which stop the spinner and then either fill the list or show an empty
 * or error view. Pulling down, or tapping reload on the error view, requests the list again, and
 * the right toolbar text opens the refund screen by route.
 */
package com.telletra.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telletra.common_library.adapter.MyCourseTimeAdapter
import com.telletra.common_library.base.BaseApplication
import com.telletra.common_library.base.BaseMVPActivity
import com.telletra.common_library.bean.MyCourseTimeBean
import com.telletra.common_library.custom.ErrorView
import com.telletra.common_library.utils.AppUtil
import com.telletra.common_library.utils.ToastUtils
import com.telletra.mine.R
import com.telletra.mine.R2
import com.telletra.mine.component.DaggerMyCourseTimeActivityComponent
import com.telletra.mine.contract.MyCourseTimeContract
import com.telletra.mine.module.MyCourseTimeActivityModule
import com.telletra.mine.presenter.MyCourseTimePreseneter

/**
 * 我的课时
 */
@Route(path = "/MyCourseTimeActivity/service")
class MyCourseTimeActivity : BaseMVPActivity<MyCourseTimePreseneter>(), MyCourseTimeContract.View, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    @JvmField
    @BindView(R2.id.swipeRefreshLayout)
    var swipeRefreshLayout: SwipeRefreshLayout?=null
    @JvmField
    @BindView(R2.id.recyclerView)
    var recyclerView:RecyclerView?=null
    @JvmField
    @BindView(R2.id.iv_toolbar_left)
    var iv_toolbar_left: ImageView?= null//返回

    @JvmField
    @BindView(R2.id.tv_toolbar_center)
    var tv_toolbar_center: TextView?=null
    @JvmField
    @BindView(R2.id.tv_toolbar_right)
    var tv_toolbar_right: TextView?=null
    /**
     * Created in initialize; the response callbacks use it with !!, so they rely on initialize
     * having run.
     */
    private var mMyCourseTimeAdapter:MyCourseTimeAdapter?=null

    override fun getLayoutId(): Int {
        return R.layout.common_activity_my_course_time
    }

    override fun initInject() {
        // Builds the screen's component from the app-wide component plus a module holding this
        // view, and inject fills mPresenter.
        DaggerMyCourseTimeActivityComponent
            .builder()
            .appComponent(BaseApplication.getAppComponent())
            .myCourseTimeActivityModule(MyCourseTimeActivityModule(this))
            .build()
            .inject(this)
    }

    override fun initialize() {
        iv_toolbar_left!!.visibility=View.VISIBLE
        tv_toolbar_center!!.text="我的课时"

        tv_toolbar_right!!.text="退费课时"
        tv_toolbar_right!!.visibility=View.VISIBLE
        tv_toolbar_right!!.setTextColor(resources.getColor(R.color.color_3))

        swipeRefreshLayout!!.setColorSchemeResources(R.color.main_color)
        // The first load is not started by a pull gesture, so the spinner is turned on by hand;
        // both response callbacks turn it off.
        swipeRefreshLayout!!.isRefreshing = true
        swipeRefreshLayout!!.setOnRefreshListener(this)
        mMyCourseTimeAdapter= MyCourseTimeAdapter(this)
        recyclerView!!.layoutManager=LinearLayoutManager(this)
        recyclerView!!.adapter=mMyCourseTimeAdapter
        //数据全部加载完毕，不显示点击加载更多
        mMyCourseTimeAdapter!!.enableLoadMoreEndClick(false)
        // With no presenter injected, no request is made.
        mPresenter?.getMyCourseTimeList()
        initEventListener()
    }

    private fun initEventListener() {
        iv_toolbar_left!!.setOnClickListener(this)
        tv_toolbar_right!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (AppUtil.isDoubleClick()) {
            return
        }
        when (v!!.id) {
            R.id.iv_toolbar_left -> {
                onBackPressed()
            }
            R.id.tv_toolbar_right -> {
                ARouter.getInstance()
                    .build("/RefundCourseActivity/service")
                    .navigation()
            }
        }
    }



    /**
     * Code 200 with a non-empty list replaces the rows. Code 200 with a null or empty list clears
     * them and shows the empty layout. Any other code only toasts msg and keeps the current rows.
     * For example, code 200 with zero items shows the empty view.
     */
    override fun getMyCourseTimeListSuccess(myCourseTimeBean: MyCourseTimeBean?) {
        if (null != swipeRefreshLayout)if (swipeRefreshLayout!!.isRefreshing)
            swipeRefreshLayout!!.isRefreshing = false

        if (mMyCourseTimeAdapter!=null)
            // If the adapter reports loading, swiping is enabled again.
            if(mMyCourseTimeAdapter!!.isLoading){
                swipeRefreshLayout!!.isEnabled = true
            }
        if (myCourseTimeBean!!.code==200){
            if (myCourseTimeBean.data!=null&&myCourseTimeBean.data!!.size>0){
                mMyCourseTimeAdapter!!.setNewData(myCourseTimeBean.data)
            }else{
                mMyCourseTimeAdapter!!.setNewData(null)
                mMyCourseTimeAdapter!!.setEmptyView(R.layout.common_layout_empty_view,recyclerView)
            }
        }else{
            ToastUtils.showToast(""+myCourseTimeBean.msg)
        }
    }

    override fun getMyCourseTimeListFailed() {
        // Failure clears the list and replaces it with an error view whose reload button calls
        // refresh.
        mMyCourseTimeAdapter!!.loadMoreFail()
        swipeRefreshLayout!!.isEnabled = true
        swipeRefreshLayout!!.isRefreshing = false
        mMyCourseTimeAdapter!!.setNewData(null)
        mMyCourseTimeAdapter!!.setEmptyView(ErrorView.getInstance().getErrorView(recyclerView!!, object : ErrorView.OnReloadClickListener {
            override fun onReloadClick() {
                refresh()
            }
        }))

    }

    override fun onRefresh() {
        mPresenter?.getMyCourseTimeList()
        // Load-more is switched off while the list is being reloaded.
        mMyCourseTimeAdapter!!.setEnableLoadMore(false)
    }
    /**
     * Used by the error view's reload, which has no pull gesture, so it shows the spinner itself
     * before requesting.
     */
    private fun refresh() {
        swipeRefreshLayout!!.isRefreshing = true
        mPresenter!!.getMyCourseTimeList()
        mMyCourseTimeAdapter!!.setEnableLoadMore(false)
    }

}
