package com.telletra.schedule.activity;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.robotpen.model.DevicePoint;
import cn.robotpen.pen.adapter.OnPenConnectListener;
import cn.robotpen.pen.adapter.RobotPenAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.tic.board.activities.TICVideoRootView;
import com.tencent.tic.core.TICManager;
import com.tencent.trtc.TRTCCloud;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.LineBean;
import com.telletra.common_library.blueTooth.BlueToothHelper;
import com.telletra.common_library.custom.DrawLineView;
import com.telletra.common_library.custom.HandBoardView;
import com.telletra.common_library.custom.MyPdfViewerView;
import com.telletra.common_library.custom.NoScrollViewPager;
import com.telletra.common_library.greenDao.entity.ZhiBoEntity;
import com.telletra.common_library.greenDao.utils.ZhiBoDaoUtils;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.schedule.R;
import com.telletra.schedule.R2;
import com.telletra.schedule.adapter.ColorAdapter;
import com.telletra.schedule.adapter.PenSizeAdapter;
import com.telletra.schedule.component.DaggerYunXinZhiBoActivityComponent;
import com.telletra.schedule.contract.YunXinZhiBoContract;
import com.telletra.schedule.fragment.SlidingFragment;
import com.telletra.schedule.module.YunXinZhiBoActivityModule;
import com.telletra.schedule.presenter.YunXinZhiBoPresenter;
import com.telletra.video.controller.AVChatController;
import com.telletra.video.ui.AVChatVideoUI;
import com.telletra.video.utils.AVChatProfile;

import compat.StringCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tools.Lite;

public class YunXinZhiBoActivity extends BaseMVPActivity<YunXinZhiBoPresenter> implements YunXinZhiBoContract.View, View.OnClickListener, CancelAdapt, DrawLineView.SendLineDataListner, OnPenConnectListener<String> {

    private static final String TAG = " YunXinZhiBoActivity";

    /**
     * Filled from the launching Intent's "receiverId" extra by the generated ARouter injector, not
     * by code in this class.
     */
    String receiverId;

    @BindView(R2.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @BindView(R2.id.fl_content)
    FrameLayout fl_content;
    @BindView(R2.id.fl_right_content)
    FrameLayout fl_right_content;
    @BindView(R2.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Set only in initTrtc; startLocalVideo and enableAudioCapture do nothing while it is null.
     */
    TRTCCloud mTrtcCloud;
    TICVideoRootView mTrtcRootView;
    protected TICManager mTicManager;
    private String mUserID;
    /**
     * Assigned in initAdapter; it stays null if the constructor throws SecurityException, and
     * initAdapter then shows the failure toast.
     */
    public RobotPenAdapter<YunXinZhiBoActivity, String> adapter;

    private String displayName = "张三";
    /**
     * Every outgoing protocol message is addressed to this account, and the same value is handed
     * to pdfViewer.
     */
    private String otherAccount = "10000000002";
    private BlueToothHelper blueToothHelper;
    private View playContentView;
    private View videoView;
    private View drawingBoardView;
    private FrameLayout fl_video_all;
    private LinearLayout video_view;
    private MyPdfViewerView pdfViewer;
    private DrawLineView drawLineView;
    private ImageView iv_draw_board_left_page, iv_draw_board_right_page, iv_right_page, iv_left_page;
    private TextView iv_new_board;
    private LinearLayout ll_drawing_board_all;
    private DrawLineView drawBordView;
    private NoScrollViewPager vp_drawing_board;
    /**
     * Starts with one page; the page count changes only through setCount, either in onNewDrawBoard
     * or for a remote type 6 message.
     */
    private DrawBoardAdapter drawBoardAdapter;
    // 1 是document   2是DrawBoard    3是Video
    private int mainScrenTag = 1;
    private TextView board_page;
    private AVChatController avChatController;
    private AVChatVideoUI avChatVideoUI;
    private AVChatData avChatData;
    private View videoRoot, surfaceRoot;
    private SlidingFragment slidingFragment;

    private boolean isCallEstablished = false;

    /**
     * Saved stroke lists per board page index. Each page's draw-finish callback and remote line
     * and clear messages write them, and the callback replays a saved list into a rebuilt page so
     * strokes survive adapter rebuilds.
     */
    private Map<Integer, List<LineBean>> lineDataMap = new HashMap<>();
    /**
     * Board page index mapped to the HandBoardView currently inflated for it; instantiateItem
     * overwrites the entry whenever the page is rebuilt, and destroyItem leaves the entry in
     * place.
     */
    private Map<Integer, HandBoardView> drawBoardHandBoardViewMap = new HashMap<>();

    /**
     * Current pen color as six hex digits with no '#'. It goes into line and shape messages, new
     * board pages read it, and sendLine prefixes '#' before Color.parseColor.
     */
    private String lineColor = "FF0000";
    /**
     * Pen size level from the size grid, from 1 to 3. Messages carry this raw level, while
     * setPenWith converts it to pixels for local drawing.
     */
    private int lineWidth = 1;
    /**
     * Display size captured in initialize; the only reader is onRemoteOptimalPoint, which scales
     * pen coordinates with it.
     */
    private int screenWith;
    private int screenHeigh;


    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_yun_xin_zhi_bo;
    }

    @Override
    protected void initInject() {
        DaggerYunXinZhiBoActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .yunXinZhiBoActivityModule(new YunXinZhiBoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // The default display's width and height are read once here, so later rotation or resizing
        // does not update the pen scaling.
        Display display = getWindowManager().getDefaultDisplay();
        screenWith = display.getWidth();
        screenHeigh = display.getHeight();

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //保持全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //注册接收事件通道
        EventBus.getDefault().register(this);

        // Queries stored entries for course id "1" and only logs the count and the first entry's
        // PDF value; an empty result just shows a toast and setup continues.
        List<ZhiBoEntity> zhiBoEntityList = new ZhiBoDaoUtils(this).queryZhiBoEntityByCourseId("1");
        if (zhiBoEntityList != null && zhiBoEntityList.size() > 0){
            Log.e("==========", "======zhiBoEntityList====" + zhiBoEntityList.size());
            Log.e("==========", "=====getPdfView=====" + zhiBoEntityList.get(0).getPdfView());
        }else {
            ToastUtils.showToast("zhiBoEntity");
        }

        blueToothHelper = BlueToothHelper.getInstance();

        // The three panels are inflated once and reused. Changing the main screen moves these same
        // objects between fl_content and other parents instead of inflating new ones.
        playContentView = View.inflate(this, R.layout.common_layout_fragment_play_content, null);
        videoView = View.inflate(this, R.layout.common_layout_fragment_video, null);
        drawingBoardView = View.inflate(this, R.layout.common_layout_fragment_drawing_board, null);
        initPlayContentView(playContentView);
        initVideoView(videoView);
        initDrawingBoardView(drawingBoardView);

        fl_content.addView(playContentView);

        // Right column width keeps a 16:9 ratio for half of the screen height minus 51dp. Example:
        // height 1080 and dip2px(51) = 153 give (927 / 2) = 463 by integer division, then 463 * 16
        // / 9 = 823.
        ViewGroup.LayoutParams layoutParams = fl_right_content.getLayoutParams();
        layoutParams.height = AppUtil.getScreenHeight();
        layoutParams.width = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2 * 16 / 9;
        fl_right_content.setLayoutParams(layoutParams);


        // The fragment receives the same panel instances that fl_content shows, so the change*
        // methods must detach a panel from whichever parent holds it before re-adding it.
        slidingFragment = new SlidingFragment(playContentView, videoView, fl_video_all, drawingBoardView, ll_drawing_board_all, null, blueToothHelper);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_right_content, slidingFragment).commit();

        // Must run after the three init* calls, because it attaches listeners to views that they
        // look up.
        initEventListener();

        // The progress dialog it shows stays up until onPenServiceStarted dismisses it.
        initAdapter();

        // Login completes asynchronously; on success groups and conversations are loaded, and on
        // error the failure is only logged.
        EMClient.getInstance().login("10000000001", "YOUR_PASSWORD", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Lite.logger.i(TAG, "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Lite.logger.i(TAG, "登录聊天服务器失败！=" + message);
            }
        });

        // Called last; it looks up the menu views and schedules the slide-in one second later
        // through handler.
        initMenuView();


    }

