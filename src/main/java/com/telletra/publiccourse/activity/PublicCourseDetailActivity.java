/*
 * Plays a course's videos in a PLMediaPlayer above a two-page ViewPager of video lists, with
 * on-screen controls, touch gestures, a fullscreen landscape mode, a control lock, a share gate
 * and a call-the-teacher dialog. initialize() sizes the player, builds the pages and asks the
 * presenter for course details. getCourseDetailsSuccess() hands the data to both pages and keeps
 * videoList. A list click or the play cover sets videoUrl and shows the SurfaceView,
 * surfaceCreated() calls prepare() to build the player, and onPrepared() starts it; completion
 * moves on to the next entry. One mHandler drives progress refresh, control fade-out, buffering
 * display and hiding the volume/brightness overlay, and every listener works on the same activity
 * fields.
 */
package com.telletra.publiccourse.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.base.BasePaper;
import com.telletra.common_library.bean.ContactTeacherBean;
import com.telletra.common_library.bean.CourseShareBean;
import com.telletra.common_library.bean.VideoListBean;
import com.telletra.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ImageLoader;
import com.telletra.common_library.utils.MultiUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.publiccourse.R;
import com.telletra.publiccourse.component.DaggerPublicCourseDetailActivityComponent;
import com.telletra.publiccourse.contract.PublicCourseDetailContract;
import com.telletra.publiccourse.module.PublicCourseDetailActivityModule;
import com.telletra.publiccourse.paper.FirstVideoListPaper;
import com.telletra.publiccourse.paper.SecondVideoListPaper;
import com.telletra.publiccourse.presenter.PublicCourseDetailPreseneter;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter at the shown path, and courseImage and courseId arrive as Intent extras
 * set by the generated injector. Each list entry's playState follows one rule in this class: 0 is
 * idle, 1 is playing and 2 is paused. After any click handler runs, at most one entry is non-zero.
 */
