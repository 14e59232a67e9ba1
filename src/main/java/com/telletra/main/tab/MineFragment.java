/*
 * Shows the account tab: the signed-in user's avatar and name, plus rows that either open other
 * screens or start presenter requests. Whether a session exists is decided on each use by whether
 * SpUtils.getSpToken is empty, and with no token eight of the eleven clickable views route to the
 * login screen instead. Presenter results come back through the MineContract.View callbacks. Each
 * callback closes the loading dialog opened before its request, then caches user data, offers a
 * phone call or offers an app update. EventBus events refresh the header and drive the download
 * progress dialog, so the fragment stays registered from getLayoutId until onDestroy.
 */
package com.telletra.main.tab;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.common_library.bean.CustomerServiceBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.bean.UserInfoBean;
import com.telletra.common_library.custom.CircularImage;
import com.telletra.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.telletra.common_library.service.UpdateService;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ImageLoader;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.main.R;
import com.telletra.main.R2;
import com.telletra.main.component.DaggerMineFragmentComponent;
import com.telletra.main.contract.MineContract;
import com.telletra.main.module.MineFragmentModule;
import com.telletra.main.presenter.MinePreseneter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <br> ClassName:   MineFragment
 * <br> Description: 我的页面
 * <br>
 * <br>
 */