    //初始化trtc
    private void initTrtc() {
        // A TRTCCloud is taken from TICManager, and only when it is non-null is the root view
        // bound to mUserID before local preview and audio capture start.
        mTicManager = TICManager.getInstance();
        // 添加IM监听事件
        mTicManager.addIMStatusListener(new TICManager.TICIMStatusListener() {
            @Override
            public void onTICForceOffline() {
                Lite.logger.i(TAG, "您已被踢下线，请检查后重新登录");
            }

            @Override
            public void onTICUserSigExpired() {
                Lite.logger.i(TAG, "用户签名已过期");
            }
        });
        //初始化TRTC
        mTrtcCloud = mTicManager.getTRTCClound();
        if (mTrtcCloud != null) {
            mTrtcRootView = findViewById(R.id.trtc_root_view);
            mTrtcRootView.setUserId(mUserID);
            mTrtcRootView.getCloudVideoViewByIndex(0).setUserId(mUserID);
            startLocalVideo(true);
            enableAudioCapture(true);
        }
    }

    //开启本地的画面
    private void startLocalVideo(boolean enable) {
        if (mTrtcCloud != null) {
            String userId = mUserID;
            // The render view is set to GONE before the preview starts, so local video is drawn
            // into a hidden view.
            TXCloudVideoView renderView = mTrtcRootView.getCloudVideoViewByUseId(userId);
            renderView.setUserId(userId);
            renderView.setVisibility(View.GONE);
            if (enable) {
                mTrtcCloud.startLocalPreview(true, renderView);
            } else {
                mTrtcCloud.stopLocalPreview();
            }
        }
    }

    //开启声音采集
    private void enableAudioCapture(boolean enable) {
        // Starts or stops microphone capture; nothing happens when TRTC was never obtained.
        if (mTrtcCloud != null) {
            if (enable) {
                mTrtcCloud.startLocalAudio();
            } else {
                mTrtcCloud.stopLocalAudio();
            }
        }
    }

    private LinearLayout menu_linerlayout;
    /**
     * Menu toggle state is kept in showmenu_img's tag: 0 means the menu is hidden and 1 means it
     * is shown. showMenuView writes it and onClick reads it.
     */
    private ImageView showmenu_img, pen_img, text_img, shape_img, turnfileboard_img,boardUnDo;
    private LinearLayout next_page, up_page; //下一页，上一页