@Route(path = "/PublicCourseDetailActivity/service")
public class PublicCourseDetailActivity extends BaseMVPActivity<PublicCourseDetailPreseneter>
        implements PublicCourseDetailContract.View, View.OnClickListener {

    //播放速度（1.0，1.2，1.5,1.7,2.0）
    private static final int SPEED_1_0 = 65537;
    /**
     * These values are passed unchanged to PLMediaPlayer.setPlaySpeed, one for each speed step
     * offered by the rl_speed button.
     */
    private static final int SPEED_1_2 = 393221;
    private static final int SPEED_1_5 = 196610;
    private static final int SPEED_1_7 = 1114122;
    private static final int SPEED_2_0 = 131073;


    /**
     * Loading overlay. It is shown whenever a new video is requested, hidden by buffering end or
     * rendering start in mOnInfoListener, and shown again on buffering start only while it is
     * INVISIBLE.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;
    /**
     * Built once in initPlayer() and reused for every PLMediaPlayer that prepare() creates.
     */
    private AVOptions mAVOptions;

    @BindView(R.id.mSurfaceView)
    SurfaceView mSurfaceView;
    /**
     * Null whenever no video is loaded. release() sets it to null, and prepare() builds a new
     * player only while it is null, so switching videos needs release() before the surface
     * triggers prepare().
     */
    private PLMediaPlayer mMediaPlayer;

    /**
     * Time in ms of the last buffering update passed on to mHandler, used to throttle updates to
     * one every 3 seconds.
     */
    private long mLastUpdateStatTime = 0;

    /**
     * True while the user drags mSeekBar. During a drag setProgress() returns 0 without touching
     * the bar, and the SHOW_PROGRESS loop stops rescheduling itself.
     */
    private boolean mDragging;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    @BindView(R.id.time_current)
    TextView time_current;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;    // 播放进度条
    @BindView(R.id.time_end)
    TextView time_end;
    /**
     * Last known duration in ms, refreshed by setProgress() and the gesture seek. Seek bar
     * progress p maps to mDuration * p / 1000 ms.
     */
    private long mDuration;


    /**
     * mHandler message that refreshes the seek bar and time labels. It reschedules itself only
     * while the controls are visible and no drag is in progress.
     */
    private static final int SHOW_PROGRESS = 2;

    /**
     * 显示控制面板的key
     */
    private static final int SHOW = 5;
    @BindView(R.id.ll_control)
    LinearLayout ll_control;
    /**
     * Never changed in this class, so dragging seeks during the drag (debounced) and mutes audio
     * meanwhile. The seek on release in onStopTrackingTouch runs only when this is false.
     */
    private boolean mInstantSeeking = true;
    /**
     * Debounce delay for drag seeks: a seek runs only after the thumb has stayed still for this
     * many ms.
     */
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;

    /**
     * Milliseconds the controls stay visible after showMyControl() before FADE_OUT hides them.
     */
    private static int sDefaultTimeout = 5000;

    /**
     * The pending debounced seek, kept so the next progress change can cancel it.
     */
    private Runnable mLastSeekBarRunnable;

    private static final int FIT_SCREEN = 4;

    /**
     * While true, onScroll ignores gestures, the seek bar and main buttons are disabled, and
     * showController() leaves the controls hidden. It is cleared on unlock or when the screen
     * returns to portrait.
     */
    private boolean LOCK_SCREEN_FLAG = false;  //锁屏标识
    /**
     * Set only in onConfigurationChanged, so it changes once the system applies a requested
     * orientation, not when the request is made.
     */
    private boolean IS_ORIENTATION_LANDSCAPE = false;    //判断屏幕是否正在处于横屏的状态
    /**
     * True after showController() and false after hideController(). A tap or the back key reads it
     * to decide whether to hide or show the controls, and the SHOW_PROGRESS loop keeps running
     * only while it is true.
     */
    private boolean isShowController = false;    //判断控制界面是否显示的标识

    private static final int FIT_SCREEN_PORT = 3;

    @BindView(R.id.rl_play_content)
    RelativeLayout rl_play_content;
    /**
     * Cover with the course image, shown before playback and again after the list finishes.
     * Tapping it starts entry 0.
     */
    @BindView(R.id.rl_click_play)
    RelativeLayout rl_click_play;
    @BindView(R.id.iv_play_bg_pic)
    ImageView iv_play_bg_pic;

    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_video_back)
    ImageView iv_video_back;
    @BindView(R.id.iv_vertial_back)
    ImageView iv_vertial_back;

    @BindView(R.id.rl_lock_screen)
    RelativeLayout rl_lock_screen;
    @BindView(R.id.iv_lock_screen)
    ImageView iv_lock_screen;
    @BindView(R.id.fullscreen)
    ImageButton fullscreen;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.rl_speed)
    RelativeLayout rl_speed;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * mHandler message that hides the controls. showMyControl() posts it after the timeout and
     * removes any earlier one, so only the latest timer counts.
     */
    private static final int FADE_OUT = 1;

    private GestureDetector mGestureDetector;

    private AudioManager mAudioManager;

    /**
     * 最大声音
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int mVolume = -1;
    /**
     * 当前亮度
     */
    private float mBrightness = -1f;
    /**
     * Overlay for volume and brightness gestures. It is shown at the start of a slide and hidden
     * through the HIDEFRAM message when the gesture ends.
     */
    @BindView(R.id.rl_volume_brightness)
    RelativeLayout mVolumeBrightnessLayout;
    @BindView(R.id.iv_operation_bg)
    ImageView iv_operation_bg;
    @BindView(R.id.tv_operation)
    TextView tv_operation;

    /**
     * Window attributes read once in initPlayer(). The fullscreen paths toggle FLAG_FULLSCREEN on
     * this object and write it back with setAttributes.
     */
    private WindowManager.LayoutParams attrs;

    private static final int HIDEFRAM = 8;

    /**
     * Set when a horizontal drag in the middle of the video moves the seek bar. The ACTION_UP
     * handler then performs the real seek, resumes playback and clears it.
     */
    private boolean isGestureSeeking = false;

    @BindView(R.id.rl_contact_teacher)
    RelativeLayout rl_contact_teacher;

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    private FirstVideoListPaper mFirstVideoListPaper;

    /**
     * Carries a buffering percentage from 0 to 100 in msg.obj.
     */
    private static final int REFRESH_SECOND_PROGRESS = 9;

    /**
     * Filled from the "courseImage" Intent extra by the ARouter injector. A null value becomes the
     * text "null" wherever the code prepends "".
     */
    String courseImage;

    /**
     * Filled from the "courseId" Intent extra and sent as-is to the presenter for details, sharing
     * and teacher contact.
     */
    String courseId;

    private RxPermissions rxPermissions;

    /**
     * Created while the activity is constructed on the main thread, so every message and posted
     * seek runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // The delay 1000 - pos % 1000 puts the next tick on the next whole second of
                    // playback. For example, pos 12345 ms gives a 655 ms delay and a tick near
                    // 13000 ms. Once the loop stops, showMyControl() or onStopTrackingTouch() must
                    // restart it.
                    long pos = setProgress();
                    if (!mDragging && isShowController) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
                case FADE_OUT:
                    hideController();
                    break;
                case SHOW:
                    showController();
                    break;
                // FIT_SCREEN and FIT_SCREEN_PORT both apply the landscape fullscreen layout.
                case FIT_SCREEN:
                    setFitFullScreen();
                    break;
                case FIT_SCREEN_PORT:
                    setFitFullScreen();
                    break;
                case REFRESH_SECOND_PROGRESS:
                    int percent = (int) msg.obj;
                    // Scales 0–100 to the bar's 0–1000 range, so 45 percent becomes 450.
                    mSeekBar.setSecondaryProgress(percent * 10);
                    break;
                case HIDEFRAM:
                    mVolumeBrightnessLayout.setVisibility(View.GONE);
                    tv_operation.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Course data from the last details response, stored even when the response code is not 200.
     * Its isShare flag gates playback of entries after the first, and auto-advance.
     */
    private VideoListBean.DataBean videoListData;
    /**
     * Catalog entries in list order, null until a details response with code 200 arrives. The code
     * indexes it with the positions that mFirstVideoListPaper reports.
     */
    private List<VideoListBean.DataBean.CourseCatalogOneVoListBean> videoList;
    private SecondVideoListPaper mSecondVideoListPaper;
    /**
     * URL that prepare() loads. It is set before the SurfaceView is shown and reset to "" when
     * playback ends with nothing left to play.
     */
    private String videoUrl = "";
    /**
     * Index in videoList of the loaded video, or -1 when none is loaded. Completion uses it to
     * pick the next entry, and the pause button uses it to update playState.
     */
    private int currentPlayPosition = -1;
    /**
     * Share prompt. Callers create a new PopupWindow here before showPop() fills it, and its
     * dismiss listener sets the field back to null.
     */
    private PopupWindow mPopupWindow;
    /**
     * Tab pages in tab order: index 0 is mSecondVideoListPaper and index 1 is
     * mFirstVideoListPaper. Both the adapter and onPageSelected index into this list.
     */
    private List<BasePaper> paperList;
    private NiceDialog mShareDiglog;

    /**
     * Also registers with EventBus so onCourseShareSuccess can receive events; onDestroy
     * unregisters.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.common_activity_public_course_detail;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component and a module wrapping this
        // activity, then injects this activity.
        DaggerPublicCourseDetailActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .publicCourseDetailActivityModule(new PublicCourseDetailActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * FLAG_KEEP_SCREEN_ON keeps the display on while this page is in front. initVideoSize() runs
     * before initData(), so the player area has its portrait size before any video loads.
     * initData() sends the details request last, after the pages and listeners exist.
     */
    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(this);
        MultiUtils.setStatusBarColor(this, R.color.color_black, false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initVideoSize();
        ImageLoader.loadAll(this, "" + courseImage, iv_play_bg_pic, R.drawable.default_wk_img);
        initData();
    }

    /**
     * Gives the SurfaceView and its container the portrait frame: full width and a height of
     * screenWidth * 206 / 375. A 1080 px wide screen gives 222480 / 375 = 593 px after integer
     * division. quitFullScreen() applies the same sizes.
     */
    private void initVideoSize() {
        RelativeLayout.LayoutParams surfaceLayoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        surfaceLayoutParams.height = AppUtil.getScreenWidth() * 206 / 375;
        surfaceLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(surfaceLayoutParams);

        LinearLayout.LayoutParams llLayoutParams = (LinearLayout.LayoutParams) rl_top.getLayoutParams();
        llLayoutParams.height = AppUtil.getScreenWidth() * 206 / 375;
        llLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_top.setLayoutParams(llLayoutParams);
    }

    /**
     * initPlayer() runs first so that mGestureDetector and mAudioManager exist before any listener
     * can use them. The pages are built before initEventListener() attaches the item click
     * listener to mFirstVideoListPaper.
     */
    private void initData() {
        initPlayer();
        mFirstVideoListPaper = new FirstVideoListPaper(this, mPresenter);
        mSecondVideoListPaper = new SecondVideoListPaper(this, mPresenter);
        paperList = new ArrayList<>();
        paperList.add(mSecondVideoListPaper);
        paperList.add(mFirstVideoListPaper);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        slidingTabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(0);
        slidingTabLayout.setCurrentTab(0);
        // Only tab 0 (mSecondVideoListPaper) gets the fake-bold title; the bold is not moved when
        // the tab changes.
        TextView titleView = slidingTabLayout.getTitleView(0);
        titleView.getPaint().setFakeBoldText(true);
        initEventListener();
        getProgressDialog("加载中");
        // "" + turns a null id into the text "null" instead of passing null. The answer comes back
        // through getCourseDetailsSuccess or getCourseDetailsFailed, and both dismiss the progress
        // dialog.
        mPresenter.getCourseDetails("" + courseId, "" + SpUtils.getUserId());
    }

    /**
     * The shared options give a 10 s prepare timeout, software decoding, 5 open retries, accurate
     * seeking and a cache buffer of 1 to 4 s. Audio focus is requested here without a listener and
     * given up in onDestroy. mMaxVolume bounds the volume gesture.
     */
    private void initPlayer() {
        /**初始化手势监听*/
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        attrs = getWindow().getAttributes();
        //播放器初始化
        mAVOptions = new AVOptions();
        // the unit of timeout is ms
        mAVOptions.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        // 1 -> hw codec enable, 0 -> disable [recommended]
        mAVOptions.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_SW_DECODE);
        // 最大的重连次数
        mAVOptions.setInteger(AVOptions.KEY_OPEN_RETRY_TIMES, 5);
        // seek 使用精确模式
        mAVOptions.setInteger("accurate-seek", 1);
        mAVOptions.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 1 * 1000);// 设置缓存时间
        mAVOptions.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 4 * 1000);//缓存大小的最大间隔
        mAVOptions.setInteger(AVOptions.KEY_FAST_OPEN, 1);// 对于点播类的直接启动解码

        // 音量
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        /**获取系统最大音量*/
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        /**音量焦点控制*/
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Wires up the surface callback, seek bar, page changes, gestures on the video area, list
     * clicks and buttons. The seek bar uses a 0–1000 scale, which setProgress(), the seek
     * listener, the gesture seek and the buffering message all assume.
     */
    private void initEventListener() {
        mSurfaceView.getHolder().addCallback(mCallback);
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(mSeekListener);
            mSeekBar.setThumbOffset(2);
            mSeekBar.setMax(1000);
            mSeekBar.setEnabled(true);
        }
        /**ViewPage页面切换监听*/
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection calls initData() on that page again, including when the user
                // returns to a tab already shown.
                BasePaper basePaper = paperList.get(position);
                basePaper.initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /**获取到当前点的位置坐标，判断是否为手势的位置*/
        rl_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onDown returns true in MyGestureListener, so the detector claims every down
                // event. Up events it does not consume fall through to the check below.
                if (mGestureDetector.onTouchEvent(event))
                    return true;
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    // A horizontal gesture only moved the seek bar, so the real seek happens here
                    // at mDuration * progress / 1000 ms. For example, progress 250 of a 120000 ms
                    // video seeks to 30000 ms. start() follows because onProgressSlide() paused
                    // playback.
                    if (isGestureSeeking && mMediaPlayer != null) {
                        mDuration = mMediaPlayer.getDuration();
                        mMediaPlayer.seekTo((mDuration * mSeekBar.getProgress() / 1000));
                        isGestureSeeking = false;
                        // Timeout 0 keeps the controls up with no fade-out timer.
                        showMyControl(0);
                        mMediaPlayer.start();
                    }
                    // Runs on every up event. It resets the cached volume and brightness so the
                    // next slide starts from current values, and it hides the overlay.
                    endGesture();
                }
                return false;
            }
        });
        /**页面点击切换逻辑处理*/
        mFirstVideoListPaper.setOnItemClickListener(new FirstVideoListPaper.OnItemClickListener() {
            // The tapped entry's playState decides the action: 0 loads that entry, 1 pauses it and
            // 2 resumes it. Loading any entry other than the first is blocked while videoListData
            // reports isShare 0. In that case the share popup is shown and nothing else changes.
            @Override
            public void onItemClick(VideoListBean.DataBean.CourseCatalogOneVoListBean bean, int position) {
                //课程没有点击的
                if (bean.getPlayState() == 0) {
                    if (position != 0) {
                        if (videoListData != null) {
                            int isShare = videoListData.getIsShare();
                            if (isShare == 0) {
                                mPopupWindow = new PopupWindow();
                                showPop(PublicCourseDetailActivity.this, iv_share);
                                return;
                            }
                        }
                    }
                    // release() clears the old player so that prepare() builds a new one for the
                    // new videoUrl when the surface is created again. The surface and its
                    // container are hidden and then shown again.
                    release();
                    mSurfaceView.setVisibility(View.GONE);
                    rl_play_content.setVisibility(View.GONE);
                    videoUrl = "" + videoList.get(position).getCatalogOneUrl();
                    mFirstVideoListPaper.setPlayPosition(position);
                    rl_click_play.setVisibility(View.GONE);
                    rl_play_content.setVisibility(View.VISIBLE);
                    mSurfaceView.setVisibility(View.VISIBLE);
                    showController();
                    ll_loading_view.setVisibility(View.VISIBLE);
                    // Marks the tapped entry as playing and every other entry as idle, then
                    // redraws the list.
                    for (int i = 0; i < videoList.size(); i++) {
                        if (i == position) {
                            videoList.get(i).setPlayState(1);
                        } else {
                            videoList.get(i).setPlayState(0);
                        }
                    }
                    mFirstVideoListPaper.refresh();
                    currentPlayPosition = position;
                } else if (bean.getPlayState() == 1) {
                    /**当前正在播放视频，点击之后暂停播放*/
                    /**暂停*/
                    mMediaPlayer.pause();
                    // The paused entry gets state 2, so the next tap on it takes the resume
                    // branch.
                    for (int i = 0; i < videoList.size(); i++) {
                        if (i == position) {
                            videoList.get(i).setPlayState(2);
                        } else {
                            videoList.get(i).setPlayState(0);
                        }
                    }
                    mFirstVideoListPaper.refresh();

                    /**重新显示控制面板*/
                    showMyControl(sDefaultTimeout);
                } else if (bean.getPlayState() == 2) {
                    // Resumes the same player; nothing reloads because the player still holds this
                    // entry.
                    mMediaPlayer.start();
                    for (int i = 0; i < videoList.size(); i++) {
                        if (i == position) {
                            videoList.get(i).setPlayState(1);
                        } else {
                            videoList.get(i).setPlayState(0);
                        }
                    }
                    mFirstVideoListPaper.refresh();
                    showMyControl(sDefaultTimeout);
                }
            }
        });
        rl_click_play.setOnClickListener(this);
        iv_pause.setOnClickListener(this);
        fullscreen.setOnClickListener(this);
        rl_lock_screen.setOnClickListener(this);
        iv_video_back.setOnClickListener(this);
        rl_speed.setOnClickListener(this);
        iv_vertial_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        rl_contact_teacher.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //短时间内按钮多次触发
        if (AppUtil.isDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.iv_vertial_back) {
            initMyBack();
        } else if (id == R.id.rl_click_play) {
            // The play cover always starts entry 0 without the share gate used for later entries.
            // With no entries, for example before the details response, only a toast is shown.
            if (videoList != null && videoList.size() > 0) {
                if (videoList.get(0) != null) {
                    videoUrl = "" + videoList.get(0).getCatalogOneUrl();
                    mFirstVideoListPaper.setPlayPosition(0);
                    rl_click_play.setVisibility(View.GONE);
                    rl_play_content.setVisibility(View.VISIBLE);
                    mSurfaceView.setVisibility(View.VISIBLE);
                    showController();
                    ll_loading_view.setVisibility(View.VISIBLE);
                    for (int i = 0; i < videoList.size(); i++) {
                        if (i == 0) {
                            videoList.get(i).setPlayState(1);
                        } else {
                            videoList.get(i).setPlayState(0);
                        }
                    }
                    mFirstVideoListPaper.refresh();
                    currentPlayPosition = 0;
                }
            } else {
                ToastUtils.showToast("暂无视频资源");
            }
        } else if (id == R.id.iv_pause) {
            //暂停按钮点击事件
            if (mMediaPlayer.isPlaying()) {
                /**暂停*/
                mMediaPlayer.pause();
                // Pause and resume reuse the same player, and the list is updated using
                // currentPlayPosition. When that is -1, every entry becomes 0.
                for (int i = 0; i < videoList.size(); i++) {
                    if (i == currentPlayPosition) {
                        videoList.get(i).setPlayState(2);
                    } else {
                        videoList.get(i).setPlayState(0);
                    }
                }
                mFirstVideoListPaper.refresh();
            } else {
                mMediaPlayer.start();
                for (int i = 0; i < videoList.size(); i++) {
                    if (i == currentPlayPosition) {
                        videoList.get(i).setPlayState(1);
                    } else {
                        videoList.get(i).setPlayState(0);
                    }
                }
                mFirstVideoListPaper.refresh();
            }
            // Restarts the fade-out timer and the progress loop after each toggle.
            showMyControl(sDefaultTimeout);
        } else if (id == R.id.fullscreen) {
            // IS_ORIENTATION_LANDSCAPE still holds the old orientation here;
            // onConfigurationChanged updates it and swaps the button icon after the rotation.
            // Entering landscape sets FLAG_FULLSCREEN, hides the lower pages and the portrait
            // buttons, and resizes the video. Leaving clears the flags and restores the portrait
            // sizes.
            if (!IS_ORIENTATION_LANDSCAPE) {
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_bottom.setVisibility(View.GONE);
                iv_vertial_back.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);
                setFitFullScreen();
            } else {
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rl_bottom.setVisibility(View.VISIBLE);
                quitFullScreen();
            }
        } else if (id == R.id.rl_lock_screen) {
            // Locking hides the controls and disables the buttons and the seek bar. rl_lock_screen
            // stays clickable, so the same button unlocks, which re-enables everything and shows
            // the controls for the default timeout.
            if (!LOCK_SCREEN_FLAG) {
                iv_lock_screen.setImageResource(R.drawable.lock_screen);
                LOCK_SCREEN_FLAG = true;
                ll_top.setVisibility(View.GONE);
                ll_control.setVisibility(View.GONE);
                iv_vertial_back.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);
                fullscreen.setClickable(false);
                iv_pause.setClickable(false);
                iv_video_back.setClickable(false);
                //锁屏后不让拖动进度条
                mSeekBar.setEnabled(false);
            } else {
                iv_lock_screen.setImageResource(R.drawable.un_lock_screen);
                LOCK_SCREEN_FLAG = false;
                fullscreen.setClickable(true);
                iv_pause.setClickable(true);
                iv_video_back.setClickable(true);
                mSeekBar.setEnabled(true);
                showMyControl(sDefaultTimeout);
            }
        } else if (id == R.id.iv_video_back) {
            // In landscape the back arrow only returns to portrait, using the same steps as the
            // fullscreen toggle. In portrait it closes the page with a slide animation.
            if (IS_ORIENTATION_LANDSCAPE) {
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rl_bottom.setVisibility(View.VISIBLE);
                quitFullScreen();
            } else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        } else if (id == R.id.rl_speed) {
            // The next speed is picked from the current label, cycling 1.0, 1.2, 1.5, 1.7, 2.0 and
            // back to 1.0. prepare() resets the label to 1.0倍 whenever it builds a new player.
            String speed = tv_speed.getText().toString().trim();
            if ("1.0倍".equals(speed)) {
                tv_speed.setText("1.2倍");
                mMediaPlayer.setPlaySpeed(SPEED_1_2);
            } else if ("1.2倍".equals(speed)) {
                tv_speed.setText("1.5倍");
                mMediaPlayer.setPlaySpeed(SPEED_1_5);
            } else if ("1.5倍".equals(speed)) {
                tv_speed.setText("1.7倍");
                mMediaPlayer.setPlaySpeed(SPEED_1_7);
            } else if ("1.7倍".equals(speed)) {
                tv_speed.setText("2.0倍");
                mMediaPlayer.setPlaySpeed(SPEED_2_0);
            } else if ("2.0倍".equals(speed)) {
                tv_speed.setText("1.0倍");
                mMediaPlayer.setPlaySpeed(SPEED_1_0);
            }
        } else if (id == R.id.iv_share) {
            initShareDialog();
        } else if (id == R.id.rl_contact_teacher) {
            // The request and the dialog are independent. The request is sent on every tap, and
            // the dialog needs only a non-empty teacher phone number in videoListData.
            mPresenter.contactTeacher("" + courseId, "" + SpUtils.getUserId(), "0");
            if (videoListData != null && !TextUtils.isEmpty(videoListData.getTeaPhone())) {
                showCallPhoneDialog("" + videoListData.getTeaPhone());
            } else {
                ToastUtils.showToast("暂无老师联系方式");
            }
        }
    }

    @Override
    public void contactTeacherFailed() {

    }

    @Override
    public void contactTeacherSuccess(ContactTeacherBean bean) {
    }

    /**
     * videoListData is stored before the code check, so even a failed response feeds the share
     * gate and the contact button. videoList and the pages are filled only when the code is 200.
     */
    @Override
    public void getCourseDetailsSuccess(VideoListBean bean) {
        dismissProgressDialog();
        videoListData = bean.getData();
        if (bean.getCode() == 200) {
            mFirstVideoListPaper.initData(bean.getData());
            mSecondVideoListPaper.initData(bean.getData());
            videoList = bean.getData().getCourseCatalogOneVoList();
        } else {
            ToastUtils.showToast("" + bean.getMsg());
        }
    }

    @Override
    public void getCourseDetailsFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取课程数据失败");
    }

    /**
     * Setting isShare to 1 lifts the gate in the list click handler and in onCompletion, so later
     * entries can play and auto-advance works.
     */
    @Override
    public void courseShareSuccess(CourseShareBean bean) {
        dismissProgressDialog();
        if (videoListData != null) {
            videoListData.setIsShare(1);
        }
        ToastUtils.showToast("分享成功，您可以继续观看其他视频");
    }

    @Override
    public void courseShareFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("课程分享状态更新失败");
    }


    /**
     * Called only for configuration changes the activity handles itself; it records the new
     * orientation and adjusts the controls. Landscape shows the lock button and top bar. Portrait
     * first clears any lock, re-enabling the buttons and seek bar, then hides both.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rl_lock_screen.getVisibility() == View.GONE) {
                rl_lock_screen.setVisibility(View.VISIBLE);
            }
            if (ll_top.getVisibility() == View.GONE) {
                ll_top.setVisibility(View.VISIBLE);
            }

            fullscreen.setImageResource(R.drawable.fullscreen_shrink);
            IS_ORIENTATION_LANDSCAPE = true;
        } else {
            /**在切换到竖屏的时候，解除锁屏，图标变成开锁的图标*/
            if (LOCK_SCREEN_FLAG) {
                LOCK_SCREEN_FLAG = false;
                iv_lock_screen.setImageResource(R.drawable.un_lock_screen);
                fullscreen.setClickable(true);
                mSeekBar.setEnabled(true);
                iv_pause.setClickable(true);
                iv_video_back.setClickable(true);
            }

            if (rl_lock_screen.getVisibility() == View.VISIBLE) {
                rl_lock_screen.setVisibility(View.GONE);
            }
            if (ll_top.getVisibility() == View.VISIBLE) {
                ll_top.setVisibility(View.GONE);
            }

            fullscreen.setImageResource(R.drawable.fullscreen_stretch);
            IS_ORIENTATION_LANDSCAPE = false;
        }
    }

    /**
     * 隐藏控制面板
     */
    private void hideController() {
        ll_control.setVisibility(View.GONE);
        iv_vertial_back.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        // The lock button is hidden here only in landscape, the only orientation where
        // showController() shows it.
        if (IS_ORIENTATION_LANDSCAPE) {
            ll_top.setVisibility(View.GONE);
            rl_lock_screen.setVisibility(View.GONE);
        }
        isShowController = false;
    }

    /**
     * Shows the controls, refreshes the play/pause icon and starts the SHOW_PROGRESS loop. A
     * non-zero timeout replaces any pending fade-out with a new one after timeout ms. A timeout of
     * 0 cancels the fade-out and posts SHOW at once, so the controls stay until something hides
     * them. onStartTrackingTouch passes 3600000, one hour.
     */
    @SuppressWarnings("all")
    public void showMyControl(int timeout) {
        updatePausePlay();
        showController();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        if (timeout != 0) {
            mHandler.removeMessages(SHOW);
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
        } else {
            mHandler.removeMessages(FADE_OUT);
            mHandler.removeMessages(SHOW);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(SHOW), timeout);

        }
    }

    /**
     * A null player counts as not playing and shows the play icon.
     */
    private void updatePausePlay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            iv_pause.setImageResource(R.drawable.video_pause);
        } else {
            iv_pause.setImageResource(R.drawable.video_play);
        }
    }

    /**
     * In landscape the lock button is always shown so a locked screen can be unlocked; the other
     * controls appear only when unlocked, and the portrait back and share buttons stay hidden
     * there. isShowController becomes true even while locked.
     */
    private void showController() {
        if (IS_ORIENTATION_LANDSCAPE) {

            rl_lock_screen.setVisibility(View.VISIBLE);
            if (!LOCK_SCREEN_FLAG) {
                ll_control.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.VISIBLE);
                iv_vertial_back.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);
            }
        } else {
            if (!LOCK_SCREEN_FLAG) {
                ll_control.setVisibility(View.VISIBLE);
                iv_vertial_back.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.VISIBLE);
            }
        }
        isShowController = true;
    }

    /**
     * Returns the playback position in ms, or 0 when there is no player or a drag is in progress.
     * Progress is scaled to 0–1000: position 30000 of duration 120000 gives 1000 * 30000 / 120000
     * = 250. A duration of 0 or less leaves the bar unchanged but still updates the labels.
     */
    private long setProgress() {
        if (mMediaPlayer == null || mDragging) {
            return 0;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (mSeekBar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                mSeekBar.setProgress((int) pos);
            }
        }

        mDuration = duration;

        if (time_end != null)
            time_end.setText("/" + generateTime(mDuration));
        if (time_current != null)
            time_current.setText(generateTime(position));

        return position;
    }

    /**
     * 进度条改变监听
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        // Stops the progress loop so it cannot move the thumb under the finger, keeps the controls
        // up for an hour, and mutes audio because seeks run during the drag.
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            showMyControl(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);

            if (mInstantSeeking)
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress,
                                      boolean fromuser) {

            // Runs for programmatic changes from setProgress() too; those only rewrite
            // time_current. For example, progress 500 of a 600000 ms video gives 300000 ms, shown
            // as 05:00.
            final long newposition = (mDuration * progress) / 1000L;
            String time = generateTime(newposition);
            if (time_current != null)
                time_current.setText(time);
            if (!fromuser) {
                return;
            }
            // Each user move cancels the pending seek and posts a new one, so a seek runs only
            // after the thumb has been still for SEEK_TO_POST_DELAY_MILLIS.
            if (mInstantSeeking) {
                //播放中拖动快进
                mHandler.removeCallbacks(mLastSeekBarRunnable);
                mLastSeekBarRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mMediaPlayer.seekTo(newposition);
                    }
                };
                mHandler.postDelayed(mLastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            //非即时拖动时在松手后定位，否则在上面onProgressChanged中执行
            if (!mInstantSeeking) {
                mMediaPlayer.seekTo((int) (mDuration * bar.getProgress()) / 1000);
            }
            // Restores the normal fade-out, unmutes and clears mDragging. Progress updates restart
            // 1 s later, after the 200 ms debounced seek is due.
            showMyControl(sDefaultTimeout);
            // showMyControl() has just queued a SHOW_PROGRESS; removing it leaves only the delayed
            // one below to restart the loop.
            mHandler.removeMessages(SHOW_PROGRESS);
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up, dropping fractions of a
     * second. For example, 3725000 ms is 3725 s, shown as 01:02:05, and 125000 ms is shown as
     * 02:05.
     */
    private static String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) :
                String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 播放结束的监听
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        // While isShare is 0, the share popup is shown and the finished video stays loaded.
        // Otherwise the last entry resets everything to the play cover. Any other entry loads the
        // next one through release(), a new videoUrl and showing the surface again so prepare()
        // runs for it. With no entries it also returns to the cover.
        @Override
        public void onCompletion() {
            if (videoList != null && videoList.size() > 0) {
                /**分享弹窗提示*/
                if (videoListData != null && videoListData.getIsShare() == 0) {
                    mPopupWindow = new PopupWindow();
                    showPop(PublicCourseDetailActivity.this, iv_share);
                    return;
                }

                // With 3 entries, finishing index 2 resets to the cover, and finishing index 0
                // loads index 1.
                if (currentPlayPosition == (videoList.size() - 1)) {
                    release();
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).setPlayState(0);
                    }
                    mFirstVideoListPaper.refresh();
                    mSeekBar.setProgress(0);
                    mSeekBar.setSecondaryProgress(0);

                    videoUrl = "";
                    mFirstVideoListPaper.setPlayPosition(-1);
                    rl_click_play.setVisibility(View.VISIBLE);
                    rl_play_content.setVisibility(View.GONE);
                    mSurfaceView.setVisibility(View.GONE);
                    hideController();
                    ll_loading_view.setVisibility(View.GONE);
                    currentPlayPosition = -1;
                } else {
                    release();
                    mSeekBar.setProgress(0);
                    mSeekBar.setSecondaryProgress(0);
                    mSurfaceView.setVisibility(View.GONE);
                    rl_play_content.setVisibility(View.GONE);
                    videoUrl = "" + videoList.get(currentPlayPosition + 1).getCatalogOneUrl();
                    mFirstVideoListPaper.setPlayPosition((currentPlayPosition + 1));

                    rl_click_play.setVisibility(View.GONE);
                    rl_play_content.setVisibility(View.VISIBLE);
                    mSurfaceView.setVisibility(View.VISIBLE);
                    showController();
                    ll_loading_view.setVisibility(View.VISIBLE);
                    currentPlayPosition = currentPlayPosition + 1;
                }
            } else {
                release();
                videoUrl = "";
                mFirstVideoListPaper.setPlayPosition(-1);
                rl_click_play.setVisibility(View.VISIBLE);
                rl_play_content.setVisibility(View.GONE);
                mSurfaceView.setVisibility(View.GONE);
                hideController();
                ll_loading_view.setVisibility(View.GONE);
                currentPlayPosition = -1;
            }
        }
    };

    /**
     * 控制器的主播放类
     */
    private void prepare() {
        // When a player already exists, only the display is reattached, as needed after
        // surfaceDestroyed() detached it.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            return;
        }
        Log.e("===========", "====prepare=====" + videoUrl);

        try {
            //创建实例
            mMediaPlayer = new PLMediaPlayer(this, mAVOptions);
            tv_speed.setText("1.0倍");
            //设置是否重复播放，如果使用此功能，记得在构造函数中设置AVOptions.KEY_START_ON_PREPARED的值为0，用于取消在准备阶段自动开始播放。
            mMediaPlayer.setLooping(false);
            //准备监听
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            //判断播放完成
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            //设置信息监听
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            // A partial wake lock keeps the CPU running for playback while the screen is off.
            mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mMediaPlayer.setDataSource(videoUrl);
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            mMediaPlayer.prepareAsync();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            release();
            ll_loading_view.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
            release();
            ll_loading_view.setVisibility(View.GONE);
        }
    }

    /**
     * 准备完成监听
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        // Starts playback as soon as preparation ends and shows the controls with the default
        // timeout, which also starts the progress loop.
        @Override
        public void onPrepared(int preparedTime) {
            if (mMediaPlayer != null) {
                //开始播放
                mMediaPlayer.start();
                showMyControl(sDefaultTimeout);
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // The return value tells the SDK whether to reconnect again. I/O errors return false;
            // every other code returns true after its toast, and a seek failure also pauses
            // playback.
            boolean isNeedReconnect = true;
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    /**
                     * SDK 会自动重试 mAVOptions 中设定的重连次数，
                     * 重连结束后如果依然出错则再调用此接口
                     * 此处返回值表示是否需要再次重连
                     * return true 则 sdk 会根据mAVOptions 中设定的重连间隔（默认 3s）再次重连
                     * return false 则不会进行重连，因此如果想要自己控制重连，可以在此处返回 false ，
                     */
                    isNeedReconnect = false;
                    break;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    ToastUtils.showToast("播放器打开失败");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    ToastUtils.showToast("拖动失败");
                    if (mMediaPlayer != null) {
                        mMediaPlayer.pause();
                    }
                    break;
                default:
                    ToastUtils.showToast("未知错误");
                    break;
            }
            return isNeedReconnect;
        }
    };

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        // Buffering start shows the loading view again only if it is INVISIBLE, the state the next
        // two cases leave it in. Buffering end and the first rendered frame hide it and switch the
        // button to the pause icon.
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    if (View.INVISIBLE == ll_loading_view.getVisibility()) {
                        ll_loading_view.setVisibility(View.VISIBLE);
                    }
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    ll_loading_view.setVisibility(View.INVISIBLE);
                    iv_pause.setImageResource(R.drawable.video_pause);
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {

        // 缓冲的进度
        @Override
        public void onBufferingUpdate(int percent) {
            // Updates reach mHandler at most once every 3 s. For example, updates at 0, 1.5 and
            // 3.2 s after the last forwarded one pass only the 3.2 s update, and the others are
            // dropped.
            long currentUpdateTime = System.currentTimeMillis();
            if (currentUpdateTime - mLastUpdateStatTime > 3 * 1000) {
                mLastUpdateStatTime = currentUpdateTime;
                Message message = Message.obtain();
                message.what = REFRESH_SECOND_PROGRESS;
                message.obj = percent;
                mHandler.sendMessage(message);
            }
        }
    };

    /**
     * 播放视频
     */
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        // surfaceDestroyed only detaches the display and keeps the player. surfaceCreated calls
        // prepare(), which either reattaches an existing player or builds a new one for videoUrl.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseWithoutStop();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            /**准备播放*/
            prepare();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
    };


    /**
     * 如果MediaPlayer没有停止 设置为不活动
     */
    public void releaseWithoutStop() {
        if (mMediaPlayer != null)
            mMediaPlayer.setDisplay(null);
    }

    /**
     * 点播全屏
     */
    private void setFitFullScreen() {
        // Sizes the video for landscape: full height and a 16:9 width from the screen height, so
        // 1080 gives 1080 * 16 / 9 = 1920 px. The container takes the full screen width and
        // height.
        RelativeLayout.LayoutParams surfaceLayoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        surfaceLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceLayoutParams.width = AppUtil.getScreenHeight() * 16 / 9;
        mSurfaceView.setLayoutParams(surfaceLayoutParams);

        LinearLayout.LayoutParams llLayoutParams = (LinearLayout.LayoutParams) rl_top.getLayoutParams();
        llLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        llLayoutParams.width = AppUtil.getScreenWidth();
        rl_top.setLayoutParams(llLayoutParams);
    }

    /**
     * 退出全屏
     */
    private void quitFullScreen() {
        // Restores the portrait sizes that initVideoSize() sets.
        RelativeLayout.LayoutParams surfaceLayoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        surfaceLayoutParams.height = AppUtil.getScreenWidth() * 206 / 375;
        surfaceLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(surfaceLayoutParams);

        LinearLayout.LayoutParams llLayoutParams = (LinearLayout.LayoutParams) rl_top.getLayoutParams();
        llLayoutParams.height = AppUtil.getScreenWidth() * 206 / 375;
        llLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_top.setLayoutParams(llLayoutParams);
    }

    /**
     * Handles gestures on the video area: a confirmed single tap toggles the controls, vertical
     * drags at the edges change volume or brightness, and horizontal drags in the middle move the
     * seek bar. onDown must return true for the detector to report the later taps and scrolls.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // 点击触发 MediaController 的显示和隐藏
        public boolean onSingleTapConfirmed(MotionEvent ev) {
            if (isShowController) {
                hideController();
            } else {
                showMyControl(sDefaultTimeout);
            }
            return super.onSingleTapConfirmed(ev);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        /**
         * Each event measures from the gesture's start point e1, not from the previous event, and
         * the larger of the two offsets picks the action. On a 1080 px wide display, a start x
         * above 972 is the volume strip and below 108 the brightness strip. Horizontal drags seek
         * only when they start between the two strips.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            /**获取初始点击位置的x、y*/
            final float oldX = e1.getRawX();
            final float oldY = e1.getRawY();

            /**获取移动点击位置的x、y*/
            int y = (int) e2.getRawY();
            int x = (int) e2.getRawX();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();
            if (LOCK_SCREEN_FLAG) {
                //说明已经锁屏
            } else {
                if (Math.abs(x - oldX) < Math.abs(y - oldY)) {
                    //右侧改变音量     左侧改变亮度
                    if (oldX > windowWidth * 9.0 / 10) {// 右侧改变声音
                        // The fraction is upward travel over the display height, so moving 540 px
                        // up on a 1800 px tall display gives 0.3; moving down gives a negative
                        // value.
                        onVolumeSlide(((oldY - y) / windowHeight));
                    } else if (oldX < windowWidth * 1.0 / 10) {// 左侧改变亮度
                        onBrightnessSlide(((oldY - y) / windowHeight));
                    }
                } else {
                    //中间区域       //控制进度条
                    if (oldX < windowWidth * 9.0 / 10 && oldX > windowWidth * 1.0 / 10) {
                        // Stops the progress loop so it does not overwrite the thumb while the
                        // gesture moves it.
                        mHandler.removeMessages(SHOW_PROGRESS);
                        isGestureSeeking = true;
                        onProgressSlide(x - oldX);
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * 滑动改变声音大小
     */
    private void onVolumeSlide(float percent) {
        // mVolume holds the stream volume at gesture start, with -1 meaning not yet read. The
        // fraction is applied to that starting value rather than added up across events.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) {
                mVolume = 0;
            }
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            tv_operation.setVisibility(View.VISIBLE);
        }

        // Example: with max 15, start 7 and fraction 0.3, (int) 4.5 = 4 gives index 11. The icon
        // thresholds 10 and 5 are absolute volume steps, not percentages, and the label shows 11 /
        // 15 as 73%.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }

        if (index >= 10) {
            iv_operation_bg.setImageResource(R.drawable.volmn_100);
        } else if (index >= 5 && index < 10) {
            iv_operation_bg.setImageResource(R.drawable.volmn_60);
        } else if (index > 0 && index < 5) {
            iv_operation_bg.setImageResource(R.drawable.volmn_30);
        } else {
            iv_operation_bg.setImageResource(R.drawable.volmn_no);
        }
        tv_operation.setText(((int) ((double) index / (double) mMaxVolume * 100)) + "%");

        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

    }

    /**
     * 滑动改变亮度
     */
    private void onBrightnessSlide(float percent) {
        // mBrightness holds the window brightness at gesture start. Any value of 0 or below,
        // including the default -1 when the window follows the system setting, is treated as 0.5.
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;

            // 显示
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            tv_operation.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The result is clamped to 0.01–1.0. For example, start 0.5 and fraction 0.3 give 0.8,
        // shown as 80% with the light_90 icon. Below 10% no branch matches and the previous icon
        // stays.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);
        tv_operation.setText(((int) (lpa.screenBrightness * 100)) + "%");

        if ((lpa.screenBrightness * 100) >= 90) {
            iv_operation_bg.setImageResource(R.drawable.light_100);
        } else if ((lpa.screenBrightness * 100) >= 80 && (lpa.screenBrightness * 100) < 90) {
            iv_operation_bg.setImageResource(R.drawable.light_90);
        } else if ((lpa.screenBrightness * 100) >= 70 && (lpa.screenBrightness * 100) < 80) {
            iv_operation_bg.setImageResource(R.drawable.light_80);
        } else if ((lpa.screenBrightness * 100) >= 60 && (lpa.screenBrightness * 100) < 70) {
            iv_operation_bg.setImageResource(R.drawable.light_70);
        } else if ((lpa.screenBrightness * 100) >= 50 && (lpa.screenBrightness * 100) < 60) {
            iv_operation_bg.setImageResource(R.drawable.light_60);
        } else if ((lpa.screenBrightness * 100) >= 40 && (lpa.screenBrightness * 100) < 50) {
            iv_operation_bg.setImageResource(R.drawable.light_50);
        } else if ((lpa.screenBrightness * 100) >= 30 && (lpa.screenBrightness * 100) < 40) {
            iv_operation_bg.setImageResource(R.drawable.light_40);
        } else if ((lpa.screenBrightness * 100) >= 20 && (lpa.screenBrightness * 100) < 30) {
            iv_operation_bg.setImageResource(R.drawable.light_30);
        } else if ((lpa.screenBrightness * 100) >= 10 && (lpa.screenBrightness * 100) < 20) {
            iv_operation_bg.setImageResource(R.drawable.light_20);
        }
    }

    /**
     * 滑动改变播放进度
     */
    private void onProgressSlide(float percent) {
        // Only the sign of the offset matters. Every scroll event moves the thumb by 1 of 1000 in
        // landscape or 2 in portrait, so the jump depends on how many events arrive, not on
        // distance; SeekBar clamps the result to 0–1000. The seek itself happens on ACTION_UP.
        if (mMediaPlayer != null) {
            /**手动拖动进度条，先暂停播放*/
            mMediaPlayer.pause();
        }
        /**获取seekbar中间的圆圈位置*/
        int position = mSeekBar.getProgress();
        if (percent < 0) {
            /**左滑*/
            if (IS_ORIENTATION_LANDSCAPE) {
                mSeekBar.setProgress(position - 1);
            } else {
                mSeekBar.setProgress(position - 2);
            }
        } else if (percent > 0) {
            /**右滑*/
            if (IS_ORIENTATION_LANDSCAPE) {
                mSeekBar.setProgress(position + 1);
            } else {
                mSeekBar.setProgress(position + 2);
            }
        }
    }

    /**
     * 手势结束事件
     */
    private void endGesture() {
        // Resets both caches to their not-read markers, then schedules HIDEFRAM to hide the
        // overlay, replacing any pending one.
        mVolume = -1;
        mBrightness = -1f;
        mHandler.removeMessages(HIDEFRAM);
        mHandler.sendEmptyMessageDelayed(HIDEFRAM, 1);
    }

    /**
     * Back works in steps: visible controls are hidden first, then landscape returns to portrait.
     * Only in portrait with the controls hidden does the page close.
     */
    @Override
    public void onBackPressed() {
        if (isShowController) {
            hideController();
            return;
        }
        if (IS_ORIENTATION_LANDSCAPE) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rl_bottom.setVisibility(View.VISIBLE);
            quitFullScreen();
        } else {
            initMyBack();
        }
    }

    private void initMyBack() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    /**
     * Pages are the root views of the papers in paperList, and titles come from a string array.
     * The page count is the array length, so the array must not be longer than paperList.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private final String[] mTitles = AppUtil.getStringArray(R.array.video_play_list);

        public MyViewPagerAdapter() {
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Only the most recently created page is kept in these fields.
         */
        private BasePaper mBasePaper;
        private View mView;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }
    }

    /**
     * Stops event delivery, dismisses a showing share popup and releases the player. It then drops
     * every pending message and posted seek so none runs after destruction, and gives up audio
     * focus.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        release();
        mHandler.removeCallbacksAndMessages(null);
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(null);
        super.onDestroy();
    }

    /**
     * Does nothing without a player. Otherwise it stops and releases the player and clears the
     * field, so prepare() will build a new one.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Fills the PopupWindow the caller has just created with the share prompt and anchors it below
     * show, shifted 140 dp to the left. It is focusable and outside-touchable, so a tap elsewhere
     * dismisses it, and dismissal sets mPopupWindow to null. Confirm closes it and opens the share
     * dialog.
     */
    private void showPop(Activity context, ImageView show) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_pop_share, null);
        mPopupWindow.setContentView(view);    // 设置布局视图
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAsDropDown(show, -AppUtil.dip2px(140), 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow = null;
            }
        });
        TextView tv_confirm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_confirm);
        TextView tv_tip = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_tip);
        LinearLayout ll_pop = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.ll_pop);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                initShareDialog();
            }
        });
    }


    /**
     * 初始化分享Dialog
     */
    private void initShareDialog() {
        // Requires videoListData, which supplies the course id for the link
        // ConstantUtils.SHARE_URL + id, plus the image and the course name. Each share target
        // closes the dialog before calling AppUtil.showShare.
        if (videoListData != null) {
            mShareDiglog = NiceDialog.init();
            mShareDiglog.setLayoutId(R.layout.common_layout_share_dialog)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.rl_wechat, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mShareDiglog.dismiss();
                                    AppUtil.showShare(Wechat.NAME, PublicCourseDetailActivity.this, ConstantUtils.SHARE_URL + videoListData.getCourseId(), "" + videoListData.getCourseImage(), "【示例课堂1对1】" + videoListData.getCourseName(), "", courseId);
                                }
                            });
                            holder.setOnClickListener(R.id.rl_wechat_friend, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mShareDiglog.dismiss();
                                    AppUtil.showShare(WechatMoments.NAME, PublicCourseDetailActivity.this, ConstantUtils.SHARE_URL + videoListData.getCourseId(), "" + videoListData.getCourseImage(), "【示例课堂1对1】" + videoListData.getCourseName(), "", courseId);
                                }
                            });
                            holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mShareDiglog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setShowBottom(true)
                    .setAnimStyle(R.style.EnterExitAnimation)
                    .show(getSupportFragmentManager());
        } else {
            ToastUtils.showToast("分享数据不能为空");
        }

    }

    //订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseShareSuccess(EventUtils.CourseShareSuccess courseShareSuccess) {
        // Runs on the main thread for each CourseShareSuccess event and reports the share through
        // the presenter. The presenter answers through courseShareSuccess or courseShareFailed,
        // and both dismiss the dialog shown here.
        String share_course_id = courseShareSuccess.getCourseId();
        getProgressDialog("加载中");
        mPresenter.courseShare("" + share_course_id, "" + SpUtils.getUserId());
    }

    /**
     * Shows a modal confirm popup with the number; back presses and outside taps do not close it.
     * Confirm closes it, asks for CALL_PHONE through RxPermissions, and places the call only when
     * the permission is granted. A refusal shows a toast instead.
     */
    public void showCallPhoneDialog(final String phoneNum) {
        CancelAndConfirmPopup cancelAndConfirmPopup = new CancelAndConfirmPopup(this);
        cancelAndConfirmPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(CancelAndConfirmPopup cancelAndConfirmPopup) {
                TextView tv_tip_title = (TextView) cancelAndConfirmPopup.findViewById(R.id.tv_tip_title);
                TextView tv_tip_content = (TextView) cancelAndConfirmPopup.findViewById(R.id.tv_tip_content);
                tv_tip_title.setText("拨打");
                tv_tip_content.setText("" + phoneNum);
                cancelAndConfirmPopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndConfirmPopup.dismiss();
                    }
                });
                cancelAndConfirmPopup.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndConfirmPopup.dismiss();
                        rxPermissions.request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (!aBoolean) {
                                            ToastUtils.showToast("开启权限后才能使用");
                                            return;
                                        } else {
                                            AppUtil.callPhone(PublicCourseDetailActivity.this, phoneNum);
                                        }
                                    }
                                });
                    }
                });
            }
        });
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(cancelAndConfirmPopup)
                .show();
    }
}
