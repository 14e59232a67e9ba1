/*
 * Base screen that subclasses extend by giving a layout id and an initialize step. onCreate sets
 * the layout, fills ARouter @Autowired fields, binds ButterKnife views, draws content under a
 * transparent status bar and runs the optional onViewCreated hook. It then registers the activity
 * with AppActivityTaskManager and only after that calls initialize. Resume and pause are passed on
 * to MobclickAgent. At most one loading dialog is held, and onDestroy dismisses it and unregisters
 * the activity.
 */
package com.telletra.common_library.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import com.telletra.common_library.utils.AppActivityTaskManager
import com.telletra.common_library.utils.LoadingDialogUtils

abstract class BaseActivity : AppCompatActivity() {
    /**
     * The one loading dialog this screen owns; getProgressDialog replaces it, and
     * dismissProgressDialog or onDestroy clears it.
     */
    private var mProgressDialog: Dialog? = null
    protected var mContext: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(getLayoutId())
        mContext = this
        ARouter.getInstance().inject(this)// 注入由@Autowired注解标记的字段
        ButterKnife.bind(this)
        setDpByVersion()
        onViewCreated()
        AppActivityTaskManager.getInstance().addActivity(mContext)
        setTitle("")
        initialize()
    }

    /**
     * 矫正状态栏与界面位置错误问题
     */
    private fun setDpByVersion() {
        // Below API 21 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            // Content is laid out behind the status bar, so layouts have to leave room for it
            // themselves.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing would outlive the destroyed window, so it is closed here.
        dismissProgressDialog()
        AppActivityTaskManager.getInstance().removeActivity(this)
    }

    /**
     * Any earlier dialog is dismissed and dropped first, so each call shows a new, already visible
     * dialog and returns it.
     */
    fun getProgressDialog(message: String): Dialog {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing)
            //如果存在就销毁
                mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(this, message, true)
        mProgressDialog!!.setCanceledOnTouchOutside(false)// 设置点击屏幕不让他消失
        mProgressDialog!!.show()
        return mProgressDialog!!
    }

    fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing)
            //如果存在就销毁
                mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    /** 布局文件资源ID */
    protected abstract fun getLayoutId():Int

    protected open fun onViewCreated() {}

    /** 初始化方法 */
    protected abstract fun initialize()
}