public class MineFragment extends BaseMVPFragment<MinePreseneter> implements
        MineContract.View, View.OnClickListener {

    /**
     * MineFragment_ViewBinding assigns these views through ButterKnife. They are null before
     * binding and again after unbind, so they may only be touched while the layout is bound.
     */
    @BindView(R2.id.circular_image_head_img)
    CircularImage circular_image_head_img;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.rl_feedback)
    RelativeLayout rl_feedback;
    @BindView(R2.id.rl_course_order)
    RelativeLayout rl_course_order;
    @BindView(R2.id.rl_course_show)
    RelativeLayout rl_course_show;
    @BindView(R2.id.rl_edit_data)
    RelativeLayout rl_edit_data;
    @BindView(R2.id.rl_check_update)
    RelativeLayout rl_check_update;
    @BindView(R2.id.rl_about_us)
    RelativeLayout rl_about_us;
    @BindView(R2.id.rl_exit)
    RelativeLayout rl_exit;
    @BindView(R2.id.rl_contact_adviser)
    RelativeLayout rl_contact_adviser;
    @BindView(R2.id.rl_my_course_time)
    RelativeLayout rl_my_course_time;

    /**
     * Created in initialize and used later, without a null check, by the call and update dialogs
     * to ask for permissions when their confirm button is pressed.
     */
    private RxPermissions rxPermissions;
    // 更新地址
    private String updateurl;
    // 应用名
    private String appname;

    // 版本名
    private String versionName;

    /**
     * Dialogs are kept in fields so that click handlers and setProgress can dismiss them after
     * show has returned. Each field is overwritten by a new instance whenever its dialog is shown
     * again.
     */
    private NiceDialog mUpdateTipDialog;
    private NiceDialog mShowProgressDialog;

    /**
     * These are the progress dialog's views, captured in its convertView. They stay null until
     * that dialog has been built, which is why setProgress and showUpdateFail check them before
     * use.
     */
    private NumberProgressBar pb_progressbar;
    private TextView tv_percent;
    private TextView tv_tip;


    @Override
    protected int getLayoutId() {
        // Registering here pairs with the unregister in onDestroy, keeping the @Subscribe methods
        // below receiving events for the life of the fragment.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_mine;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component and a module tied to
        // mActivity, then injects this fragment. MineFragment_MembersInjector is what hands the
        // fragment its MinePreseneter, which is used as mPresenter throughout.
        DaggerMineFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .mineFragmentModule(new MineFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(mActivity);
        // The avatar is read from the value cached by getUserInfoSuccess, so the last stored photo
        // shows before any new request returns.
        String avatar = SharePreUtils.getsPreString(mActivity, "avatar", "");
        ImageLoader.loadAllNoPlaceHolder(BaseApplication.getInstance().getApplicationContext(), "" + avatar, circular_image_head_img, R.drawable.login_header_student);
        // An empty token means logged out: the name view shows the login prompt and the exit row
        // is hidden. Otherwise the stored user name is shown and fresh user info is requested
        // behind a loading dialog, which the user info callbacks close.
        if (TextUtils.isEmpty(SpUtils.getSpToken())) {
            tv_name.setText("登录");
            rl_exit.setVisibility(View.GONE);
        } else {
            tv_name.setText("" + SpUtils.getSpUserName());
            rl_exit.setVisibility(View.VISIBLE);
            getProgressDialog("加载中");
            mPresenter.getUserInfo();
        }
        // Listeners are attached once here, and every one of them routes to onClick below.
        initEventListener();
    }

    private void initEventListener() {
        rl_exit.setOnClickListener(this);
        rl_course_order.setOnClickListener(this);
        rl_course_show.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        circular_image_head_img.setOnClickListener(this);
        rl_edit_data.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        rl_about_us.setOnClickListener(this);
        rl_check_update.setOnClickListener(this);
        rl_contact_adviser.setOnClickListener(this);
        rl_my_course_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtil.isDoubleClick reports as repeated are dropped before any routing, so a
        // screen or request is not started twice from one burst of taps.
        if (AppUtil.isDoubleClick()) return;
        int id = v.getId();
        // Each branch compares the view id. Rows that need an account check the token first and
        // open the login route when it is empty; the about-us and update-check rows work without
        // one.
        if (id == R.id.rl_exit) {
            showSafeExitDialog("确认退出当前账号？");
        } else if (id == R.id.rl_course_order) {
            //我的课程预约
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/CourseOrderActivity/service").navigation();
            }
        } else if (id == R.id.rl_course_show) {
            //课程展播
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/CourseShowActivity/service").navigation();
            }
        } else if (id == R.id.tv_name) {
            // The name and avatar act only as a login shortcut; when a token exists, tapping them
            // does nothing.
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            }
        } else if (id == R.id.circular_image_head_img) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            }
        } else if (id == R.id.rl_edit_data) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/EditDataActivity/service").navigation();
            }
        } else if (id == R.id.rl_feedback) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/FeedBackActivity/service").navigation();
            }
        } else if (id == R.id.rl_about_us) {
            ARouter.getInstance().build("/AboutUsActivity/service").navigation();
        } else if (id == R.id.rl_check_update) {
            // 检查更新
            if (mPresenter != null) {
                getProgressDialog("加载中");
                mPresenter.checkUpdate();
            }
        } else if (id == R.id.rl_contact_adviser) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                // 获取我对接的学管电话
                getProgressDialog("加载中");
                // The loading dialog opened just before this call is closed by either
                // getCustomerServiceInfoSuccess or getCustomerServiceInfoFailed.
                mPresenter.getCustomerServiceInfo();
            }
        } else if (id == R.id.rl_my_course_time) {
            //我的课时
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/MyCourseTimeActivity/service").navigation();
            }
        }
    }

    /**
     * 判断更新成功
     */
    @Override
    public void checkUpdateSuccess(UpdateVersionBean updateVersionBean) {
        dismissProgressDialog();
        // Nothing further happens unless the response code is 200 and data is present. The loading
        // dialog has already been closed above, so in that case the check ends with no message.
        if (updateVersionBean.getCode() == 200 && updateVersionBean.getData() != null) {
            try {
                // Any exception from reading the local version or parsing the server code is
                // caught and only printed, so the user sees neither a dialog nor a toast.
                int versionCode = AppUtil.getLocalVersion(mActivity);

                // A non-numeric server code skips the comparison entirely, again with no message
                // shown.
                if (AppUtil.isNumeric(updateVersionBean.getData().getCode())) {
                    int newCode = Integer.parseInt(updateVersionBean.getData().getCode());
                    // 更新应用名字
                    appname = getResources().getString(R.string.app_main_name);
                    // 更新地址
                    updateurl = updateVersionBean.getData().getAddress();
                    // 版本名
                    versionName = updateVersionBean.getData().getName();

                    // The three fields are filled before the dialog appears because the update
                    // dialog's confirm handler later puts them into the UpdateService intent.
                    // Example: with local version 5, a server code of "6" offers the update if an
                    // address exists, while "5" or lower shows the up-to-date toast.
                    if (versionCode < newCode) {
                        if (!TextUtils.isEmpty(updateurl)) {
                            showUpdateDialog("" + updateVersionBean.getData().getDescribe());
                        } else {
                            ToastUtils.showToast("更新应用地址出错");
                        }
                    } else {
                        ToastUtils.showToast("当前已是最新版本");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断更新失败
     */
    @Override
    public void checkUpdateFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("检查更新失败");
    }

    /**
     * 获取学管信息成功
     */
    @Override
    public void getCustomerServiceInfoSuccess(CustomerServiceBean customerServiceBean) {
        dismissProgressDialog();
        // Checks run from the outside in. A non-200 code shows the server msg, missing data and an
        // empty phone each get their own toast, and only a non-empty phone opens the call dialog.
        if (customerServiceBean.getCode() == 200) {
            if (customerServiceBean.getData() != null) {
                if (!TextUtils.isEmpty(customerServiceBean.getData().getUserPhone())) {
                    showCallPhoneDialog("" + customerServiceBean.getData().getUserPhone());
                } else {
                    ToastUtils.showToast("课程顾问联系方式为空");
                }
            } else {
                ToastUtils.showToast("暂无课程顾问数据");
            }
        } else {
            ToastUtils.showToast("" + customerServiceBean.getMsg());
        }
    }

    /**
     * 获取学管信息失败
     */
    @Override
    public void getCustomerServiceInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取客服信息失败");
    }

    /**
     * 获取用户信息成功
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        dismissProgressDialog();
        if (userInfoBean.getCode() == 200) {
            // Only a 200 response with data changes anything. Values are cached under the keys
            // avatar, provinceId, provinceName, cityId, cityName, gradeId, gradeName and
            // user_name; initialize and onLoginSuccess read the avatar key back. Prefixing with ""
            // turns each value into a String, and a null value is stored as the text null.
            if (userInfoBean.getData() != null) {
                // 存储头像
                SharePreUtils.putPreString(mActivity, "avatar", "" + userInfoBean.getData().getPhoto());
                // 存储省份id
                SharePreUtils.putPreint(mActivity, "provinceId", userInfoBean.getData().getProvinceId());
                // 存储省份
                SharePreUtils.putPreString(mActivity, "provinceName", "" + userInfoBean.getData().getProvince());
                // 存储城市id
                SharePreUtils.putPreint(mActivity, "cityId", userInfoBean.getData().getCityId());
                // 存储城市
                SharePreUtils.putPreString(mActivity, "cityName", "" + userInfoBean.getData().getCity());
                // 存储机构id
                SharePreUtils.putPreint(mActivity, "gradeId", userInfoBean.getData().getGradeInstId());
                // 存储机构
                SharePreUtils.putPreString(mActivity, "gradeName", "" + userInfoBean.getData().getGradeInstName());
                // 存储用户名字
                SharePreUtils.putPreString(mActivity, "user_name", "" + userInfoBean.getData().getStuName());

                // The header is also refreshed straight from the response, so it no longer shows
                // what initialize read from storage.
                tv_name.setText("" + userInfoBean.getData().getStuName());
                ImageLoader.loadAllNoPlaceHolder(BaseApplication.getInstance().getApplicationContext(), "" + userInfoBean.getData().getPhoto(), circular_image_head_img, R.drawable.login_header_student);
            }
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * 获取用户信息失败
     */
    @Override
    public void getUserInfoFailed() {
        // On failure only the loading dialog is closed; the header keeps whatever initialize or an
        // earlier event last set.
        dismissProgressDialog();
    }

    /**
     * 接收通知修改头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAvatar(EventUtils.SetAvatar event) {
        // EventBus delivers this on the main thread, so the image view can be updated directly.
        ImageLoader.loadAllNoPlaceHolder(BaseApplication.getInstance().getApplicationContext(), "" + event.getAvatar(), circular_image_head_img, R.drawable.login_header_student);
    }

    /**
     * 接收通知修改姓名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetName(EventUtils.SetName event) {
        tv_name.setText("" + event.getName());
    }

    /**
     * 接收登录成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventUtils.LoginSuccess event) {
        // Rebuilds the header the same way initialize does, from the stored avatar, token and user
        // name. Unlike initialize, it does not request user info from the presenter.
        String avatar = SharePreUtils.getsPreString(mActivity, "avatar", "");
        ImageLoader.loadAllNoPlaceHolder(BaseApplication.getInstance().getApplicationContext(), "" + avatar, circular_image_head_img, R.drawable.login_header_student);
        if (TextUtils.isEmpty(SpUtils.getSpToken())) {
            tv_name.setText("登录");
            rl_exit.setVisibility(View.GONE);
        } else {
            tv_name.setText(SpUtils.getSpUserName());
            rl_exit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 接收点击我的页面通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickTabMine(EventUtils.ClickTabMine event) {
        // Fetches user info again each time the tab is selected while logged in, behind a loading
        // dialog that the user info callbacks close.
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            getProgressDialog("加载中");
            mPresenter.getUserInfo();
        }
    }

    /**
     * 安全退出应用
     */
    public void showSafeExitDialog(final String tip) {
        //  弹出提示
        CancelAndConfirmPopup reportPopup = new CancelAndConfirmPopup(mActivity);
        // The tip text and both button handlers are set inside onInitPopup, where the popup's own
        // findViewById looks up its views.
        reportPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                TextView tv_tip_content = (TextView) reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText("" + tip);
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
                        // The token is checked again at confirm time. When one is present, stored
                        // session data is cleared, the login route is opened and the host activity
                        // is finished, with overridePendingTransition called before and after
                        // finish to set the slide animations.
                        if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                            ToastUtils.showToast("尚未登录！");
                        } else {
                            SpUtils.clearSpData(mActivity);
                            ToastUtils.showToast("用户已退出");
                            ARouter.getInstance().build("/LoginActivity/service").navigation();
                            mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            mActivity.finish();
                            mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        }
                    }
                });
            }
        });
        // Back presses and outside touches are disabled, so only the two buttons can close the
        // popup.
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
    }

    /**
     * 显示拨打电话弹窗
     */
    public void showCallPhoneDialog(final String phoneNum) {
        //  弹出提示
        CancelAndConfirmPopup reportPopup = new CancelAndConfirmPopup(mActivity);
        reportPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                TextView tv_tip_title = (TextView) reportPopup.findViewById(R.id.tv_tip_title);
                TextView tv_tip_content = (TextView) reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_title.setText("拨打");
                tv_tip_content.setText("" + phoneNum);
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

                        // 拨打电话
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The permission is asked for only after confirm is tapped. If it
                                // is granted, the number goes to AppUtil.callPhone; otherwise a
                                // toast asks the user to enable it and nothing is dialed.
                                if (aBoolean) {
                                    AppUtil.callPhone(mActivity, phoneNum);
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });
                    }
                });
            }
        });
        // Shown with the same settings as the exit popup, so again only its buttons close it.
        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
    }

    /**
     * 显示更新中心
     */
    public void showUpdateDialog(final String describe) {
        // A new NiceDialog is created on every call and stored in mUpdateTipDialog, so the click
        // handlers below dismiss the instance currently on screen.
        mUpdateTipDialog = NiceDialog.init();
        mUpdateTipDialog.setLayoutId(R.layout.common_layout_normal_update_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_buy_success = (TextView) holder.getView(R.id.tv_buy_success);
                        LinearLayout ll_soft_update = (LinearLayout) holder.getView(R.id.ll_soft_update);
                        RelativeLayout rl_hard_update = (RelativeLayout) holder.getView(R.id.rl_hard_update);

                        tv_buy_success.setText("" + describe);
                        // Only the soft-update section is made visible, so this method never shows
                        // the layout's hard-update part.
                        ll_soft_update.setVisibility(View.VISIBLE);
                        rl_hard_update.setVisibility(View.GONE);

                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateTipDialog.dismiss();
                                // Storage permission is requested only after the tip dialog has
                                // closed.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean isSave) throws Exception {
                                                // When permission is granted, UpdateService is
                                                // started with appname, updateurl and versionName as
                                                // set by the last checkUpdateSuccess. The progress
                                                // dialog is then opened to receive the events that
                                                // follow.
                                                if (isSave) {
                                                    Intent intent = new Intent(mActivity,
                                                            UpdateService.class);

                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                    intent.putExtra("appname",
                                                            appname);

                                                    intent.putExtra("appurl",
                                                            updateurl);

                                                    intent.putExtra(
                                                            "versionName",
                                                            versionName);

                                                    mActivity.startService(intent);

                                                    showProgressDialog();
                                                } else {

                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    // On refusal the same tip dialog is built and shown
                                                    // again, so the prompt returns until the user grants
                                                    // the permission or presses cancel.
                                                    showUpdateDialog(describe);
                                                }
                                            }

                                        });

                            }
                        });

                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateTipDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // Each call builds a fresh dialog whose convertView overwrites the three view fields, so
        // later updates go to the newest progress dialog.
        mShowProgressDialog = NiceDialog.init();
        mShowProgressDialog.setLayoutId(R.layout.common_layout_progress_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        pb_progressbar = (NumberProgressBar) holder.getView(R.id.pb_progressbar);
                        tv_percent = (TextView) holder.getView(R.id.tv_percent);
                        tv_tip = (TextView) holder.getView(R.id.tv_tip);
                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * 设置进度条
     */
    public void setProgress(long downSize, long allSize, String percent) {
        if (pb_progressbar != null) {
            // The percentage is computed in long arithmetic before the int cast. For example,
            // downSize 512 of allSize 1024 gives 51200 / 1024 = 50.
            pb_progressbar.setProgress((int) (downSize * 100 / allSize));
        }
        // Integer division truncates, so 1023 of 1024 still gives 99 and the dialog closes only
        // once downSize reaches allSize. The text shown is the percent string passed in, not this
        // computed value.
        if ((int) (downSize * 100 / allSize) == 100) {
            if (mShowProgressDialog != null) {
                mShowProgressDialog.dismiss();
            }
        }
        if (tv_percent != null) {
            tv_percent.setText(percent);
        }
    }

    /**
     * 下载失败
     */
    public void showUpdateFail(final String message) {
        // Posting to the UI thread lets callers on any thread use this method. The message
        // replaces the tip text only when the progress dialog's views exist.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_tip != null) {
                    tv_tip.setText(message);
                }
            }
        });
    }

    /**
     * 进度条
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSettingUpdate(EventUtils.onClickSettingUpdate event) {
        // Progress events arrive on the main thread and are passed unchanged to setProgress.
        setProgress(event.getDownSize(), event.getAllSize(), event.getPercent());
    }

    /**
     * 下载失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUpdateMessage(EventUtils.onShowUpdateMessage event) {
        // Failure messages go to the progress dialog's tip line through showUpdateFail.
        showUpdateFail(event.getMessage());
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed fragment or keeping a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
