/*
 * About-us screen reached through its ARouter path. It shows the back arrow, a fixed title and the
 * app version name from AppUtil, and the back arrow leaves with a slide-out animation.
 */
package com.telletra.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.telletra.common_library.base.UIActivity
import com.telletra.common_library.utils.AppUtil
import com.telletra.mine.R
import com.telletra.mine.R2

/**
 * 关于我们页面
 */
@Route(path = "/AboutUsActivity/service")
class AboutUsActivity :UIActivity(),View.OnClickListener{
    @JvmField
    @BindView(R2.id.iv_toolbar_left)
    var iv_toolbar_left: ImageView?= null//返回
    @JvmField
    @BindView(R2.id.tv_toolbar_center)
    var tv_toolbar_center:TextView?=null
    @JvmField
    @BindView(R2.id.tv_version)
    var tv_version:TextView?=null

    private var count = 0
    override fun getLayoutId(): Int {
        return R.layout.common_activity_about_us
    }

    override fun initialize() {
        // The !! calls expect each bound view to exist in common_activity_about_us.
        iv_toolbar_left!!.visibility=View.VISIBLE
        tv_toolbar_center!!.text="关于我们"
        tv_version!!.text="版本 V${AppUtil.getVersionName(this)}"
        initEventListener()
    }

    private fun initEventListener() {
        iv_toolbar_left!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks that AppUtil.isDoubleClick reports as repeats are ignored.
        if (AppUtil.isDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.iv_toolbar_left -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super.onBackPressed so the closing screen uses these animations.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }
}