    //初始化菜单
    private void initMenuView() {
        menu_linerlayout = findViewById(R.id.menu_linerlayout);
        showmenu_img = findViewById(R.id.showmenu_img);
        showmenu_img.setOnClickListener(this);
        // Tag 0 matches the menu's starting position before the delayed slide-in.
        showmenu_img.setTag(0);

        pen_img = findViewById(R.id.pen_img);
        pen_img.setOnClickListener(this);
        text_img = findViewById(R.id.text_img);
        text_img.setOnClickListener(this);
        shape_img = findViewById(R.id.shape_img);
        shape_img.setOnClickListener(this);
        next_page = findViewById(R.id.next_page);
        up_page = findViewById(R.id.up_page);
        next_page.setOnClickListener(this);
        up_page.setOnClickListener(this);
        turnfileboard_img = findViewById(R.id.turnfileboard_img);
        turnfileboard_img.setOnClickListener(this);
        boardUnDo = findViewById(R.id.boardUnDo);
        boardUnDo.setOnClickListener(this);
        board_page = findViewById(R.id.board_page);
        // The delay gives the menu a layout pass first; showMenuView animates by
        // menu_linerlayout's measured width, which is zero before the view is measured.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showMenuView(true);
            }
        },1000);


        //开启笔
        pen_img.setSelected(true);

    }

    /**
     * Used only to post delayed work; its handleMessage adds nothing. The no-argument constructor
     * binds it to the Looper of the thread that constructs the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void initPlayContentView(View playContentView) {

        pdfViewer = playContentView.findViewById(R.id.pdfViewer);
        drawLineView = playContentView.findViewById(R.id.lineView);
        // Finished strokes on the document overlay come back through sendLine.
        drawLineView.setSendLineDataListner(YunXinZhiBoActivity.this);
        pdfViewer.setOtherAccount(otherAccount);
        pdfViewer.setSelected(true);

        // Document pages change through up_page, next_page and remote jump messages instead of
        // swiping.
        pdfViewer.setCanScroll(false);

        iv_left_page = playContentView.findViewById(R.id.iv_left_page);
        iv_right_page = playContentView.findViewById(R.id.iv_right_page);

        iv_left_page.setVisibility(View.VISIBLE);
        iv_right_page.setVisibility(View.VISIBLE);

        pdfViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: selecting position 2 of a 10-page file shows "3/10".
                board_page.setText(position + 1 + "/" + pdfViewer.getPageCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //加载本地pdf文件
        getProgressDialog("加载中");
        // The worker thread posts everything straight back to the UI thread, so dismissing the
        // dialog, loading the file and reading the page count all run on the main thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                YunXinZhiBoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // The PDF is read from a fixed path under external storage; whether the
                        // file exists is only logged before setPdf is called.
                        String path = Environment.getExternalStorageDirectory().getPath() + "/MyTempOneForOne/BB.pdf";
                        File file = new File(path);
                        Log.e("===========","====file.exists()======" + file.exists());
                        pdfViewer.setPdf(file);
                        if (pdfViewer != null) {
                            board_page.setText("1/" + pdfViewer.getPageCount());
                        } else {
                            board_page.setText("1/" + 1);
                        }
                        // The off-screen limit equals the page count, so no page falls outside the
                        // retained range.
                        pdfViewer.setOffscreenPageLimit(pdfViewer.getPageCount());

                    }
                });
            }
        }.start();
    }

    private FrameLayout parentLayout;


    private void initVideoView(View videoView) {
        fl_video_all = videoView.findViewById(R.id.fl_video_all);
        video_view = videoView.findViewById(R.id.video_view);
        // fl_video_all's selected flag marks video as the main screen; onClick switches only when
        // it is not already selected.
        fl_video_all.setSelected(false);

        initVideoUI(videoView);
    }

    private void initVideoUI(View videoView) {
        // The controller and the video UI are built with null arguments; the video UI receives
        // this panel, the display name and the controller.
        avChatController = new AVChatController(this, null);
        avChatVideoUI = new AVChatVideoUI(this, videoView, null, displayName, avChatController);

        videoRoot = videoView.findViewById(R.id.avchat_video_layout);
        surfaceRoot = videoView.findViewById(R.id.avchat_surface_layout);
    }

    private void initDrawingBoardView(View drawingBoardView) {
        //翻页
        iv_draw_board_left_page = drawingBoardView.findViewById(R.id.iv_draw_board_left_page);
        iv_draw_board_right_page = drawingBoardView.findViewById(R.id.iv_draw_board_right_page);
        ll_drawing_board_all = drawingBoardView.findViewById(R.id.ll_drawing_board_all);
        drawBordView = drawingBoardView.findViewById(R.id.lineBoardView);
        iv_new_board = drawingBoardView.findViewById(R.id.iv_new_board);
        drawBordView.setSendLineDataListner(YunXinZhiBoActivity.this);
        iv_new_board.setOnClickListener(this);
        ll_drawing_board_all.setSelected(false);
        vp_drawing_board = drawingBoardView.findViewById(R.id.vp_drawing_board);
        // The board starts with swiping off and its arrow buttons hidden, so pages move only
        // through the menu buttons and remote messages.
        setDrawBoardScrollState(false);
        drawBoardAdapter = new DrawBoardAdapter(this, 1);
        // Keeps up to three pages on each side of the current board page alive.
        vp_drawing_board.setOffscreenPageLimit(3);
        vp_drawing_board.setAdapter(drawBoardAdapter);

    }


    /******
     * 监听事件
     *****/
    private void initEventListener() {
        floatingActionButton.setOnClickListener(this);
        //上下翻页事件
        iv_left_page.setOnClickListener(this);
        iv_right_page.setOnClickListener(this);

        //主副屏切换
        fl_video_all.setOnClickListener(this);
        ll_drawing_board_all.setOnClickListener(this);

        //画板翻页
        iv_draw_board_left_page.setOnClickListener(this);
        iv_draw_board_right_page.setOnClickListener(this);
        // The label shows the board page as 1-based over the adapter's current count, for example
        // "2/3" at position 1 with three boards.
        vp_drawing_board.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (drawBoardAdapter != null) {
                    board_page.setText(position + 1 + "/" + (drawBoardAdapter.getCount()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //********具体执行事件*********//

    @Override
    public void onClick(View v) {
        // One handler serves every registered button; each branch is picked by view id.
        int i = v.getId();
        if (i == R.id.floatingActionButton) {
            drawerLayout.openDrawer(Gravity.RIGHT, true);

            //底部的主屏幕切换事件
        } else if (i == R.id.turnfileboard_img) { //PDF与画图的切换
            // mainScrenTag 2 and 3 both take the else branch, so from video this button returns to
            // the document.
            if (mainScrenTag == 1) {
                changeToDrawBoard();
                // Change codes 8 and 9 make sendRemoteChangeMessage include the page index, so the
                // peer gets the board page currently shown.
                sendRemoteChangeMessage(otherAccount, 2, 9, vp_drawing_board.getCurrentItem());
            } else {
                changeToDocumentView();
                sendRemoteChangeMessage(otherAccount, 1, 8, pdfViewer.getCurrentPage());
            }
            //上一页
        } else if (i == R.id.up_page) {
            if (mainScrenTag == 1) {
                // The index is read before moving, so the remote target is currentPage - 1. On
                // page 0 the viewer is still asked to move, but no message goes out.
                int currentPage = pdfViewer.getCurrentPage();
                pdfViewer.moveToLastPage();
                drawLineView.reset();
                if (currentPage > 0) {
                    sendRemoteJumpPageMessage(otherAccount, currentPage - 1, 1);
                }
            } else {
                int currentItem = vp_drawing_board.getCurrentItem();
                moveToLastPage();
                if (currentItem > 0) {
                    sendRemoteJumpPageMessage(otherAccount, currentItem - 1, 2);
                }
            }
            //下一页
        } else if (i == R.id.next_page) {
            if (mainScrenTag == 1) {
                // Mirrors the previous-page branch: a jump to currentPage + 1 is sent only when
                // the page was not already the last, for example from 3 of 0..4 it sends 4, from 4
                // it sends nothing.
                int currentPage = pdfViewer.getCurrentPage();
                pdfViewer.moveToNextPage();
                drawLineView.reset();
                if (currentPage < pdfViewer.getPageCount() - 1) {
                    sendRemoteJumpPageMessage(otherAccount, currentPage + 1, 1);
                }
            } else {
                // moveToNextPage enforces the same bound and shows a toast at the last board
                // instead of moving.
                int currentItem = vp_drawing_board.getCurrentItem();
                moveToNextPage();
                if (currentItem < drawBoardAdapter.getCount() - 1) {
                    sendRemoteJumpPageMessage(otherAccount, currentItem + 1, 2);
                }
            }
        } else if (i == R.id.fl_video_all) {
            if (!fl_video_all.isSelected()) {
                changeToVideo();
                // Code 7 sends no page index; the peer only switches its main screen to video.
                sendRemoteChangeMessage(otherAccount, 3, 7, 0);
            }
        } else if (i == R.id.ll_drawing_board_all) {
            if (!ll_drawing_board_all.isSelected()) {
                changeToDrawBoard();
                sendRemoteChangeMessage(otherAccount, 2, 9, vp_drawing_board.getCurrentItem());
            }
        } else if(i == R.id.showmenu_img){ //显示菜单
            // Tag 0 means hidden, so the click shows the menu; any other value hides it.
            if((int)v.getTag() == 0){
                showMenuView(true);
            }else{
                showMenuView(false);
            }
        } else if(i == R.id.pen_img){ //开启笔
            // Selecting the pen clears the shape and text selections before the size and color
            // popup opens at 146 by 125 dp.
            pen_img.setSelected(true);
            shape_img.setSelected(false);
            text_img.setSelected(false);
            showPopWindow(R.layout.pen_popwindow,StringCompat.dip2px(YunXinZhiBoActivity.this,146),StringCompat.dip2px(YunXinZhiBoActivity.this,125));
        } else if(i == R.id.text_img){
            // The text button opens BleConnectActivity instead of a text-color popup.
            Intent intent = new Intent(YunXinZhiBoActivity.this,BleConnectActivity.class);
            startActivity(intent);
        } else if(i == R.id.shape_img){  //图形
            showPopWindow(R.layout.shape_popwindow,StringCompat.dip2px(YunXinZhiBoActivity.this,149),StringCompat.dip2px(YunXinZhiBoActivity.this,70));
            //撤回事件
        } else if (i == R.id.boardUnDo) {
            // Same undo path that the CancelDraw event uses, so a local undo is also sent to the
            // peer.
            onCancelDraw();
            //新建空白页事件
        } else if (i == R.id.iv_new_board) {
            // New boards go through EventBus, so this button and other senders of NewDrawBoard
            // both land in onNewDrawBoard on the main thread.
            EventBus.getDefault().post(new EventUtils.NewDrawBoard());

        }

    }

    //设置菜单显示
    private void showMenuView(boolean falge){
        if(falge){ //显示
            // The tag is written before the animations start, so a quick second click already sees
            // the new state.
            showmenu_img.setTag(1);
            // The menu slides to its measured width minus one pixel; hiding animates from that
            // value back to 0. The toggle icon turns 180 degrees at the same time.
            ObjectAnimator objectAnimator_menulayout = ObjectAnimator.ofFloat(menu_linerlayout, "translationX",0, menu_linerlayout.getMeasuredWidth() - 1);
            objectAnimator_menulayout.setDuration(300);
            objectAnimator_menulayout.start();

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(showmenu_img, "rotation", 0,180);
            objectAnimator.setDuration(300);
            objectAnimator.start();

        }else{ //消失
            ObjectAnimator objectAnimator_menulayout = ObjectAnimator.ofFloat(menu_linerlayout, "translationX",menu_linerlayout.getMeasuredWidth() - 1,0);
            objectAnimator_menulayout.setDuration(300);
            objectAnimator_menulayout.start();

            showmenu_img.setTag(0);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(showmenu_img, "rotation", 180,0);
            objectAnimator.setDuration(300);
            objectAnimator.start();

        }

    }

    // 画板翻页滚动状态
    private void setDrawBoardScrollState(boolean falge) {

        if (falge) {
            // Swiping and the two arrow buttons are always enabled or disabled together.
            vp_drawing_board.setCanScroll(true);
            iv_draw_board_left_page.setVisibility(View.VISIBLE);
            iv_draw_board_right_page.setVisibility(View.VISIBLE);

        } else {
            vp_drawing_board.setCanScroll(false);
            iv_draw_board_left_page.setVisibility(View.GONE);
            iv_draw_board_right_page.setVisibility(View.GONE);

        }

    }

    //自定义popwindow显示   layoutId 所需加载的布局文件的id  layoutWith 加载文件所需的宽   layoutHeight  加载布局文件所需高
    public void showPopWindow(int layoutId, int layoutWith, int layoutHeight){
        View contentView = LayoutInflater.from(this).inflate(layoutId, null, false);

        final PopupWindow popupWindow = new PopupWindow(contentView, layoutWith, layoutHeight);//创建popupWindow
        // With a background drawable set and outside touch allowed, a tap outside dismisses the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);//外部可点击
        popupWindow.setTouchable(true);//popupWindow可点击
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        if(layoutId == R.layout.pen_popwindow){ //选择笔类型

            // Choosing the pen re-shows both line views that a shape choice hides.
            drawLineView.setVisibility(View.VISIBLE);
            drawBordView.setVisibility(View.VISIBLE);
            // The x offset of the menu's width places the popup to the right of the menu, and the
            // y offset of minus its height lines the popup's top up with the menu's top; the text
            // and shape popups add 49dp and 98dp to that offset.
            popupWindow.showAsDropDown(menu_linerlayout,menu_linerlayout.getMeasuredWidth(),-menu_linerlayout.getMeasuredHeight());
            final GridView penSizeGrid = contentView.findViewById(R.id.pen_sizegrid);
            final GridView penColorGrid = contentView.findViewById(R.id.pen_colorgrid);
            if(penSizeGrid != null){ //选择笔的大小
                PenSizeAdapter penSizeAdapter = new PenSizeAdapter(this);
                penSizeGrid.setAdapter(penSizeAdapter);

                penSizeAdapter.setOnSelectThin(new PenSizeAdapter.OnSelectThin() {
                    @Override
                    public void OnSelectThin(int position) {
                        // Positions 0, 1 and 2 map to levels 1, 2 and 3; any other position keeps
                        // the previous lineWidth and applies it again.
                        if (position == 0){
                            lineWidth = 1;
                        }else if (position == 1){
                            lineWidth = 2;
                        }else if (position == 2){
                            lineWidth = 3;
                        }
                        setPenWith(lineWidth);

                    }
                });
            }
            if(penColorGrid != null){ //选择笔的颜色
                final ColorAdapter colorAdapter = new ColorAdapter(this,0);
                penColorGrid.setAdapter(colorAdapter);
                colorAdapter.setOnSelectPenColor(new ColorAdapter.OnSelectPenColor() {
                    @Override
                    public void setPenColors(String penColor) {
                        // The PDF viewer and every HandBoardView get the new color, and lineColor
                        // is updated for outgoing messages.
                        pdfViewer.setPenColor(penColor);
                        setPenColor(penColor);
                    }
                });
            }

        }else if(layoutId == R.layout.text_popwindow){ //选择字体颜色

            popupWindow.showAsDropDown(menu_linerlayout,menu_linerlayout.getMeasuredWidth(),-menu_linerlayout.getMeasuredHeight() + StringCompat.dip2px(YunXinZhiBoActivity.this,49));
            GridView textColorGrid = contentView.findViewById(R.id.text_colorgrid);

            if(textColorGrid != null){
                final ColorAdapter colorAdapter = new ColorAdapter(this,1);
                textColorGrid.setAdapter(colorAdapter);

                colorAdapter.setOnSelectPenColor(new ColorAdapter.OnSelectPenColor() {
                    @Override
                    public void setPenColors(String penColor) {
                        new TEduBoardController.TEduBoardColor(penColor);
                    }
                });
            }

        }else if(layoutId == R.layout.shape_popwindow){ //选择图形
            contentView.findViewById(R.id.square_img).setOnClickListener(new View.OnClickListener() {  //画方形
                @Override
                public void onClick(View v) {
                    drawLineView.setVisibility(View.GONE);
                    drawBordView.setVisibility(View.GONE);
                    // drawType is static, so the shape mode applies to every HandBoardView and
                    // becomes the type field of the message that sendRecf sends.
                    HandBoardView.drawType = HandBoardView.DRAW_MODE_RECT;
                    pdfViewer.setPenColor("FF0000");
                    // Shapes always use color FF0000 and level 3, which replaces the pen choice
                    // both locally and in later messages.
                    setPenColor("FF0000");
                    setPenWith(3);
                    shape_img.setSelected(true);
                    pen_img.setSelected(false);

                }
            });
            contentView.findViewById(R.id.ellipse_img).setOnClickListener(new View.OnClickListener() { //画圆形
                @Override
                public void onClick(View v) {
                    drawLineView.setVisibility(View.GONE);
                    drawBordView.setVisibility(View.GONE);
                    HandBoardView.drawType = HandBoardView.DRAW_MODE_OVAL;
                    pdfViewer.setPenColor("FF0000");
                    setPenColor("FF0000");
                    setPenWith(3);
                    shape_img.setSelected(true);
                    pen_img.setSelected(false);
                }
            });
            popupWindow.showAsDropDown(menu_linerlayout,menu_linerlayout.getMeasuredWidth(),-menu_linerlayout.getMeasuredHeight() + StringCompat.dip2px(YunXinZhiBoActivity.this,98));
        }

    }

    // 画板上一页
    private void moveToLastPage() {
        // Animated move to the previous board page; on page 0 only a toast is shown.
        if (vp_drawing_board.getCurrentItem() > 0) {
            vp_drawing_board.setCurrentItem(vp_drawing_board.getCurrentItem() - 1, true);
        } else {
            ToastUtils.showToast("已是第一页");
        }
    }

    // 画板下一页
    private void moveToNextPage() {

        // The upper bound comes from the adapter count, so boards added through setCount become
        // reachable.
        if (vp_drawing_board.getCurrentItem() < drawBoardAdapter.getCount() - 1) {
            vp_drawing_board.setCurrentItem(vp_drawing_board.getCurrentItem() + 1, true);
        } else {
            ToastUtils.showToast("已是最后一页");
        }

    }

    //去掉父控件所有子控件
    public void removeParentAllViews(View view) {
        // Clears every child of the parent, not just this view; addView throws
        // IllegalStateException for a view that still has a parent.
        ViewParent vp = view.getParent();
        if (vp != null) {
            ((ViewGroup) vp).removeAllViews();
        }
    }

    /******
     * 事件响应
     ******/

    /**
     * 绘制点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendDrawXY(EventUtils.SendDrawXY sendDrawXY) {
        // Point events arriving from other components are drawn the same way as points from the
        // pen.
        DrawLine(sendDrawXY.getPosX(), sendDrawXY.getPosY(), sendDrawXY.isIsfistdown());
    }

    /***
     * 绘制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendDrawRECF(EventUtils.RecfLtrb ltrb) {
        // A finished shape from another component is wrapped and sent by sendRecf.
        sendRecf(ltrb.getRecfline());
    }


    /**
     * Routes a point to the PDF viewer or to the HandBoardView of the current board page; with
     * video on the main screen (tag 3) the point is dropped.
     */
    public void DrawLine(float x, float y, boolean isfistdown) {

        try {
            if (mainScrenTag == 1) {
                if (pdfViewer!=null){
                    pdfViewer.drawLineByXY(x , y , isfistdown);
                }
            } else if (mainScrenTag == 2) {
                // No view is registered for a board page until the pager instantiates it, so
                // points for such a page are ignored.
                if (drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()) != null) {
                    drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()).drawLineByXY(x , y , isfistdown);
                }
            }
        }catch (Exception e){
            // Any exception from the drawing views is printed and swallowed, so a bad point never
            // reaches the caller.
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelDraw(EventUtils.CancelDraw cancelDraw) {
        onCancelDraw();
    }

    public void onCancelDraw() {

        // The target is chosen from the selection flags, not mainScrenTag; with video on the main
        // screen neither flag is set and nothing happens.
        if (pdfViewer.isSelected()) {
            if (pdfViewer != null) {
                pdfViewer.cancelLine(pdfViewer.getCurrentPage());
                // The peer receives type 3 with the same page index and panel index 1.
                sendRemoteCancelMessage(otherAccount, pdfViewer.getCurrentPage(), 1);
            }
        } else if (ll_drawing_board_all.isSelected()) {
            if (drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()) != null) {
                drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()).undo();
                sendRemoteCancelMessage(otherAccount, vp_drawing_board.getCurrentItem(), 2);
            }
        }

    }


    // 清屏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearScreen(EventUtils.ClearScreen clearScreen) {

        // Same routing as undo, but type 5 is sent, and with video on the main screen a toast
        // explains that clearing is not possible.
        if (pdfViewer.isSelected()) {
            if (pdfViewer != null) {
                pdfViewer.clearLine(pdfViewer.getCurrentPage());
                sendRemoteClearScreenMessage(otherAccount, pdfViewer.getCurrentPage(), 1);
            }
        } else if (ll_drawing_board_all.isSelected()) {
            if (drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()) != null) {
                drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()).clear();
                sendRemoteClearScreenMessage(otherAccount, vp_drawing_board.getCurrentItem(), 2);
            }
        } else {
            ToastUtils.showToast("当视频页面占据主屏时不可执行清屏操作");
        }

    }

    //新建空白画板
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewDrawBoard(EventUtils.NewDrawBoard newDrawBoard) {

        // A board is added only while the whiteboard holds the main screen.
        if (ll_drawing_board_all.isSelected()) {
            if (drawBoardAdapter != null) {
                drawBoardAdapter.setCount(drawBoardAdapter.getCount() + 1);
                drawBoardAdapter.notifyDataSetChanged();
                // ViewPager clamps an index past the end to the last page, so this lands on the
                // new board. Example: count 1 becomes 2, the item goes to index 1, and the message
                // carries pageIndex 1.
                vp_drawing_board.setCurrentItem(drawBoardAdapter.getCount());
                // Unlike the other sendRemote helpers, this one takes mainIndex before pageIndex.
                sendRemoteNewBoardMessage(otherAccount, 2, drawBoardAdapter.getCount() - 1);
            }
        } else {
            ToastUtils.showToast("请将白板切换至主屏幕后，再新建白板");
        }

    }

    /*****
     *  协议指令
     ******/

    //指示对方跳转至某页
    private void sendRemoteJumpPageMessage(String otherAccount, int pageIndex, int mainIndex) {
        // Protocol fields: mainIndex is the panel (1 document, 2 board, 3 video) and type is the
        // action (1 line, 2 jump, 3 undo, 4 panel change, 5 clear, 6 new board); a shape message
        // uses the drawType value as its type.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mainIndex", mainIndex);
        jsonObject.put("type", 2);
        jsonObject.put("pageIndex", pageIndex);

        sendMesg(jsonObject.toJSONString(), otherAccount, "翻页操作");
    }


    //发送撤销命令
    private void sendRemoteCancelMessage(String otherAccount, int pageIndex, int mainIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mainIndex", mainIndex);
        jsonObject.put("type", 3);
        jsonObject.put("pageIndex", pageIndex);

        sendMesg(jsonObject.toJSONString(), otherAccount, "撤销操作");
    }


    //发送清屏命令
    private void sendRemoteClearScreenMessage(String otherAccount, int pageIndex, int mainIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("mainIndex", mainIndex);
        jsonObject.put("type", 5);
        sendMesg(jsonObject.toJSONString(), otherAccount, "发送清屏");
    }


    //新建空白白板的操作
    private void sendRemoteNewBoardMessage(String otherAccount, int mainIndex, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("mainIndex", mainIndex);
        jsonObject.put("type", 6);

        sendMesg(jsonObject.toJSONString(), otherAccount, "新建白板的操作");

    }


    /**
     * 板块切换指令
     */
    private void sendRemoteChangeMessage(String otherAccount, int mainIndex, int type, int pageIndex) {
        // The type argument only decides whether pageIndex is included; the sent type is always 4.
        // Example: (account, 3, 7, 0) sends {"mainIndex":3,"type":4}, while code 9 with page 2
        // adds "pageIndex":2.
        JSONObject jsonObject = new JSONObject();

        if (type == 8 || type == 9) {
            jsonObject.put("pageIndex", pageIndex);
        }
        jsonObject.put("mainIndex", mainIndex);
        jsonObject.put("type", 4);

        sendMesg(jsonObject.toJSONString(), otherAccount, "板块切换操作");

    }


    //切换为document视图
    private void changeToDocumentView() {
        fl_content.removeAllViews();
        // The first call empties the main area; the second detaches the panel in case it currently
        // sits in another parent, such as the side fragment.
        removeParentAllViews(playContentView);
        fl_content.addView(playContentView);
        drawLineView.setVisibility(View.VISIBLE);
        drawBordView.setVisibility(View.GONE);
        pdfViewer.setCanScroll(false);
        // From here on, drawing and shape messages carry mainIndex 1 and the PDF page index.
        mainScrenTag = 1;

        iv_left_page.setVisibility(View.VISIBLE);
        iv_right_page.setVisibility(View.VISIBLE);

        // These three flags stay mutually exclusive; undo, clear and sendLine rely on them to pick
        // a target.
        pdfViewer.setSelected(true);
        fl_video_all.setSelected(false);
        ll_drawing_board_all.setSelected(false);

        if (pdfViewer != null) {
            board_page.setText(pdfViewer.getCurrentPage() + 1 + "/" + pdfViewer.getPageCount());
        }
    }

    //切换为画板视图
    private void changeToDrawBoard() {
        fl_content.removeAllViews();
        removeParentAllViews(drawingBoardView);
        fl_content.addView(drawingBoardView);
        drawLineView.setVisibility(View.GONE);
        drawBordView.setVisibility(View.VISIBLE);

        // The board fills the screen height at 16:9, for example a height of 1080 gives a width of
        // 1920.
        ViewGroup.LayoutParams handBoardViewLayoutPages = ll_drawing_board_all.getLayoutParams();
        handBoardViewLayoutPages.height = AppUtil.getScreenHeight();
        handBoardViewLayoutPages.width = AppUtil.getScreenHeight() * 16 / 9;
        ll_drawing_board_all.setLayoutParams(handBoardViewLayoutPages);

        pdfViewer.setCanScroll(false);

        iv_left_page.setVisibility(View.GONE);
        iv_right_page.setVisibility(View.GONE);
        // Tag 2 makes DrawLine, sendLine and sendRecf use the current board page.
        mainScrenTag = 2;
        ll_drawing_board_all.setSelected(true);
        fl_video_all.setSelected(false);
        pdfViewer.setSelected(false);

        if (drawBoardAdapter != null) {
            // The flag is set before the notify, so rebuilt board pages take the main-screen size
            // and viewFlag 1.
            drawBoardAdapter.notifyDataSetChanged();
            board_page.setText(vp_drawing_board.getCurrentItem() + 1 + "/" + drawBoardAdapter.getCount());
        }
    }

    //切换为视频视图
    private void changeToVideo() {
        fl_content.removeAllViews();
        removeParentAllViews(videoView);
        fl_content.addView(videoView);
        // Both line overlays are hidden, so pen points are not drawn while video is the main
        // screen.
        drawLineView.setVisibility(View.GONE);
        drawBordView.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = fl_video_all.getLayoutParams();
        layoutParams.height = AppUtil.getScreenHeight();
        layoutParams.width = AppUtil.getScreenHeight() * 16 / 9;
        fl_video_all.setLayoutParams(layoutParams);


        if (pdfViewer.isSelected()) {
            // The posted flag tells listeners which panel video replaces: false when leaving the
            // document, true when leaving the board.
            EventBus.getDefault().post(new EventUtils.ReplaceContentViewToVideoView(false));
        } else if (ll_drawing_board_all.isSelected()) {
            setDrawBoardScrollState(false);
            EventBus.getDefault().post(new EventUtils.ReplaceContentViewToVideoView(true));
            // The board is deselected before the notify so that rebuilt pages take the smaller
            // side size and viewFlag 3.
            ll_drawing_board_all.setSelected(false);
            drawBoardAdapter.notifyDataSetChanged();
        }

        // The PDF viewer is told it now sits beside the video view.
        pdfViewer.notifyData(MyPdfViewerView.SET_TO_VIDEO_VIEW_FLAG);
        pdfViewer.setCanScroll(false);
        iv_left_page.setVisibility(View.GONE);
        iv_right_page.setVisibility(View.GONE);
        mainScrenTag = 3;
        fl_video_all.setSelected(true);
        pdfViewer.setSelected(false);
    }


    /**
     * Stroke text for the pen currently on paper, built as "{x,y}-{x,y}"; it is null between
     * strokes.
     */
    private StringBuffer linepoint;

    /****
     * 处理接收到的数据
     ******/
    private void handleMessage(LineBean lineBean) {
        // Replays one remote action on the UI thread; a null bean or an unknown mainIndex or type
        // changes nothing.
        if (lineBean != null) {
            int mainIndex = lineBean.getMainIndex();
            int type = lineBean.getType();
            int pageIndex = lineBean.getPageIndex();
            // Every document message except a panel change goes to pdfViewer.updateCurrentView,
            // including lines, jumps, undo and clear.
            if (mainIndex == 1) {//上方是PDF
                if (type == 4) {
                    changeToDocumentView();
                } else {
                    if (pdfViewer != null) {
                        pdfViewer.updateCurrentView(lineBean);
                    }
                }
            } else if (mainIndex == 2) {
                if (type == 1) {
                    // A remote line is applied only once the page already has a saved list, which
                    // its draw-finish callback creates.
                    if (lineDataMap.get(pageIndex) != null) {
                        List<LineBean> lineBeanList = new ArrayList<>();
                        lineBeanList.add(lineBean);
                        // The single received bean is passed as a one-item list with the page
                        // index; the view's combined list is then saved back so a later rebuild
                        // restores it.
                        drawBoardHandBoardViewMap.get(pageIndex).setLineBeanList(lineBeanList, pageIndex, 2, pageIndex);
                        lineDataMap.put(pageIndex, drawBoardHandBoardViewMap.get(pageIndex).getLineBeanList());
                    }
                } else if (type == 2) {
                    // Jumps outside the current board count are ignored.
                    if (drawBoardAdapter.getCount() > pageIndex) {
                        vp_drawing_board.setCurrentItem(pageIndex, true);
                    }
                } else if (type == 3) {
                    // The size check compares how many page views are known with the index, then
                    // the lookup still guards against null.
                    if (drawBoardHandBoardViewMap.size() > pageIndex) {
                        HandBoardView handBoardView = drawBoardHandBoardViewMap.get(pageIndex);
                        if (handBoardView != null) {
                            handBoardView.undo();
                        }
                    }
                } else if (type == 5) {
                    if (drawBoardHandBoardViewMap.size() > pageIndex) {
                        HandBoardView handBoardView = drawBoardHandBoardViewMap.get(pageIndex);
                        if (handBoardView != null) {
                            handBoardView.clear();
                            // The saved list is replaced only when lineDataMap holds more entries
                            // than pageIndex.
                            if (lineDataMap.size() > pageIndex) {
                                lineDataMap.put(pageIndex, handBoardView.getLineBeanList());
                            }
                        }
                    }
                } else if (type == 6) {
                    if (drawBoardAdapter != null) {
                        drawBoardAdapter.setCount(drawBoardAdapter.getCount() + 1);
                        drawBoardAdapter.notifyDataSetChanged();
                        // Same growth as onNewDrawBoard, but nothing is sent back, so the two
                        // peers do not echo each other.
                        vp_drawing_board.setCurrentItem(drawBoardAdapter.getCount());
                    }
                } else if (type == 4) {
                    // The page index is ignored; the board keeps whichever page it last showed.
                    changeToDrawBoard();
                } else if (type == HandBoardView.DRAW_MODE_RECT || type == HandBoardView.DRAW_MODE_OVAL) {//画图形
                    HandBoardView handBoardView = drawBoardHandBoardViewMap.get(pageIndex);
                    if (handBoardView != null) {
                        String text = lineBean.getText();
                        float tempwidth = lineBean.getWidth();
                        float tempheight = lineBean.getHeight();
                        // The local board is treated as 16:9 at the screen height, for example a
                        // height of 900 gives a width of 1600.
                        int widght = 16 * AppUtil.getScreenHeight() / 9;
                        int height = AppUtil.getScreenHeight();

                        // Text is "{x1,y1}-{x2,y2}"; a missing text or a point without a comma
                        // before a "}" is logged and dropped.
                        String points[] = text == null ? new String[0] : text.split("-");
                        if (points.length < 2 || !isPointText(points[0]) || !isPointText(points[1])) {
                            Log.e(TAG, "图形坐标格式错误：" + text);
                            return;
                        }
                        String startpoint = points[0];
                        String endpoint = points[1];

                        // 坐标格式为 {x,y}
                        String startpointX = startpoint.substring(0, startpoint.indexOf(","));
                        // X is taken before the comma (still with its "{", removed later by
                        // substring(1)) and Y between the comma and "}".
                        String startpointY = startpoint.substring(startpoint.indexOf(",") + 1, startpoint.indexOf("}"));

                        String endpointX = endpoint.substring(0, endpoint.indexOf(","));
                        String endpointY = endpoint.substring(endpoint.indexOf(",") + 1, endpoint.indexOf("}"));

                        try {
                            // Each coordinate is scaled from the sender's size to the local board.
                            // Example: x 10 with width 1600 and sender width 800 gives 10 * 1600 /
                            // 800 = 20, and y 20 with height 900 and sender height 450 gives 40.
                            float realStartPointX = AppUtil.divide("" + AppUtil.multiply(startpointX.substring(1, startpointX.length()), widght + ""), tempwidth + "", 5);
                            float realStartPointY = AppUtil.divide("" + AppUtil.multiply(startpointY, height + ""), tempheight + "", 5);

                            float realEndPointX = AppUtil.divide("" + AppUtil.multiply(endpointX.substring(1, endpointX.length()), widght + ""), tempwidth + "", 5);
                            float realEndPointY = AppUtil.divide("" + AppUtil.multiply(endpointY, height + ""), tempheight + "", 5);

                            handBoardView.handleRemotDraw(realStartPointX, realStartPointY, realEndPointX, realEndPointY, lineBean);
                        } catch (NumberFormatException | ArithmeticException e) {
                            Log.e(TAG, "图形坐标格式错误：" + text);
                        }

                    }
                }


            } else if (mainIndex == 3) {
                // For video only a panel change is handled; other types are ignored.
                if (type == 4) {
                    changeToVideo();
                }

            }
        }
    }


    // 坐标格式为 {x,y}
    private static boolean isPointText(String point) {
        // A point needs a comma after the first character and a "}" after that comma: "{3,4}"
        // passes, while ",3}" and "{3,4" fail.
        int comma = point.indexOf(",");
        return comma >= 1 && point.indexOf("}") > comma;
    }

    private ProgressDialog progressDialog;
    /**
     * Builds a text chat message to otheraccount and hands it to the chat manager; tag appears
     * only in the log.
     */
    public void sendMesg(String mesg, String otheraccount, String tag) {

        Log.i(TAG, "发送消息：" + tag + "指令给--->" + otheraccount + ":==" + mesg);

        // Counts every send attempt, successful or not.
        sendMsgCount++;
        Lite.logger.i(TAG, "发送了" + sendMsgCount + "条消息");
        EMMessage message = EMMessage.createTxtSendMessage(mesg, otheraccount);
        EMClient.getInstance().chatManager().sendMessage(message);//发送消息
        // The status callbacks only log success or failure; nothing is retried.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "消息发送成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "消息发送失败");

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    public void setPenColor(String penColor){
        // lineColor is stored for outgoing messages and new board pages, and the static
        // HandBoardView color is shared by all board views.
        lineColor = penColor;
        HandBoardView.setPenColor(penColor);
    }

    public void setPenWith(int penWith){
        // Level 1 becomes dip2px(1) pixels; lineWidth itself is not changed here, so messages keep
        // whatever level was last set.
        HandBoardView.setPenSize(StringCompat.dip2px(this,penWith));
    }

    /**
     * Shape messages carry the local display pixel size, so the receiver can rescale the points to
     * its own board.
     */
    private void sendRecf(String recfline) {
        DisplayMetrics dm = new DisplayMetrics();
        YunXinZhiBoActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int wight = dm.widthPixels;
        int height = dm.heightPixels;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("height", height);
        jsonObject.put("lineColor", lineColor);
        jsonObject.put("width", wight);
        jsonObject.put("mainIndex", mainScrenTag);
        jsonObject.put("text", recfline);
        jsonObject.put("lineWidth", lineWidth);
        jsonObject.put("type", HandBoardView.drawType);

        // With video on the main screen (tag 3), no pageIndex is sent.
        if (mainScrenTag == 1){
            jsonObject.put("pageIndex", pdfViewer.getCurrentPage());
        }else if (mainScrenTag == 2){
            jsonObject.put("pageIndex", vp_drawing_board.getCurrentItem());
        }

        sendMesg(jsonObject.toJSONString(), otherAccount, "画图形结束发送数据");

    }

    /**
     * 画线结束回调
     */
    @Override
    public void sendLine(String line) {

        // Runs when a stroke ends, both from the line views' listener and from pen lift-off in
        // onRemoteOptimalPoint.
        DisplayMetrics dm = new DisplayMetrics();
        YunXinZhiBoActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int wight = dm.widthPixels;
        int height = dm.heightPixels;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("height", height);
        jsonObject.put("lineColor", lineColor);
        jsonObject.put("width", wight);
        jsonObject.put("mainIndex", mainScrenTag);
        jsonObject.put("text", line);
        jsonObject.put("lineWidth", lineWidth);
        jsonObject.put("type", 1);//1  线  2  跳页   3 撤销    5 清屏
        if (mainScrenTag == 1){
            jsonObject.put("pageIndex", pdfViewer.getCurrentPage());
        }else if (mainScrenTag == 2){
            jsonObject.put("pageIndex", vp_drawing_board.getCurrentItem());
        }
        sendMesg(jsonObject.toJSONString(), otherAccount, "画线结束发送数据");
        // After sending, the stroke is also saved locally: on the PDF page, or on the current
        // board page's view.
        if (pdfViewer.isSelected()) {
            if (pdfViewer != null) {
                pdfViewer.saveLine(lineColor, pdfViewer.getCurrentPage(), 1, lineWidth, line);
            }
        } else if (ll_drawing_board_all.isSelected()) {
            if (drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()) != null) {
                // The board stroke is stored with the 16:9 board size and the color as an ARGB
                // int, for example "FF0000" parses from "#FF0000" to opaque red.
                drawBoardHandBoardViewMap.get(vp_drawing_board.getCurrentItem()).
                        drawLineFinish(Float.parseFloat("" + AppUtil.getScreenHeight() * 16 / 9),
                                Float.parseFloat("" + AppUtil.getScreenHeight()),
                                Color.parseColor("#" + lineColor), vp_drawing_board.getCurrentItem(), 2, line, lineWidth);
            }
        }
    }


    /**
     * Pages are created on demand; each one registers its HandBoardView by position in
     * drawBoardHandBoardViewMap.
     */
    private class DrawBoardAdapter extends PagerAdapter {
        private int count;
        private final Context context;

        private DrawBoardAdapter(Context context, int count) {
            this.count = count;
            this.context = context;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and recreate all
            // live pages, which is how size changes and new counts take effect.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * Only changes the number; callers must call notifyDataSetChanged afterward.
         */
        public void setCount(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

            View view = View.inflate(context, R.layout.common_layout_draw_board_page_item, null);
            final HandBoardView mHandBoardDrawBoardView = view.findViewById(R.id.handBoardView_draw_board);
            // A freshly built page re-applies the current lineColor to the shared static pen
            // color.
            HandBoardView.setPenColor(lineColor);
            drawBoardHandBoardViewMap.put(position, mHandBoardDrawBoardView);
            ViewGroup.LayoutParams drawBoardHandBoardViewLayoutParams = mHandBoardDrawBoardView.getLayoutParams();

            if (ll_drawing_board_all.isSelected()) {
                drawBoardHandBoardViewLayoutParams.height = AppUtil.getScreenHeight();
                drawBoardHandBoardViewLayoutParams.width = AppUtil.getScreenHeight() * 16 / 9;
                mHandBoardDrawBoardView.setViewFlag(1);
            } else {
                // Side size is half the screen height minus 51dp, at 16:9. Example: 1080 and 153
                // give a height of 463 and a width of 823.
                drawBoardHandBoardViewLayoutParams.height = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
                drawBoardHandBoardViewLayoutParams.width = drawBoardHandBoardViewLayoutParams.height * 16 / 9;
                mHandBoardDrawBoardView.setViewFlag(3);
            }
            mHandBoardDrawBoardView.setLayoutParams(drawBoardHandBoardViewLayoutParams);

            mHandBoardDrawBoardView.setLayoutFinishCallBack(new HandBoardView.DrawFinishCallBack() {
                @Override
                public void onDrawFinish() {
                    // The first finish stores the page's list. Later finishes, after a rebuild,
                    // push the saved list into the new view and store the merged result.
                    if (lineDataMap.get(position) == null) {
                        lineDataMap.put(position, drawBoardHandBoardViewMap.get(position).getLineBeanList());
                    } else {
                        drawBoardHandBoardViewMap.get(position).setLineBeanList(lineDataMap.get(position), position, 2, position);
                        lineDataMap.put(position, drawBoardHandBoardViewMap.get(position).getLineBeanList());
                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is removed; its map entry and saved strokes remain for the next
            // rebuild.
            container.removeView((View) object);
        }

    }

    private void initAdapter() {
        // Stays visible until onPenServiceStarted dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在初始化");
        progressDialog.show();
        try {
            // The pen callbacks overridden in this anonymous class are empty; point data arrives
            // through the activity's listener methods.
            adapter = new RobotPenAdapter<YunXinZhiBoActivity, String>(this, this) {
                @Override
                public void onCheckModuleUpdate() {

                }

                @Override
                public void onSupportPenPressureCheck(boolean isCanSupport) {

                }

                @Override
                public void onCheckPressurePen() {

                }

                @Override
                public void onCheckPressureing() {

                }

                @Override
                public void onCheckPressureFinish(int code) {

                }

                @Override
                public void onPageNumberAndCategory(long mPageNumber, int mCategory) {
                    super.onPageNumberAndCategory(mPageNumber, mCategory);
                }

                @Override
                public void onCheckModuleUpdateFinish(byte[] picData) {

                }

                @Override
                public void requetSleepTimeCallBack(int time) {

                }
            };
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // A failed construction or a false result from init(null) shows a toast, and the activity
        // keeps running without pen input.
        if (adapter == null || !adapter.init(null)) {
            Toast.makeText(this, "初始化失败", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onPenServiceStarted() {
        Log.i(TAG1, "onPenServiceStarted");
        if (this.progressDialog != null) {
            // The dialog is cleared after dismissal, so a second service-start callback does
            // nothing.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onConnected(int i) {
        // The connection, battery and sync callbacks from here on only log under TAG1.
        Log.i(TAG1, "onConnected");
    }

    @Override
    public void onConnectFailed(int i) {
        Log.i(TAG1, "onConnectFailed");
    }

    @Override
    public void onConnectFailedAdr(int i, String s) {
        Log.i(TAG1, "onConnectFailedAdr");
    }

    @Override
    public void onDisconnected() {
        Log.i(TAG1, "onDisconnected");
    }

    @Override
    public void onMemoryFillLevel(int i) {
        Log.i(TAG1, "onMemoryFillLevel");
    }

    @Override
    public void onRemainBattery(int i) {
        Log.i(TAG1, "onRemainBattery");
    }

    @Override
    public void onOfflineDataReceived(byte[] bytes, boolean b) {
        Log.i(TAG1, "onOfflineDataReceived");
    }

    @Override
    public void onOfflineSyncStart(String s) {
        Log.i(TAG1, "onOfflineSyncStart");
    }

    @Override
    public void onOfflienSyncProgress(String s, int i, int i1) {
        Log.i(TAG1, "onOfflienSyncProgress");
    }

    @Override
    public void onOffLineNoteSyncFinished(String s, byte[] bytes) {
        Log.i(TAG1, "onOffLineNoteSyncFinished");
    }

    @Override
    public void onLargeOffLineNoteSyncFinished(String s, String s1) {
        Log.i(TAG1, "onLargeOffLineNoteSyncFinished");
    }

    @Override
    public void onReportPageNumberAndOther(long l, int i) {
        Log.i(TAG1, "onReportPageNumberAndOther");
    }

    @Override
    public void onReportPageNumberOnly(long l) {
        Log.i(TAG1, "onReportPageNumberOnly");
    }

    @Override
    public void onSetSyncPwdCallback(int i) {
        Log.i(TAG1, "onSetSyncPwdCallback");
    }

    @Override
    public void onStartUploadDataCallback(int i) {
        Log.i(TAG1, "onStartUploadDataCallback");
    }

    @Override
    public void onCloseUploadDataCallBack(int i) {
        Log.i(TAG1, "onCloseUploadDataCallBack");
    }

    @Override
    public void onCleanDataCallback(int i) {
        Log.i(TAG1, "onCleanDataCallback");
    }

    @Override
    public void onStartSyncNoteWithPassWord(int i) {
        Log.i(TAG1, "onStartSyncNoteWithPassWord");
    }

    @Override
    public void onReceiveDot(long l, int i, int i1, int i2, int i3) {
        Log.i(TAG1, "onReceiveDot");
    }

    @Override
    public void onReceiveDotTimeStamp(long l, int i, int i1, int i2, int i3, int i4, String s) {
        Log.i(TAG1, "onReceiveDotTimeStamp");
    }



    /**
     * Declared after its uses, but as an instance field it is initialized before any callback
     * runs.
     */
    String TAG1 = "point";

    @Override
    public void onRemoteOptimalPoint(int deviceType, float positionX, float positionY, float velocity, float pressure, int DPI, int angle, int tiltX, int tiltY, long eventTime, String rfid) {

        // The point keeps the raw device coordinates; getWindowX and getWindowY then supply the
        // values that are scaled.
        DevicePoint devicePoint = new DevicePoint();
        devicePoint.setDeviceType(deviceType);//笔号
        devicePoint.setOriginalX(positionX);//x轴原始坐标
        devicePoint.setOriginalY(positionY);//y轴原始坐标
        // Three states drive each stroke: velocity and pressure both positive continues it,
        // velocity without pressure starts it, and both zero ends it; other combinations are
        // ignored.
        if (velocity > 0 && pressure > 0) {

            Lite.logger.i(TAG1, "落笔z转换后 屏幕 X轴坐标=" + devicePoint.getWindowY(0) + ",屏幕 Y轴坐标=" + (8191 - devicePoint.getWindowX(0)));//换算坐标系后坐标


            //需乘以换算系数  ---》 开始
            Lite.logger.i(TAG1, "落笔z转换后 手机屏幕 X轴坐标=" + screenWith*(devicePoint.getWindowY(0) / 14335) + ", 手机屏幕屏幕 Y轴坐标=" + screenHeigh*((8191 - devicePoint.getWindowX(0)) / 8191 ));//换算坐标系后坐标


            //根据自己手机坐标系算出来的分辨路 乘以换算系数
            int pointX_end = (int) (screenWith*(devicePoint.getWindowY(0) / 14335));
            // Device Y becomes screen X, and 8191 minus device X becomes screen Y, each scaled by
            // the display size and truncated to an int.
            int pointY_end = (int) (screenHeigh*((8191 - devicePoint.getWindowX(0)) / 8191));

            float currentx = pointX_end;
            float currenty = pointY_end;

            DrawLine(currentx, currenty, false);
            // The buffer ends with "-" after a start point, so each moving point appends "{x,y}-"
            // and keeps that form.
            if (linepoint.toString().endsWith("-")) {
                linepoint.append("{").append(currentx + "," + currenty + "}-");
            } else {
                linepoint.append("-{").append(currentx + "," + currenty + "}");
            }

        } else if (velocity > 0 && pressure == 0) {

            //需乘以换算系数
            int pointX_start = (int) (screenWith*(devicePoint.getWindowY(0) / 14335));
            int pointY_start = (int) (screenHeigh*((8191 - devicePoint.getWindowX(0)) / 8191));

            float currentx = pointX_start;
            float currenty = pointY_start;

            // Every point with velocity but no pressure calls DrawLine with the first-down flag
            // and appends another start point.
            DrawLine(currentx, currenty, true);
            if (linepoint == null) {
                linepoint = new StringBuffer();
            }

            linepoint.append("{" + currentx + "," + currenty + "}-");
        } else if (velocity == 0 && pressure == 0) {

            //画线结束
            if (linepoint != null) {
                // Example: start (10,20) and a move to (11,21) give "{10.0,20.0}-{11.0,21.0}-";
                // the trailing "-" is cut before sendLine, and the buffer resets for the next
                // stroke.
                if (linepoint.toString().endsWith("-")) {
                    sendLine(linepoint.substring(0, linepoint.toString().length() - 1));//纠正画点弹起时多出一个“-”符号的问题将其去掉
                    linepoint = null;
                } else {
                    sendLine(linepoint.toString());
                    linepoint = null;
                }
            }

        }

    }

    @Override
    public void onWritingDistanceChanged(float v) {
        Log.i(TAG1, "onWritingDistanceChanged");
    }

    @Override
    public void onRobotKeyEvent(int i) {
        Log.i(TAG1, "onRobotKeyEvent");
    }

    @Override
    public void onRobotPenState(int i) {
        Log.i(TAG1, "onRobotPenState");
    }




    private EMMessageListener emMessageListener;

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is created and added on each resume. The previous one is removed first,
        // and the last one is removed in onDestroy.
        if (emMessageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
        }
        emMessageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                // The listener is replaced on each resume, so one batch is handled by one listener
                // only.
                Lite.logger.i(TAG, "收到消息=" + list.toString());

                for (EMMessage message : list) {
                    // msgCount includes messages that are skipped below.
                    msgCount++;
                    // Non-text bodies are skipped, and text that is not valid JSON is logged and
                    // skipped.
                    if (!(message.getBody() instanceof EMTextMessageBody)) {
                        continue;
                    }
                    String msgStr = ((EMTextMessageBody) message.getBody()).getMessage();
                    final LineBean lineBean;
                    try {
                        lineBean = JSON.parseObject(msgStr, LineBean.class);
                    } catch (JSONException e) {
                        Log.e(TAG, "消息格式错误：" + msgStr);
                        continue;
                    }
                    // handleMessage touches views, so each parsed bean is posted to the UI thread
                    // in arrival order.
                    YunXinZhiBoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleMessage(lineBean);
                        }
                    });
                }

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        };
        EMClient.getInstance().chatManager().addMessageListener(emMessageListener);


    }


    int msgCount = 0;
    int sendMsgCount = 0;

    private void getchatCavers() {
        // Reads the local conversation with a fixed account and logs how many messages it holds.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("10000000002");
        List<EMMessage> allMessages = conversation.getAllMessages();
        Lite.logger.i(TAG, "获取记录成功:所有消息数量=" + allMessages.size() + "/n消息内容" + allMessages.toString());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made in initialize.
        EventBus.getDefault().unregister(this);
        AVChatProfile.getInstance().setAVChatting(false);
        // Removes the last listener that onResume added.
        if (emMessageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
        }
    }

    private void showUI() {

    }
}
