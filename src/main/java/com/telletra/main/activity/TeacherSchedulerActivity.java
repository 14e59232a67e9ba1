/*
 * Shows a teacher's paged schedule in a pull-to-refresh list with load-more, and tapping an item
 * asks the presenter for that course's state, which opens a tip popup or routes to a live-play
 * screen. The presenter is injected in initInject, and its results come back through the
 * contract's success and failure callbacks, which update the adapter and the shared page counter.
 * On start and on each new intent it also checks for an app update. Accepting the update starts
 * UpdateService, whose progress and failure events arrive over EventBus and drive a progress
 * dialog. The toolbar's right button logs out after confirmation, and back must be pressed twice
 * within two seconds to close the screen.
 */
package com.telletra.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.adapter.TeacherSchedulerAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.CourseStateBean;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.telletra.common_library.custom.popupwindow.TipPopup;
import com.telletra.common_library.service.UpdateService;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.main.R;
import com.telletra.main.R2;
import com.telletra.main.component.DaggerTeacherSchedulerActivityComponent;
import com.telletra.main.contract.TeacherSchedulerContract;
import com.telletra.main.module.TeacherSchedulerActivityModule;
import com.telletra.main.presenter.TeacherSchedulerPreseneter;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师课表页面
 */
@Route(path = "/TeacherSchedulerActivity/service")
public class TeacherSchedulerActivity extends BaseMVPActivity<TeacherSchedulerPreseneter> implements
        TeacherSchedulerContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initialize and used by the refresh, load-more and result callbacks, so those
     * callbacks assume initialize has already run.
     */
    private TeacherSchedulerAdapter mTeacherSchedulerAdapter;

    //请求页数
    private int page = 1;

    /**
     * Asks for WRITE_EXTERNAL_STORAGE before either update button starts the download service.
     */
    private RxPermissions rxPermissions;
    /**
     * Set from the server in checkUpdateSuccess and read in showUpdateDialog. Only the value 1
     * selects the hard-update layout.
     */
    private int force = 0;//是否强制更新：是-1，否-0

    //版本更新标识
    private String appname;
    /**
     * Set, along with appname and versionName, only when the server's version code is numeric. All
     * three are passed to UpdateService as intent extras.
     */
    private String updateurl;
    private String versionName;

    //版本更新提示dialog
    public static NiceDialog mUpdateTipDialog;
    //更新进度dialog
    private NiceDialog mShowProgressDialog;
    //下载进度
    private NumberProgressBar pb_progressbar;
    /**
     * Filled in when the progress dialog's views are converted, and null before that, which is why
     * setProgress and showUpdateFail check them.
     */
    private TextView tv_percent, tv_tip;

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.common_activity_teacher_scheduler;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application component plus a module wrapping this view,
        // then injects; that injection is what sets mPresenter.
        DaggerTeacherSchedulerActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .teacherSchedulerActivityModule(new TeacherSchedulerActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Constructed here, on the activity, before any update dialog can request permissions
        // through it.
        rxPermissions = new RxPermissions(this);
        iv_toolbar_left.setVisibility(View.GONE);
        tv_toolbar_center.setText("课表");

        tv_toolbar_right.setText("退出登录");
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setTextColor(getResources().getColor(R.color.color_3));

        //下啦刷新
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Starts the spinner so the first page load looks like a refresh.
        // getTeacherSchedulerDataSuccess only stops it and re-enables load-more when it finds it
        // still spinning.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        mTeacherSchedulerAdapter = new TeacherSchedulerAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mTeacherSchedulerAdapter);
        //加载更多
        mTeacherSchedulerAdapter.setOnLoadMoreListener(this, recyclerview);

        // The update check and the first page request both run at start-up, and both are skipped
        // if injection left no presenter.
        if (mPresenter != null)
            mPresenter.checkUpdate();

        if (mPresenter != null) {
            // Page 1 makes the success handler replace the list rather than append to it.
            page = 1;
            mPresenter.getTeacherSchedulerData(page);
        }

        initEventListener();
    }

    /**
     * 初始化监听事件
     */
    private void initEventListener() {
        tv_toolbar_right.setOnClickListener(this);
        //item点击监听
        mTeacherSchedulerAdapter.setOnItemClickListener(new TeacherSchedulerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TeacherSchedulerBean.DataBean.ListBean itemData) {
                // The loading dialog opened here is closed by both getCourseStateSuccess and
                // getCourseStateFailed. The numeric id is sent as a string by concatenating it
                // onto an empty string.
                getProgressDialog("加载中");
                mPresenter.getCourseState("" + itemData.getSchedulingInfoNo());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ignores rapid repeat taps so only one exit popup opens.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_toolbar_right) {
            showSafeExitDialog("确认退出当前账号？");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Repeats the update check when the activity is brought back with a new intent; the
        // schedule list is not reloaded.
        super.onNewIntent(intent);
        if (mPresenter != null)
            mPresenter.checkUpdate();
    }

    /**
     * The page argument is the page that was requested, not the field. For example, an empty
     * page-1 result clears the list and shows the empty layout, while an empty page-3 result only
     * ends load-more and keeps the rows already shown.
     */
    @Override
    public void getTeacherSchedulerDataSuccess(TeacherSchedulerBean bean, int page) {
        // Ends a pull or start-up refresh and turns load-more back on, since onRefresh and refresh
        // turn it off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mTeacherSchedulerAdapter.setEnableLoadMore(true);
        }
        // Turns pull-to-refresh back on after a load-more, because onLoadMoreRequested disables it
        // while that request is running.
        if (mTeacherSchedulerAdapter != null && mTeacherSchedulerAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // Any code other than 200 shows the server message and fails a pending load-more; the
        // list is left as it was.
        if (bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                if (page == 1) {
                    mTeacherSchedulerAdapter.setNewData(bean.getData().getList());
                } else {
                    mTeacherSchedulerAdapter.addData(bean.getData().getList());
                }
                // Marks this load as finished so the adapter can ask for the next page the next
                // time the list end is reached.
                mTeacherSchedulerAdapter.loadMoreComplete();
            } else {
                // An empty or missing list means there are no further pages, so the adapter stops
                // asking for more.
                mTeacherSchedulerAdapter.loadMoreEnd();
                if (page == 1) {
                    mTeacherSchedulerAdapter.setNewData(null);
                    mTeacherSchedulerAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            // Only load-more pages go through the failure handler, which rolls back the page
            // counter and marks the load as failed.
            if (page > 1) {
                getTeacherSchedulerDataFailed(page);
            }
            ToastUtils.showToast("" + bean.getMsg());
        }
    }

    /**
     * Undoes the increment made in onLoadMoreRequested so the next load-more retries the same
     * page. For example, if page 3 fails, the field goes back to 2, and the next request asks for
     * 3 again. The page argument decides whether the list is swapped for an error view whose
     * reload runs refresh().
     */
    @Override
    public void getTeacherSchedulerDataFailed(int page) {
        this.page--;
        mTeacherSchedulerAdapter.loadMoreFail();
        //加载失败
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (page == 1) {
            mTeacherSchedulerAdapter.setNewData(null);
            mTeacherSchedulerAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }

    @Override
    public void getCourseStateSuccess(CourseStateBean bean) {
        dismissProgressDialog();
        if (bean.getData() != null) {
            // Flow 1, 2 and 3 each show a tip popup, and 4 opens the live-play screen. Any other
            // value, or missing data, shows a toast.
            if (bean.getData().getFlow() == 1) {
                initTipDialog("直播未开始");
            } else if (bean.getData().getFlow() == 2) {
                initTipDialog("课程已结束");
            } else if (bean.getData().getFlow() == 3) {
                initTipDialog("课程已取消");
            } else if (bean.getData().getFlow() == 4) {
                // Passes the room id and panel to the routed screen as strings, converted by
                // concatenating them onto an empty string.
                ARouter.getInstance().build("/ZhiBoX5PlayActivity/service")
                        .withString("roomId", "" + bean.getData().getRoomId())
                        .withString("roomPanel", "" + bean.getData().getRoomPanel())
                        .navigation();
            } else {
                ToastUtils.showToast("课程状态不存在");
            }
        } else {
            ToastUtils.showToast("课程状态数据为空");
        }
    }

    @Override
    public void getCourseStateFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取课程状态数据失败");
    }

    /**
     * 下啦刷新回调
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1 and disables load-more so a load-more cannot
        // run alongside it. The success handler enables it again.
        page = 1;
        if (mPresenter != null)
            mPresenter.getTeacherSchedulerData(page);
        mTeacherSchedulerAdapter.setEnableLoadMore(false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request, and getTeacherSchedulerDataFailed steps it
        // back. Swipe refresh is disabled until a result arrives so a refresh cannot reset the
        // page during the load.
        ++page;
        if (mPresenter != null)
            mPresenter.getTeacherSchedulerData(page);
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * Used by the error view's reload button. Unlike onRefresh, it starts the spinner itself
     * because no swipe gesture started it.
     */
    private void refresh() {
        //获取最新数据 开始自动刷新
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getTeacherSchedulerData(page);
        mTeacherSchedulerAdapter.setEnableLoadMore(false);
    }

    /**
     * 动态配置安全退出dialog
     */
    public void showSafeExitDialog(final String tip) {
        // The popup's views are wired in its init listener. Cancel only closes it, and confirm
        // closes it and then logs out.
        final CancelAndConfirmPopup popup = new CancelAndConfirmPopup(this);
        popup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                ((TextView) (reportPopup.findViewById(R.id.tv_tip_content))).setText("" + tip);
                reportPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportPopup.dismiss();
                    }
                });
                reportPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportPopup.dismiss();
                        // With no stored token, confirm shows a toast and stops, leaving stored
                        // data and the screen as they are.
                        if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                            ToastUtils.showToast("尚未登录！");
                            return;
                        }
                        // Clears stored data, routes to login and finishes this screen, with a
                        // transition override around the finish.
                        SpUtils.clearSpData(TeacherSchedulerActivity.this);
                        ToastUtils.showToast("用户已退出");
                        ARouter.getInstance().build("/LoginActivity/service").navigation();
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                });
            }
        });
        // Back press and outside taps are disabled, so only the two buttons can close the popup.
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup).show();
    }

    private void initTipDialog(final String tip) {
        // A single-button tip popup that closes on confirm, used for course states that cannot be
        // joined.
        final TipPopup popup = new TipPopup(this);
        popup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final TipPopup reportPopup) {
                ((TextView) (reportPopup.findViewById(R.id.tv_tip_content))).setText("" + tip);
                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportPopup.dismiss();
                    }
                });
            }
        });
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup).show();
    }

    @Override
    public void checkUpdateSuccess(UpdateVersionBean bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            try {
                // force is stored before the version code is checked. If the code is not numeric,
                // no dialog is shown and the download fields stay unset.
                force = bean.getData().getForce();
                int localVersion = AppUtil.getLocalVersion(TeacherSchedulerActivity.this);
                if (AppUtil.isNumeric(bean.getData().getCode())) {
                    int serverVersion = Integer.parseInt(bean.getData().getCode());
                    appname = getResources().getString(R.string.app_name);
                    updateurl = bean.getData().getAddress();
                    versionName = bean.getData().getName();
                    // Compares the integer server code with the local version. For example, local
                    // 12 and server 13 shows the dialog, while local 13 and server 13 deletes any
                    // leftover update file instead. Parse or lookup exceptions are printed and
                    // otherwise ignored.
                    if (localVersion < serverVersion) {
                        showUpdateDialog("" + bean.getData().getDescribe());
                    } else {
                        clearUpateFile(TeacherSchedulerActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void checkUpdateFailed() {

    }

    /**
     * 清除update文件
     */
    private void clearUpateFile(Context context) {
        File path;
        // Looks in the MyTempOneForOne folder when external storage is mounted, and in internal
        // files otherwise. The file name is the app name plus ".apk". The result of delete is
        // ignored.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = new File(Environment.getExternalStorageDirectory(), "MyTempOneForOne");
        } else {
            path = context.getFilesDir();
        }
        File updateFile = new File(path.getPath(), context.getResources().getString(R.string.app_name) + ".apk");
        if (updateFile.exists()) {
            updateFile.delete();
        }
    }

    /**
     * 版本更新dialog
     */
    public void showUpdateDialog(final String describe) {
        // Kept in a static field that the button handlers dismiss. The cancel handler and
        // onDestroy set it back to null.
        mUpdateTipDialog = NiceDialog.init();
        mUpdateTipDialog.setLayoutId(R.layout.common_layout_normal_update_dialog)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_buy_success = holder.getView(R.id.tv_buy_success);
                        LinearLayout ll_soft_update = (LinearLayout) holder.getView(R.id.ll_soft_update);
                        RelativeLayout rl_hard_update = (RelativeLayout) holder.getView(R.id.rl_hard_update);
                        tv_buy_success.setText("" + describe);

                        // A force value of 1 shows only the hard-update row, and any other value
                        // shows only the soft-update row.
                        if (force == 1) {
                            ll_soft_update.setVisibility(View.GONE);
                            rl_hard_update.setVisibility(View.VISIBLE);
                        } else {
                            ll_soft_update.setVisibility(View.VISIBLE);
                            rl_hard_update.setVisibility(View.GONE);
                        }

                        //设置监听事件
                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mUpdateTipDialog.dismiss();
                                // The permission request is asynchronous, so the dialog is already
                                // closed when the result arrives.
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                if (granted) {
                                                    // FLAG_ACTIVITY_NEW_TASK, the name and URL from
                                                    // checkUpdateSuccess, and isFromHome are passed to
                                                    // the download service. The progress dialog then
                                                    // waits for its EventBus progress events.
                                                    Intent updateIntent = new Intent(TeacherSchedulerActivity.this, UpdateService.class);
                                                    updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    updateIntent.putExtra("appname", appname);
                                                    updateIntent.putExtra("appurl", updateurl);
                                                    updateIntent.putExtra("versionName", versionName);
                                                    updateIntent.putExtra("isFromHome", true);
                                                    startService(updateIntent);
                                                    showProgressDialog();
                                                } else {
                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    // If permission is denied, the same dialog is shown
                                                    // again, so it keeps returning until permission is
                                                    // granted or the user cancels.
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }
                        });
                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancelling clears the dialog reference and posts CancelUpdate
                                // for any subscriber elsewhere.
                                mUpdateTipDialog.dismiss();
                                mUpdateTipDialog = null;
                                EventBus.getDefault().post(new EventUtils.CancelUpdate());
                            }
                        });

                        //强制更新
                        holder.setOnClickListener(R.id.rl_hard_update, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mUpdateTipDialog.dismiss();
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                if (granted) {
                                                    Intent updateIntent = new Intent(TeacherSchedulerActivity.this, UpdateService.class);
                                                    updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    updateIntent.putExtra("appname", appname);
                                                    updateIntent.putExtra("appurl", updateurl);
                                                    updateIntent.putExtra("versionName", versionName);
                                                    updateIntent.putExtra("isFromHome", true);
                                                    startService(updateIntent);
                                                    showProgressDialog();
                                                } else {
                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)    //弹窗背景灰度值0-1 0.3f
                .setOutCancel(false)     //dialog外是否可以点击取消
                .show(getSupportFragmentManager());
    }

    /**
     * 显示更新进度dialog
     */
    private void showProgressDialog() {
        mShowProgressDialog = NiceDialog.init();
        mShowProgressDialog.setLayoutId(R.layout.common_layout_progress_dialog)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Saves the dialog's views into fields so that setProgress and
                        // showUpdateFail can update them later from event handlers.
                        pb_progressbar = (NumberProgressBar) holder.getView(R.id.pb_progressbar);
                        tv_percent = (TextView) holder.getView(R.id.tv_percent);
                        tv_tip = (TextView) holder.getView(R.id.tv_tip);
                    }
                })
                .setDimAmount(0.3f)    //弹窗背景灰度值0-1 0.3f
                .setOutCancel(false)     //dialog外是否可以点击取消
                .show(getSupportFragmentManager());
    }

    //设置进度
    public void setProgress(long downSize, long allSize, String percent) {
        if (pb_progressbar != null) {
            // Multiplies by 100 in long arithmetic before dividing and casting. For example,
            // 512000 of 1024000 gives 100*512000/1024000 = 50.
            pb_progressbar.setProgress((int) (100 * downSize / allSize));
        }
        // Closes the progress dialog once the integer percentage reaches 100. The percent text
        // shown is the one supplied by the event, not this computed value.
        if ((int) (100 * downSize / allSize) == 100) {
            if (mShowProgressDialog != null) {
                mShowProgressDialog.dismiss();
            }
        }
        if (tv_percent != null) {
            tv_percent.setText(percent);
        }
    }

    //更新失败提示
    public void showUpdateFail(final String message) {
        // Posts the update to the UI thread, so the message can be set from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_tip != null) {
                    tv_tip.setText(message);
                }
            }
        });
    }

    //更新进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickHomeUpdate(EventUtils.onClickHomeUpdate onHomeUpdate) {
        // Runs on the main thread, as @Subscribe requests, so the progress views can be touched
        // directly.
        setProgress(onHomeUpdate.getDownSize(), onHomeUpdate.getAllSize(), onHomeUpdate.getPercent());
    }

    //显示更新失败信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeShowUpdateMessage(EventUtils.onHomeShowUpdateMessage onHomeShowUpdateMessage) {
        showUpdateFail(onHomeShowUpdateMessage.getMessage());
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast rather than finishing.
     */
    private long firstTime;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Presses at t and t+1500 ms finish the activity. A second press at t+2500 ms shows the
        // toast again and restarts the window.
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;
            ToastUtils.showToastCenter("再按一次退出");
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters, which pairs with the registration in getLayoutId, and clears the static
        // dialog reference before the base teardown runs.
        EventBus.getDefault().unregister(this);
        mUpdateTipDialog = null;
        super.onDestroy();
    }
}
