/*
 * Hosts the four bottom tabs and the in-app update flow. initialize fills parallel arrays of
 * fragment classes, icon selectors and labels, and builds one indicator view per tab. It then asks
 * the presenter for course ids (only with a saved token) and for an update check. The presenter
 * answers through checkUpdateSuccess and getCourseIdsSuccess, and a newer server version opens a
 * dialog whose buttons request storage permission and start UpdateService. Download progress and
 * failure messages come back as EventBus events handled below.
 */
package com.telletra.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.CourseIdBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.custom.FragmentTabHost;
import com.telletra.common_library.service.UpdateService;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.PushTagUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.main.R;
import com.telletra.main.R2;
import com.telletra.main.component.DaggerMainActivityComponent;
import com.telletra.main.contract.MainContract;
import com.telletra.main.module.MainActivityModule;
import com.telletra.main.presenter.MainPresenter;
import com.telletra.main.tab.HomeFragment;
import com.telletra.main.tab.MineFragment;
import com.telletra.main.tab.PublicCourseFragment;
import com.telletra.main.tab.SchedulerFragment;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SplashActivity navigates here through this ARouter path, so changing it breaks that route.
 */
@Route(path = "/MainActivity/service")
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View {

    @BindView(R2.id.tabhost)
    FragmentTabHost mTabHost;

    @BindView(R2.id.rl_all)
    RelativeLayout rl_all;
    /**
     * Assigned in initialize from the current layout; being static, it holds the view from
     * whichever instance initialized last.
     */
    public static ImageView iv_all_2;
    //定义数组来存放Fragment界面
    private Class fragmentArray[];

    //定义数组来存放按钮图片
    private int mImageViewArray[];

    //Tab选项卡的文字
    private String mTextViewArray[];

    /**
     * Read from the launching or new intent; true makes tab 1 (SchedulerFragment) current.
     */
    boolean isFromPush = false;
    /**
     * Static handle to the update prompt; each showUpdateDialog replaces it, and the cancel button
     * and onDestroy set it to null.
     */
    public static NiceDialog mUpdateTipDialog;
    private RxPermissions rxPermissions;
    /**
     * tv_percent, pb_progressbar and tv_tip stay null until the progress dialog's convertView
     * runs, which is why setProgress and showUpdateFail test them first.
     */
    private TextView tv_percent;
    private NiceDialog mShowProgressDialog;
    private NumberProgressBar pb_progressbar;
    private TextView tv_tip;

    @Override
    protected int getLayoutId() {
        // Every @Subscribe method below depends on this registration, and onDestroy undoes it, so
        // the two must stay paired.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_main;
    }

    /**
     * Builds the Dagger component from the application-wide component plus a module holding this
     * view, then injects into this activity; mPresenter is still null-checked before each use
     * below.
     */
    @Override
    protected void initInject() {
        //Dagger注入
        DaggerMainActivityComponent
                .builder().appComponent(BaseApplication.getAppComponent())
                .mainActivityModule(new MainActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {
        // Created here because the update dialog's buttons request storage permission through it.
        rxPermissions = new RxPermissions(this);
        isFromPush = getIntent().getBooleanExtra("isFromPush", false);
        iv_all_2 = findViewById(R.id.iv_all_2);
        fragmentArray = new Class[]{HomeFragment.class, SchedulerFragment.class,
                PublicCourseFragment.class, MineFragment.class};
        //tab的背景图
        mImageViewArray = new int[]{R.drawable.tab_home_btn_selector, R.drawable.tab_scheduler_btn_selector,
                R.drawable.tab_public_course_btn_selector, R.drawable.tab_mine_btn_selector};

        // Labels from the bottom_tab array serve as both tab tags and visible text; indices 0 to 3
        // are read, so the array needs at least four entries.
        mTextViewArray = AppUtil.getStringArray(R.array.bottom_tab);

        //实例化TabHost对象，得到TabHost
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        //点击事件
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // The tag passed in is the tab's label, so these literals must equal the
                // bottom_tab entries; a tag matching none of them posts no event.
                if ("首页".equals(s)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabHome());
                } else if ("课表".equals(s)) {
                    // Without a saved token the schedule tab is refused: tab 0 is reselected, the
                    // login screen opens, and no ClickTabScheduler event is posted.
                    if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                        mTabHost.setCurrentTab(0);
                        ARouter.getInstance().build("/LoginActivity/service").navigation();
                        return;
                    }
                    EventBus.getDefault().post(new EventUtils.ClickTabScheduler());
                } else if ("公开课".equals(s)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabPublicCourse());
                } else if ("我的".equals(s)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabMine());
                }

            }
        });

        mTabHost.getTabWidget().setDividerDrawable(null);

        //定义将要添加的布局
        View view1 = LayoutInflater.from(this).inflate(R.layout.common_layout_item_tab_view_1, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.common_layout_item_tab_view_2, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.common_layout_item_tab_view_3, null);
        View view4 = LayoutInflater.from(this).inflate(R.layout.common_layout_item_tab_view_4, null);

        // The same label serves as the tab's tag and, through getTabItemView, as its caption.
        TabHost.TabSpec tab1 = mTabHost.newTabSpec(mTextViewArray[0]).setIndicator(getTabItemView(0, view1));
        mTabHost.addTab(tab1, fragmentArray[0], null);

        TabHost.TabSpec tab2 = mTabHost.newTabSpec(mTextViewArray[1]).setIndicator(getTabItemView(1, view2));
        mTabHost.addTab(tab2, fragmentArray[1], null);

        TabHost.TabSpec tab3 = mTabHost.newTabSpec(mTextViewArray[2]).setIndicator(getTabItemView(2, view3));
        mTabHost.addTab(tab3, fragmentArray[2], null);

        TabHost.TabSpec tab4 = mTabHost.newTabSpec(mTextViewArray[3]).setIndicator(getTabItemView(3, view4));
        mTabHost.addTab(tab4, fragmentArray[3], null);

        // A launch from a push notification opens tab 1 instead of the first tab.
        if (isFromPush) {
            mTabHost.setCurrentTab(1);
        }

        // Course ids are fetched only for a logged-in user; getCourseIdsSuccess turns the result
        // into push tags.
        if(!TextUtils.isEmpty(SpUtils.getSpToken()) && mPresenter != null){
            mPresenter.getCourseIds();
        }

        // The update check runs on every initialize and again from onNewIntent.
        if (mPresenter != null) {
            mPresenter.checkUpdate();
        }
    }

    /**
     * Fills the given tab view with the icon and label at index and returns that same view for
     * setIndicator.
     */
    private View getTabItemView(int index, View view) {
        ImageView imageView = view.findViewById(R.id.imageview);

        //加载每个tab对应的图片
        imageView.setImageResource(mImageViewArray[index]);

        TextView textView = view.findViewById(R.id.textview);
        //加载每个tab分别对应的文字
        textView.setText(mTextViewArray[index]);
        return view;
    }

    /**
     * Runs when the activity is brought back with a new intent; the push flag is re-read, but a
     * false flag leaves the current tab unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isFromPush = intent.getBooleanExtra("isFromPush", false);
        if (isFromPush) {
            mTabHost.setCurrentTab(1);
        }
        if (mPresenter != null) {
            mPresenter.checkUpdate();
        }
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * show it.
     */
    private long firstTime = 0;

    @Override
    public void checkUpdateSuccess(UpdateVersionBean updateVersionBean) {
        // Acts only on code 200 with data. Example: installed version 12 and server code "13"
        // opens the dialog, while server code "12" or lower deletes the leftover APK instead. A
        // non-numeric code does nothing, and any exception inside is caught and printed, so no
        // dialog appears.
        if (updateVersionBean.getCode() == 200 && updateVersionBean.getData() != null) {
            try {
                // Kept in a field because showUpdateDialog reads it to choose the soft or hard
                // layout.
                force = updateVersionBean.getData().getForce();
                int localVersion = AppUtil.getLocalVersion(MainActivity.this);
                if (AppUtil.isNumeric(updateVersionBean.getData().getCode())) {
                    int versionCode = Integer.parseInt(updateVersionBean.getData().getCode());
                    // appname, updateurl and versionName are kept in fields because the dialog's
                    // button callbacks later pass them to UpdateService.
                    appname = getResources().getString(R.string.app_name);

                    updateurl = updateVersionBean.getData().getAddress();

                    versionName = updateVersionBean.getData().getName();
                    if (localVersion >= versionCode) {
                        clearUpateFile(MainActivity.this);
                    } else {
                        showUpdateDialog(updateVersionBean.getData().getDescribe() + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String updateurl;
    private String appname;
    private String versionName;
    /**
     * 1 selects the hard-update layout; any other value, including the default 0, selects the soft
     * one.
     */
    private int force = 0;

    /**
     * Deletes the APK named after the app from the temp folder on external storage when it is
     * mounted, otherwise from the app's internal files directory; a missing file is ignored.
     */
    private void clearUpateFile(Context mContext) {
        // 获取SD卡绝对路径
        File fileDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 判断sd卡是否存在
            fileDir = new File(Environment.getExternalStorageDirectory(),
                    "MyTempOneForOne");
        } else {
            fileDir = mContext.getFilesDir();
        }
        // The file name uses the same app_name string that the dialog passes to UpdateService as
        // appname.
        File file = new File(fileDir.getPath(), "" + mContext.getResources().getString(R.string.app_name) + ".apk");
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void checkUpdateFailed() {
    }

    /**
     * Builds and shows an update prompt that a touch outside does not close, filled with the
     * server's description; describe is captured so a denied permission can reopen the same
     * prompt.
     */
    public void showUpdateDialog(String describe) {
        mUpdateTipDialog = NiceDialog.init();
        mUpdateTipDialog.setLayoutId(R.layout.common_layout_normal_update_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_buy_success = holder.getView(R.id.tv_buy_success);
                        LinearLayout ll_soft_update = holder.getView(R.id.ll_soft_update);
                        RelativeLayout rl_hard_update = holder.getView(R.id.rl_hard_update);
                        tv_buy_success.setText("" + describe);
                        // force 1 hides the soft-update layout and shows the hard-update one; any
                        // other value does the reverse.
                        if (force == 1) {
                            ll_soft_update.setVisibility(View.GONE);
                            rl_hard_update.setVisibility(View.VISIBLE);
                        } else {
                            ll_soft_update.setVisibility(View.VISIBLE);
                            rl_hard_update.setVisibility(View.GONE);
                        }
                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The prompt is dismissed before asking for permission; if
                                // permission is denied it is shown again rather than left closed.
                                mUpdateTipDialog.dismiss();
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                // With permission granted, UpdateService is started
                                                // with the stored name, URL and version name, and
                                                // the progress dialog opens to show progress
                                                // arriving through onClickHomeUpdate.
                                                if (aBoolean) {
                                                    Intent ii = new Intent(MainActivity.this, UpdateService.class);
                                                    ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    ii.putExtra("appname", appname);
                                                    ii.putExtra("appurl", updateurl);
                                                    ii.putExtra("versionName", versionName);
                                                    ii.putExtra("isFromHome", true);
                                                    startService(ii);
                                                    showProgressDialog();
                                                } else {
                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }

                        });
                        // Cancel drops the static dialog handle and posts CancelUpdate on the bus.
                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateTipDialog.dismiss();
                                mUpdateTipDialog = null;
                                EventBus.getDefault().post(new EventUtils.CancelUpdate());
                            }
                        });
                        // The hard-update button runs the same permission request and service
                        // start as the confirm button.
                        holder.setOnClickListener(R.id.rl_hard_update, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateTipDialog.dismiss();
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    Intent ii = new Intent(MainActivity.this, UpdateService.class);
                                                    ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    ii.putExtra("appname", appname);
                                                    ii.putExtra("appurl", updateurl);
                                                    ii.putExtra("versionName", versionName);
                                                    ii.putExtra("isFromHome", true);
                                                    startService(ii);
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
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows a progress dialog that a touch outside does not close, and captures its bar, percent
     * text and tip text into fields for setProgress and showUpdateFail.
     */
    private void showProgressDialog() {
        mShowProgressDialog = NiceDialog.init();
        mShowProgressDialog.setLayoutId(R.layout.common_layout_progress_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        pb_progressbar = holder.getView(R.id.pb_progressbar);
                        tv_percent = holder.getView(R.id.tv_percent);
                        tv_tip = holder.getView(R.id.tv_tip);
                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Example: current 512 of total 1024 gives 51200 / 1024 = 50 on the bar; total must be greater
     * than zero since it is the divisor.
     */
    public void setProgress(long current, long total, String percent) {
        if (pb_progressbar != null) {
            pb_progressbar.setProgress((int) (current * 100 / total));

        }
        // The dialog closes once the integer percentage is exactly 100, for example when current
        // equals total.
        if ((int) (current * 100 / total) == 100) {
            if (mShowProgressDialog != null) {
                mShowProgressDialog.dismiss();
            }
        }

        if (tv_percent != null) {
            tv_percent.setText(percent);
        }
    }

    public void showUpdateFail(final String message) {
        // Posted to the UI thread so it can be called from any thread; the tip stays unchanged if
        // the progress dialog was never shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_tip != null) {
                    tv_tip.setText(message);
                }
            }
        });
    }

    /**
     * Download progress events are delivered on the main thread and fed to setProgress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickHomeUpdate(EventUtils.onClickHomeUpdate event) {
        setProgress(event.getDownSize(), event.getAllSize(), event.getPercent());
    }

    /**
     * The event's message goes into the progress dialog's tip text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeShowUpdateMessage(EventUtils.onHomeShowUpdateMessage event) {
        showUpdateFail(event.getMessage());
    }

    /**
     * After a paid order, course ids are fetched again for a logged-in user so the push tags are
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPaySuccess(EventUtils.OrderPaySuccess event) {
        if(!TextUtils.isEmpty(SpUtils.getSpToken()) && mPresenter != null){
            mPresenter.getCourseIds();

        }
    }

    /**
     * Two presses within 2000 ms close the activity. Example: a press at 10000 ms with firstTime 0
     * shows the hint and stores 10000; a press at 11500 ms differs by 1500 and calls finish, while
     * one at 12500 ms would show the hint again.
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;

            ToastUtils.showToastCenter("再按一次退出");
        } else {
            finish();
        }
    }

    /**
     * Only a 200 response registers the returned course ids as push tags.
     */
    @Override
    public void getCourseIdsSuccess(CourseIdBean courseIdBean) {
        if(courseIdBean.getCode() == 200){
            PushTagUtils.addCourseIdPushTag(MainActivity.this,courseIdBean.getData());

        }
    }

    @Override
    public void getCourseIdsFailed() {

    }

    /**
     * Unregisters the subscriber methods and clears the static dialog handle before calling super.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mUpdateTipDialog = null;
        super.onDestroy();
    }
}
