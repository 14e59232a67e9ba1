/*
 * A side-panel fragment that arranges a shared video view, drawing-board view and content view
 * inside two 16:9 frames, and links a Bluetooth LE handwriting board to the drawing code. Toolbar
 * clicks either post EventBus drawing commands or start the flow of checking for Bluetooth,
 * searching, picking a device and connecting. The connection itself is driven through
 * BlueToothHelper. Its local GATT broadcasts arrive in UARTStatusChangeReceiver, which updates the
 * connection icon, the device list and the popups, then passes raw pen packets to
 * ReceiveZPenDeviceData. That method checks the packet header and the device address, decodes the
 * pen points and posts each point as a SendDrawDot event. Device list contents, the chosen device
 * and the pen sampling limits are held in fields shared by the EventBus handlers, the popup
 * callbacks and the broadcast receiver.
 */
package com.telletra.schedule.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.adapter.BlueToothDeviceAdapter;
import com.telletra.common_library.adapter.ColorBoardAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.common_library.bean.BLEDevice;
import com.telletra.common_library.blueTooth.BlueToothHelper;
import com.telletra.common_library.custom.HandBoardView;
import com.telletra.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.telletra.common_library.custom.popupwindow.SearchBlueToothDevicePopup;
import com.telletra.common_library.receiver.MyBlueToothReceiver;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ByteUtils;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.schedule.R;
import com.telletra.schedule.component.DaggerSlidingFragmentComponent;
import com.telletra.schedule.contract.SlidingContract;
import com.telletra.schedule.module.SlidingFragmentModule;
import com.telletra.schedule.presenter.SlidingPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be built with the host's views and helper, because the frames here only re-parent views
 * owned elsewhere. EventBus registration happens in getLayoutId and is undone in onDestroy.
 */
public class SlidingFragment extends BaseMVPFragment<SlidingPresenter> implements SlidingContract.View, CancelAdapt, View.OnClickListener {

    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.fl_drawing_board)
    FrameLayout fl_drawing_board;

    /**
     * Views created and owned by the host; this fragment only moves them between its two frames
     * and resizes their outer containers.
     */
    private View playContentView;
    private View videoView;
    private FrameLayout fl_video_all;
    private View drawingBoardView;
    private LinearLayout ll_drawing_board_all;
    private HandBoardView handBoardView;

    @BindView(R.id.rl_color_board)
    RelativeLayout rl_color_board;
    @BindView(R.id.iv_color_board)
    ImageView iv_color_board;
    @BindView(R.id.rl_hand_board)
    RelativeLayout rl_hand_board;
    @BindView(R.id.rl_cancel_draw)
    RelativeLayout rl_cancel_draw;
    @BindView(R.id.iv_hand_board_state)
    ImageView iv_hand_board_state;
    @BindView(R.id.rl_clear_screen)
    RelativeLayout rl_clear_screen;
    @BindView(R.id.rl_new_board)
    RelativeLayout rl_new_board;


    /**
     * A new PopupWindow is created for each colour-board click, and the dismiss listener sets the
     * field back to null.
     */
    private PopupWindow mPopupWindow;

    private OnColorClickListener onColorClickListener;
    private ColorBoardAdapter colorBoardAdapter;

    /**
     * Obtained from the host, and used by this fragment for connect, disconnect, close,
     * TX-notification enable and writing packets.
     */
    private BlueToothHelper blueToothHelper;
    /**
     * Both are filled as a side effect of judgeIsSupportBlueTooth. Code that uses the adapter
     * relies on that check having run first, as in initBlueToothDevice.
     */
    private BluetoothAdapter bluetoothadapter;
    private BluetoothManager bluetoothmanger;


    private MyBlueToothReceiver myBlueToothReceiver;
    /**
     * The search popup. Its init callback assigns tv_searching_tip, recyclerView_devices and
     * blueToothDeviceAdapter, so those stay null until the popup has been shown, and the EventBus
     * handlers check for that.
     */
    private SearchBlueToothDevicePopup tipPopup;
    private TextView tv_searching_tip;
    private RecyclerView recyclerView_devices;
    private BlueToothDeviceAdapter blueToothDeviceAdapter;
    /**
     * Backing list for the device adapter. It is created lazily, cleared when discovery starts,
     * and refilled with GATT-connected devices when empty.
     */
    private List<BLEDevice> deviceList = null;

    /**
     * The device the GATT broadcasts refer to. It is set when the user picks a device, or when
     * addConnectedDevices runs, and cleared on disconnect.
     */
    private BLEDevice currDevice;
    private RxPermissions rxPermissions;
    private SearchBlueToothDevicePopup noConnectPopup;

    private boolean showTip;// 是否寻找蓝牙的时候显示tip未检测到设备

    /**
     * Device-type codes as read from byte 9 of the handshake packet; setZpenDeviceType maps every
     * code to the A4 settings.
     */
    private static final int ZPEN_DEVICE_TYPE_A4 = 1;
    private static final int ZPEN_DEVICE_TYPE_A5S = 2;
    private static final int ZPEN_DEVICE_TYPE_A5W = 3;

    /**
     * Static, so every instance shares them. The X and Y limits stay 0 until a handshake packet
     * calls setZpenDeviceType.
     */
    private static int ZPEN_MAX_X_SAMPLING = 0;
    private static int ZPEN_MAX_Y_SAMPLING = 0;
    private static int ZPEN_MAX_PRESSURE = 8191;

    //A4设备的最大采样值
    private static final int ZPEN_MAX_X_SAMPLING_A4 = 7425;
    private static final int ZPEN_MAX_Y_SAMPLING_A4 = 5250;
    private static final int ZPEN_MAX_PRESSURE_A4 = 8191;
    private static final boolean ISZPENNEEDREVERSALXY_A4 = true;

    /**
     * Set together with the sampling limits whenever setZpenDeviceType runs.
     */
    private static boolean isZpenNeedReversalXY = false;
    private static int g_ZpenDeviceType = ZPEN_DEVICE_TYPE_A4;


    public SlidingFragment(View playContentView, View videoView, FrameLayout fl_video_all, View drawingBoardView, LinearLayout ll_drawing_board_all, HandBoardView handBoardView, BlueToothHelper blueToothHelper) {
        this.playContentView = playContentView;
        this.videoView = videoView;
        this.fl_video_all = fl_video_all;
        this.drawingBoardView = drawingBoardView;
        this.ll_drawing_board_all = ll_drawing_board_all;
        this.handBoardView = handBoardView;
        this.blueToothHelper = blueToothHelper;
    }


    @Override
    protected int getLayoutId() {
        // Registration happens here because the base class asks for the layout before the
        // subscriber methods can receive anything; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_sliding;
    }

    @Override
    protected void initInject() {
        // Injects the presenter through Dagger, using the application component and a module bound
        // to the host activity.
        DaggerSlidingFragmentComponent.builder().appComponent(BaseApplication.getAppComponent())
                .slidingFragmentModule(new SlidingFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(mActivity);
        if (BlueToothHelper.mConnectionState == BluetoothProfile.STATE_CONNECTED) { // 手写板已经连接
            iv_hand_board_state.setImageResource(R.drawable.icon_hand_board_state_connnecting);
        } else {
            iv_hand_board_state.setImageResource(R.drawable.icon_hand_board_state_no_connect);
        }
        initBlueToothBroadcastReceiver();

        ViewGroup.LayoutParams layoutParams = fl_video.getLayoutParams();
        // Each frame is half of the screen height less a 51-dp strip, with a 16:9 width. If that
        // remainder is 901 px: height = 901/2 = 450, width = 450*16/9 = 7200/9 = 800. Dividing by
        // 2 first truncates before the multiplication.
        layoutParams.width = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2 * 16 / 9;
        layoutParams.height = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
        fl_video.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = fl_drawing_board.getLayoutParams();
        layoutParams1.width = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2 * 16 / 9;
        layoutParams1.height = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
        fl_drawing_board.setLayoutParams(layoutParams1);

        fl_video.removeAllViews();
        // A view can have only one parent, and addView throws if the view is still attached, so it
        // must be detached from its old container first.
        removeParentAllViews(videoView);
        fl_video.addView(videoView);

        fl_drawing_board.removeAllViews();
        removeParentAllViews(drawingBoardView);
        fl_drawing_board.addView(drawingBoardView);


        initEventListener();


    }

    private void initEventListener() {
        rl_color_board.setOnClickListener(this);
        rl_cancel_draw.setOnClickListener(this);
        rl_hand_board.setOnClickListener(this);
        rl_clear_screen.setOnClickListener(this);
        rl_new_board.setOnClickListener(this);
    }

    /**
     * Colour board and hand board are protected by isDoubleClick so a fast second tap does not
     * open a second popup. Undo, clear screen and new board only post events for the drawing code.
     */
    @Override
    public void onClick(View view) {
        Log.e("===========", "=======onClick=====");
        int id = view.getId();
        if (id == R.id.rl_color_board) {
            if (AppUtil.isDoubleClick()) {
                return;
            }
            mPopupWindow = new PopupWindow();
            showPop(mActivity, iv_color_board);
        } else if (id == R.id.rl_cancel_draw) {
            EventBus.getDefault().post(new EventUtils.CancelDraw());
        } else if (id == R.id.rl_hand_board) {
            if (AppUtil.isDoubleClick()) {
                return;
            }
            Log.e("=========", "======手写板===");
            initBlueToothDevice();
        } else if (id == R.id.rl_clear_screen) {
            EventBus.getDefault().post(new EventUtils.ClearScreen());
        } else if (id == R.id.rl_new_board) {
            EventBus.getDefault().post(new EventUtils.NewDrawBoard());
        }
    }

    /**
     * Checks in order: a Bluetooth manager and adapter exist, then LE is supported, then the
     * adapter is on. It either asks to turn Bluetooth on or opens the search popup, which also
     * starts discovery.
     */
    private void initBlueToothDevice() {
        // 如果设备不支持蓝牙, 直接返回
        if (!judgeIsSupportBlueTooth()) {
            ToastUtils.showToast("设备不支持蓝牙");
            return;
        }
        if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showToast("设备不支持低功耗蓝牙");
            return;
        }

        if (!bluetoothadapter.isEnabled()) {
            showOpenBlueToothDialog("蓝牙未打开，打开蓝牙？");
        } else {
            showSearchHandBoardDevicesDialog("寻找设备中...", true);
        }
    }


    //搜索蓝牙设备
    private void searchBlueToothDevice() {
        // showTip is set true for each search. Picking a device or cancelling sets it false, so
        // onFindBlueToothFinish does not toast "not found" after the user has acted.
        showTip = true;
        // Cancelling a running discovery before starting a new one restarts the scan from the
        // beginning. Found devices come back as EventBus events from the registered receiver.
        if (bluetoothadapter.isDiscovering()) {
            bluetoothadapter.cancelDiscovery();
        }
        bluetoothadapter.startDiscovery();
    }

    /**
     * Clears every child of the view's current parent, not only this view, so any siblings in that
     * container are removed too.
     */
    public void removeParentAllViews(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplaceContentViewToVideoView(EventUtils.ReplaceContentViewToVideoView replaceContentViewToVideoView) {
        fl_video.removeAllViews();
        removeParentAllViews(playContentView);
        fl_video.addView(playContentView);

        if (replaceContentViewToVideoView.isNeedShowDrawingBoard()) {
            fl_drawing_board.removeAllViews();
            removeParentAllViews(drawingBoardView);
            fl_drawing_board.addView(drawingBoardView);

            int heightf = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
            ViewGroup.LayoutParams layoutParams = ll_drawing_board_all.getLayoutParams();
            layoutParams.height = heightf;
            layoutParams.width = heightf * 16 / 9;
            ll_drawing_board_all.setLayoutParams(layoutParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplaceContentViewToDocumentView(EventUtils.ReplaceContentViewToDocumentView replaceContentViewToDocumentView) {
        int flag = replaceContentViewToDocumentView.getFlag();
        if (flag == 1) {
            fl_video.removeAllViews();
            removeParentAllViews(videoView);
            fl_video.addView(videoView);
            int heightf = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
            ViewGroup.LayoutParams layoutParams = fl_video_all.getLayoutParams();
            layoutParams.height = heightf;
            layoutParams.width = heightf * 16 / 9;
            fl_video_all.setLayoutParams(layoutParams);
        } else if (flag == 2) {
            fl_drawing_board.removeAllViews();
            removeParentAllViews(drawingBoardView);
            fl_drawing_board.addView(drawingBoardView);

            int heightf = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
            ViewGroup.LayoutParams layoutParams = ll_drawing_board_all.getLayoutParams();
            layoutParams.height = heightf;
            layoutParams.width = heightf * 16 / 9;
            ll_drawing_board_all.setLayoutParams(layoutParams);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplaceContentViewToDrawingBoardView(EventUtils.ReplaceContentViewToDrawingBoardView replaceContentViewToDrawingBoardView) {
        fl_drawing_board.removeAllViews();
        removeParentAllViews(playContentView);
        fl_drawing_board.addView(playContentView);

        if (replaceContentViewToDrawingBoardView.isNeedShowVideo()) {
            fl_video.removeAllViews();
            removeParentAllViews(videoView);
            fl_video.addView(videoView);
            int heightf = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
            ViewGroup.LayoutParams layoutParams = fl_video_all.getLayoutParams();
            layoutParams.height = heightf;
            layoutParams.width = heightf * 16 / 9;
            fl_video_all.setLayoutParams(layoutParams);
        }
    }

    //获取已经连接成功的蓝牙设备
    private boolean addConnectedDevices() {
        if (judgeIsSupportBlueTooth()) {
            List<BluetoothDevice> connectedDevices = bluetoothmanger.getConnectedDevices(BluetoothProfile.GATT);
            if (connectedDevices != null && connectedDevices.size() > 0) {
                if (deviceList != null) {
                    deviceList.clear();
                } else {
                    deviceList = new ArrayList<>();
                }
                for (int i = 0; i < connectedDevices.size(); i++) {
                    currDevice = new BLEDevice();
                    currDevice.setBluetoothDevice(connectedDevices.get(i));
                    currDevice.setConntect(true);
                    deviceList.add(currDevice);
                }
                if (deviceList != null && deviceList.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean judgeIsSupportBlueTooth() {
        // Returns false if either the system service or its adapter is missing. On success it
        // stores both in fields for the methods that follow.
        bluetoothmanger = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothmanger == null) {
            return false;
        }
        bluetoothadapter = bluetoothmanger.getAdapter();
        if (bluetoothadapter == null) {
            return false;
        }
        return true;
    }

    //初始化蓝牙广播 及 数据传输广播
    private void initBlueToothBroadcastReceiver() {

        // The system receiver handles adapter state, discovery and bond events. The local receiver
        // gets only in-process GATT broadcasts sent through LocalBroadcastManager.
        myBlueToothReceiver = new MyBlueToothReceiver();
        mActivity.registerReceiver(myBlueToothReceiver, makeFilter());

        LocalBroadcastManager.getInstance(mActivity).registerReceiver(UARTStatusChangeReceiver, makeGattUpdateIntentFilter());
    }

    /**
     * These action strings must match the ones BlueToothHelper broadcasts, because the receiver
     * below compares each action by exact string equality.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.telletra.oneforone.BLE.ACTION_GATT_CONNECTED");
        filter.addAction("com.telletra.oneforone.BLE.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.telletra.oneforone.BLE.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.telletra.oneforone.BLE.ACTION_DATA_AVAILABLE");
        filter.addAction("com.telletra.oneforone.BLE.DEVICE_DOES_NOT_SUPPORT_UART");
        return filter;
    }

    /**
     * Covers adapter on/off, discovery start, found devices, discovery end, bond changes and A2DP
     * connection state. These are handled by MyBlueToothReceiver, which reports discovery results
     * back as EventBus events.
     */
    public IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        return filter;
    }

    /**
     * Turns the helper's GATT life-cycle broadcasts into UI changes. A connect broadcast marks
     * currDevice and any list entries with the same address as connected, and closes the search
     * popup. A disconnect broadcast undoes that and offers a reconnect dialog. A
     * services-discovered broadcast enables TX notifications. Data broadcasts are decoded on the
     * UI thread.
     */
    private BroadcastReceiver UARTStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("com.telletra.oneforone.BLE.ACTION_GATT_CONNECTED")) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currDevice != null) {
                            // The stored address is what every later packet's address bytes are
                            // compared with, so it must be set before any data arrives.
                            BlueToothHelper.mConnectedBleDeviceAddress = currDevice.getBluetoothDevice().getAddress();
                            currDevice.setConntect(true);
                            iv_hand_board_state.setImageResource(R.drawable.icon_hand_board_state_connnecting);
                            ToastUtils.showToast("已经连接上蓝牙设备:" + currDevice.getBluetoothDevice().getName());
                            if (tipPopup != null) {
                                tipPopup.dismiss();
                                tipPopup = null;
                            }
                            if (blueToothDeviceAdapter != null && blueToothDeviceAdapter.getData() != null && blueToothDeviceAdapter.getData().size() > 0) {
                                for (int i = 0; i < blueToothDeviceAdapter.getData().size(); i++) {
                                    // Prefixing with an empty string means a null address becomes
                                    // text rather than throwing; matching rows are updated in
                                    // place and the list redrawn.
                                    if (("" + currDevice.getBluetoothDevice().getAddress()).equals(blueToothDeviceAdapter.getData().get(i).getBluetoothDevice().getAddress())) {
                                        blueToothDeviceAdapter.getData().get(i).setConntect(true);
                                        blueToothDeviceAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (action.equals("com.telletra.oneforone.BLE.ACTION_GATT_DISCONNECTED")) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (currDevice != null && blueToothDeviceAdapter != null && blueToothDeviceAdapter.getData() != null && blueToothDeviceAdapter.getData().size() > 0) {
                            for (int i = 0; i < blueToothDeviceAdapter.getData().size(); i++) {
                                if (("" + currDevice.getBluetoothDevice().getAddress()).equals(blueToothDeviceAdapter.getData().get(i).getBluetoothDevice().getAddress())) {
                                    blueToothDeviceAdapter.getData().get(i).setConntect(false);
                                    blueToothDeviceAdapter.notifyDataSetChanged();
                                }
                            }
                        }


                        Log.e("==========", "======已经断开了蓝牙设备连接=====");
                        iv_hand_board_state.setImageResource(R.drawable.icon_hand_board_state_no_connect);
                        if (tipPopup != null) {
                            tipPopup.dismiss();
                            tipPopup = null;
                        }
                        showDeviceNoConnectDialog("设备断开连接");
                        // Closes the helper's connection state and clears currDevice and the
                        // stored address, so incoming packets no longer match any device until the
                        // next connect.
                        blueToothHelper.close();
                        currDevice = null;
                        BlueToothHelper.mConnectedBleDeviceAddress = null;
                    }
                });
            } else if (action.equals("com.telletra.oneforone.BLE.ACTION_GATT_SERVICES_DISCOVERED")) {
                Log.e("===========", "======找到了有正确的蓝牙服务的设备========");

                // Without TX notifications the board's packets never reach ACTION_DATA_AVAILABLE.
                // After a one-second delay a message is sent to mHandler.
                blueToothHelper.enableTXNotification();


                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(BLE_CONNECTED_OK_MESSAGE);
                    }
                }, 1000);

            } else if (action.equals("com.telletra.oneforone.BLE.ACTION_DATA_AVAILABLE")) {

                Log.e("====SlidingFragment===", "======收到蓝牙设备发过来的数据========");
                // The byte array is read here, before posting, so the Runnable holds its own
                // reference and does not read the intent later.
                final byte[] txValue = intent.getByteArrayExtra("com.telletra.oneforone.BLE.EXTRA_DATA");

                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.e("====A======", "===========");
                        if (blueToothHelper != null) {
                            Log.e("====B======", "===========");
                            // Packets are decoded only while the helper reports the ZPen UART
                            // service tag; otherwise they are dropped.
                            if (blueToothHelper.getCurBleServiceTag() == BlueToothHelper.BLE_SERVICE_TAG_ZPEN_UART) {
                                Log.e("====C======", "===========");
                                ReceiveZPenDeviceData(txValue);
                            }
                        }
                    }
                });
            } else if (action.equals("com.telletra.oneforone.BLE.DEVICE_DOES_NOT_SUPPORT_UART")) {
                ToastUtils.showToast("手机不支持UART蓝牙通讯");
                blueToothHelper.disconnect(bluetoothadapter);
            }
        }
    };

    /**
     * Dispatches on the first three bytes: a real-time point packet, a connect handshake, a
     * heartbeat, or a key event. Packets with other headers are ignored. Each branch reads fixed
     * offsets, so a packet must be long enough for its branch; the point packet reads up to byte
     * 63.
     */
    private void ReceiveZPenDeviceData(byte[] value) {
        // 解析协议数据
        if (value[0] == (byte) 0xAA && (value[1] == 0x3E) && (value[2] == 0x30)) {//C1实时点

            // The point packet carries the address tail at bytes 3 to 6, while the other packets
            // carry it at bytes 4 to 7.
            byte[] macAddr = {value[3], value[4], value[5], value[6]};

            if (IsCurConnectedZpenBledevice(macAddr)) {
                ZPEN_useSpenToDrawTheDataFromFastBle(value);
                Log.e("=========", "======实时点数据包======");
            } else {
                return;
            }

        } else if (value[0] == (byte) 0xAA && (value[1] == 0x06) && (value[2] == 0x09)) {//C1连接时的握手校验
            byte[] macAddr = {value[4], value[5], value[6], value[7]};
            // Byte 9 sets the shared sampling limits before any point packets are decoded. If the
            // address matches, the handshake is answered.
            setZpenDeviceType(value[9]);
            InitZigpenBleDeviceTransterRate();

            byte[] connectZPendeviceAddr = ByteUtils.hexStringToBytesForMac(BlueToothHelper.mConnectedBleDeviceAddress);
            // The packet holds the address tail in reverse order. If the parsed connected address
            // ends in b2 b3 b4 b5, the packet must carry b5 b4 b3 b2 in those four bytes.
            if (connectZPendeviceAddr[connectZPendeviceAddr.length - 1] == macAddr[0]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 2] == macAddr[1]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 3] == macAddr[2]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 4] == macAddr[3]) {
                //将校验结果发送给C1
                ZPEN_SendDeviceNotifyFlag(blueToothHelper, macAddr);
            }
            Log.e("=========", "======连接时的握手校验======");
        } else if (value[0] == (byte) 0xAA && (value[1] == 0x06) && (value[2] == (byte) 0x99)) {//C1心跳包
            byte[] macAddr = {value[4], value[5], value[6], value[7]};
            byte[] connectZPendeviceAddr = ByteUtils.hexStringToBytesForMac(BlueToothHelper.mConnectedBleDeviceAddress);
            if (connectZPendeviceAddr != null) {
                if (connectZPendeviceAddr[connectZPendeviceAddr.length - 1] == macAddr[0]
                        && connectZPendeviceAddr[connectZPendeviceAddr.length - 2] == macAddr[1]
                        && connectZPendeviceAddr[connectZPendeviceAddr.length - 3] == macAddr[2]
                        && connectZPendeviceAddr[connectZPendeviceAddr.length - 4] == macAddr[3]) {
                    Log.e("=========", "======收到了心跳数据包======");
                }
            }

            Log.e("=========", "======MMMM======");
        } else if (value[0] == (byte) 0xAA && (value[1] == 0x0A) && (value[2] == (byte) 0x88)) {//C1按键事件
            // The key code at byte 8 is only logged, after the same address check as the other
            // packets.
            byte keyvalue = value[8];
            byte[] macAddr = {value[4], value[5], value[6], value[7]};
            byte[] connectZPendeviceAddr = ByteUtils.hexStringToBytesForMac(BlueToothHelper.mConnectedBleDeviceAddress);
            if (connectZPendeviceAddr[connectZPendeviceAddr.length - 1] == macAddr[0]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 2] == macAddr[1]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 3] == macAddr[2]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 4] == macAddr[3]) {

                Log.e("============", "==keyvalue===" + keyvalue);
            }
        }
    }

    // 判断数据包中的地址是否属于当前连接的设备(比较MAC地址的后4个字节)
    private boolean IsCurConnectedZpenBledevice(byte[] macAddr) {
        if (BlueToothHelper.mConnectedBleDeviceAddress != null && !BlueToothHelper.mConnectedBleDeviceAddress.isEmpty()) {
            byte[] connectZPendeviceAddr = ByteUtils.hexStringToBytesForMac(BlueToothHelper.mConnectedBleDeviceAddress);
            if (connectZPendeviceAddr[connectZPendeviceAddr.length - 1] == macAddr[0]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 2] == macAddr[1]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 3] == macAddr[2]
                    && connectZPendeviceAddr[connectZPendeviceAddr.length - 4] == macAddr[3]) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sends a 32-byte reply: the same header as the handshake, the four address bytes in the order
     * they were received, flag bytes at 3 and 8, and zeros elsewhere.
     */
    private void ZPEN_SendDeviceNotifyFlag(BlueToothHelper blueToothHelper, byte[] bdeviceAdd) {
        byte[] ZPen_CMD_GET_DEVICE_INFO = new byte[32];

        ZPen_CMD_GET_DEVICE_INFO[0] = (byte) 0xAA;    // data[0] - The packet header identifier.
        ZPen_CMD_GET_DEVICE_INFO[1] = 0x06;            // data[1] - The packet command.
        ZPen_CMD_GET_DEVICE_INFO[2] = 0x09;            // data[2] - The packet command.
        ZPen_CMD_GET_DEVICE_INFO[3] = 0x01;            // data[3] - The packet command.
        ZPen_CMD_GET_DEVICE_INFO[4] = bdeviceAdd[0];    // data[4] - Valid pen BD address.
        ZPen_CMD_GET_DEVICE_INFO[5] = bdeviceAdd[1];    // data[5] - Valid pen BD address.
        ZPen_CMD_GET_DEVICE_INFO[6] = bdeviceAdd[2];    // data[6] - Valid pen BD address.
        ZPen_CMD_GET_DEVICE_INFO[7] = bdeviceAdd[3];    // data[7] - Valid pen BD address.
        ZPen_CMD_GET_DEVICE_INFO[8] = 0x01;
        ZPen_CMD_GET_DEVICE_INFO[9] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[10] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[11] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[12] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[13] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[14] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[15] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[16] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[17] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[18] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[19] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[20] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[21] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[22] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[23] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[24] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[25] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[26] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[27] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[28] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[29] = 0x00;
        ZPen_CMD_GET_DEVICE_INFO[30] = 0x00;

        ZPen_CMD_GET_DEVICE_INFO[31] = 0x00;

        blueToothHelper.writeRXCharacteristic(ZPen_CMD_GET_DEVICE_INFO);
    }

    /**
     * The payload starts at byte 9 and holds 11 points of 5 bytes each, 55 bytes in total, so the
     * packet must be at least 64 bytes long. Each point is decoded and passed on in order.
     */
    private void ZPEN_useSpenToDrawTheDataFromFastBle(byte[] value) {
        //获取11个点
        ZigPoint pnts[] = new ZigPoint[11];
        byte[] value1 = new byte[55];
        System.arraycopy(value, 9, value1, 0, 55);
        for (int i = 0; i < 11; i++) {
            pnts[i] = decodeXYByteData(value1[i * 5 + 0], value1[i * 5 + 1], value1[i * 5 + 2], value1[i * 5 + 3], value1[i * 5 + 4]);
            ZPEN_ParserPointData(pnts[i]);
        }
    }

    /**
     * Each point is posted as a SendDrawDot event in raw device units, and the drawing subscriber
     * turns that into a stroke.
     */
    private void ZPEN_ParserPointData(ZigPoint zigPoint) {
        //解析笔信息
        float posX = zigPoint.getX();
        float posY = zigPoint.getY();
        int penPressure = zigPoint.getPressure();

        Log.e("===========", "posX=" + posX + ", posY=" + posY + ",penPressure=" + penPressure);

        EventBus.getDefault().post(new EventUtils.SendDrawDot(posX, posY, penPressure));


        //超出最大采样值时截断
        if (posX > ZPEN_MAX_X_SAMPLING) {
            posX = ZPEN_MAX_X_SAMPLING;
        }
        if (posY > ZPEN_MAX_Y_SAMPLING) {
            posY = ZPEN_MAX_Y_SAMPLING;
        }
        if (penPressure > ZPEN_MAX_PRESSURE) {
            penPressure = ZPEN_MAX_PRESSURE;
        }
    }


    //读取笔的具体详细值(蓝牙协议)
    public ZigPoint decodeXYByteData(byte xLow, byte xHigh, byte yLow, byte yHigh, byte pressureLow) {
        ZigPoint zigpnt = new ZigPoint();

        if (ZPEN_MAX_PRESSURE > 256) {
            zigpnt.setX(byte2Int(xLow, (byte) (xHigh & 0x1F)));
            zigpnt.setY(byte2Int(yLow, (byte) (yHigh & 0x3F)));
            // The masks after each shift drop the sign bits that the arithmetic shift of a
            // negative byte brings in, so the result stays within 0 to 31.
            zigpnt.setPressure(byte2Int((byte) (pressureLow & 0XFF), (byte) ((xHigh >> 5) & 0X07 | (yHigh >> 3) & 0X18)));
        } else {
            zigpnt.setX(byte2Int(xLow, xHigh));
            zigpnt.setY(byte2Int(yLow, yHigh));
            zigpnt.setPressure(pressureLow & 0XFF);
        }
        return zigpnt;
    }

    /**
     * Every code, known or not, gets the A4 limits and reversal flag. Unknown codes are also
     * stored as A4, so g_ZpenDeviceType only ever holds the A4 value after a call.
     */
    public static void setZpenDeviceType(int deviceType) {

        if (deviceType == ZPEN_DEVICE_TYPE_A4) {
            isZpenNeedReversalXY = ISZPENNEEDREVERSALXY_A4;
            ZPEN_MAX_X_SAMPLING = ZPEN_MAX_X_SAMPLING_A4;
            ZPEN_MAX_Y_SAMPLING = ZPEN_MAX_Y_SAMPLING_A4;
            ZPEN_MAX_PRESSURE = ZPEN_MAX_PRESSURE_A4;
        } else {
            isZpenNeedReversalXY = ISZPENNEEDREVERSALXY_A4;
            ZPEN_MAX_X_SAMPLING = ZPEN_MAX_X_SAMPLING_A4;
            ZPEN_MAX_Y_SAMPLING = ZPEN_MAX_Y_SAMPLING_A4;
            ZPEN_MAX_PRESSURE = ZPEN_MAX_PRESSURE_A4;
            deviceType = ZPEN_DEVICE_TYPE_A4;
        }
        g_ZpenDeviceType = deviceType;
    }

    /**
     * Inner, not static, so each point keeps a reference to the fragment. It holds decoded
     * coordinates and pressure in device units.
     */
    public class ZigPoint {

        private int x;
        private int y;
        private int pressure;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getPressure() {
            return pressure;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        @Override
        public String toString() {
            return "ZigPoint{" +
                    "x=" + x +
                    ", y=" + y +
                    ", pressure=" + pressure +
                    '}';
        }
    }


    private void InitZigpenBleDeviceTransterRate() {
    }

    /**
     * Joins two bytes as unsigned little-endian, with the high byte in bits 8-15, giving 0 to
     * 65535. Example: low 0x34, high 0x12 gives 0x1234 = 4660.
     */
    private int byte2Int(byte low, byte high) {
        int value1 = low & 0xff;
        int value2 = (high & 0xff) << 8;
        return (value2 & 0xFF00) | value1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (myBlueToothReceiver != null) {
            mActivity.unregisterReceiver(myBlueToothReceiver);
            myBlueToothReceiver = null;
        }

        if (UARTStatusChangeReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(UARTStatusChangeReceiver);
                UARTStatusChangeReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindBlueToothStart(EventUtils.FindBlueToothStart findBlueToothStart) {
        if (deviceList != null) {
            deviceList.clear();
        } else {
            deviceList = new ArrayList<>();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindBlueToothHandBoard(EventUtils.FindBlueToothHandBoard findBlueToothHandBoard) {
        Log.e("-======", "======onFindBlueToothHandBoard======");
        // When the list is empty and devices are already connected, it is first filled with those,
        // then the newly found device is added unconnected. Nothing checks for duplicates, so a
        // device reported twice is listed twice.
        if ((deviceList == null || deviceList.isEmpty()) && addConnectedDevices()) {
            Log.e("=============", "======AA======");
            if (blueToothDeviceAdapter != null) {
                blueToothDeviceAdapter.setNewData(deviceList);
                blueToothDeviceAdapter.notifyDataSetChanged();
            }
        }

        // The first found device swaps the "searching" text for the list inside the search popup,
        // if that popup is showing.
        if (tv_searching_tip != null) {
            tv_searching_tip.setVisibility(View.GONE);
        }

        if (recyclerView_devices != null) {
            recyclerView_devices.setVisibility(View.VISIBLE);
        }

        BluetoothDevice device = findBlueToothHandBoard.getDevice();
        BLEDevice bleDevice = new BLEDevice();
        bleDevice.setBluetoothDevice(device);
        deviceList.add(bleDevice);
        Log.e("=============", "======BB======" + bleDevice.getBluetoothDevice().getName());
        if (blueToothDeviceAdapter != null) {
            Log.e("==========", "=====CC======");
            blueToothDeviceAdapter.setNewData(deviceList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindBlueToothFinish(EventUtils.FindBlueToothFinish findBlueToothFinish) {
        Log.e("==========", "=====DD======" + (deviceList == null ? 0 : deviceList.size()));
        if (deviceList == null || deviceList.size() == 0) {
            if (tipPopup != null) {
                tipPopup.dismiss();
                tipPopup = null;
            }
            if (showTip) {
                ToastUtils.showToast("未检测到设备");
            }
        }
    }


    /**
     * The content is built each time. Showing it switches the colour icon to its selected state,
     * and dismissing restores the icon. Picking a colour dismisses the popup and passes the colour
     * to the registered listener.
     */
    private void showPop(final Activity context, ImageView textView) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.common_layout_pop_color_board, null);

        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Offsets are in dp, so the popup sits in the same place relative to the icon at any
        // density: shifted right and pulled up over the anchor.
        mPopupWindow.showAsDropDown(textView, AppUtil.dip2px(17), -AppUtil.dip2px(62));
        iv_color_board.setImageResource(R.drawable.icon_color_board_select_true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_color_board.setImageResource(R.drawable.icon_color_board);
                mPopupWindow = null;
            }
        });

        RecyclerView recyclerView_color = mPopupWindow.getContentView().findViewById(R.id.recyclerView_color);
        colorBoardAdapter = new ColorBoardAdapter(context);
        // Five columns for the ten colours in getColorList, giving two rows.
        recyclerView_color.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView_color.setAdapter(colorBoardAdapter);
        colorBoardAdapter.setNewData(getColorList());

        colorBoardAdapter.setOnItemClickListener(new ColorBoardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String color) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                if (onColorClickListener != null) {
                    onColorClickListener.onColorClick(color);
                }
            }
        });
    }

    /**
     * The order here is the order shown in the grid, read left to right and then row by row.
     */
    private List<Integer> getColorList() {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(R.color.color_red);
        colorList.add(R.color.color_FF00FF);
        colorList.add(R.color.color_9342FF);
        colorList.add(R.color.color_0000FF);
        colorList.add(R.color.color_00A0E9);
        colorList.add(R.color.color_white);
        colorList.add(R.color.color_black);
        colorList.add(R.color.color_FFD100);
        colorList.add(R.color.color_00FF00);
        colorList.add(R.color.color_9);
        return colorList;
    }


    /**
     * Set by the host to receive the colour the user picked; if none is set, a pick only closes
     * the popup.
     */
    public interface OnColorClickListener {
        void onColorClick(String color);
    }

    public void setOnColorClickListener(OnColorClickListener onColorClickListener) {
        this.onColorClickListener = onColorClickListener;
    }


    /**
     * Neither back nor an outside tap closes this dialog, so the user must choose. Confirm asks
     * the system to make the device discoverable for 300 seconds, a request that also turns
     * Bluetooth on when it is off; cancel just closes.
     */
    public void showOpenBlueToothDialog(String tip) {
        CancelAndConfirmPopup cancelAndConfirmPopup = new CancelAndConfirmPopup(mActivity);
        cancelAndConfirmPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(CancelAndConfirmPopup reportPopup) {
                TextView textView = reportPopup.findViewById(R.id.tv_tip_content);
                textView.setText("" + tip);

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
                        Intent discoverableIntent = new
                                Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                        startActivity(discoverableIntent);
                    }
                });

            }
        });

        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(cancelAndConfirmPopup)
                .show();
    }

    /**
     * An empty tip shows the device list straight away instead of the searching text.
     * Already-connected GATT devices are listed at once. When needSearch is true, discovery starts
     * as soon as the popup has been built.
     */
    public void showSearchHandBoardDevicesDialog(String tip, boolean needSearch) {
        Log.e("============", "=====showSearchHandBoardDevicesDialog=======");
        tipPopup = new SearchBlueToothDevicePopup(mActivity);
        tipPopup.setOnInitPopupListener(new SearchBlueToothDevicePopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(SearchBlueToothDevicePopup searchBlueToothDevicePopup) {
                Log.e("============", "=====onInitPopup=======");
                tv_searching_tip = (TextView) searchBlueToothDevicePopup.findViewById(R.id.tv_searching_tip);
                tv_searching_tip.setText("" + tip);
                recyclerView_devices = searchBlueToothDevicePopup.findViewById(R.id.recyclerView_devices);
                if (TextUtils.isEmpty(tip)) {
                    tv_searching_tip.setVisibility(View.GONE);
                    recyclerView_devices.setVisibility(View.VISIBLE);
                } else {
                    tv_searching_tip.setVisibility(View.VISIBLE);
                    recyclerView_devices.setVisibility(View.GONE);
                }
                blueToothDeviceAdapter = new BlueToothDeviceAdapter(mActivity, true);
                recyclerView_devices.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView_devices.setAdapter(blueToothDeviceAdapter);
                blueToothDeviceAdapter.setEnableLoadMore(false);

                if (addConnectedDevices()) {
                    blueToothDeviceAdapter.setNewData(deviceList);
                    tv_searching_tip.setVisibility(View.GONE);
                    recyclerView_devices.setVisibility(View.VISIBLE);
                }

                blueToothDeviceAdapter.setOnItemClickListener(new BlueToothDeviceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BLEDevice device) {
                        showTip = false;
                        if (bluetoothadapter != null && bluetoothadapter.isDiscovering()) {
                            bluetoothadapter.cancelDiscovery();
                        }
                        if (currDevice != null && currDevice.isConntect()) {
                            blueToothHelper.disconnect(bluetoothadapter);
                            Log.e("======", "发现之前的gatt已连接 现在开始断开");
                        } else {
                            currDevice = new BLEDevice();
                            currDevice.setBluetoothDevice(device.getBluetoothDevice());
                            blueToothHelper.connect(device.getBluetoothDevice().getAddress(), bluetoothadapter);
                        }
                    }
                });

                if (needSearch) {
                    searchBlueToothDevice();
                }

                searchBlueToothDevicePopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling also clears showTip and stops discovery, so a late
                        // discovery-finished event does not toast.
                        showTip = false;
                        if (bluetoothadapter != null && bluetoothadapter.isDiscovering()) {
                            bluetoothadapter.cancelDiscovery();
                        }
                        tipPopup.dismiss();
                        tipPopup = null;
                    }
                });

            }
        });

        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipPopup)
                .show();
    }

    /**
     * Reuses the search popup layout to show only the message. Its left button is relabelled
     * "reconnect" and opens a new search with discovery.
     */
    public void showDeviceNoConnectDialog(String tip) {
        noConnectPopup = new SearchBlueToothDevicePopup(mActivity);
        noConnectPopup.setOnInitPopupListener(new SearchBlueToothDevicePopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(SearchBlueToothDevicePopup searchBlueToothDevicePopup) {
                TextView tv_searching_tip = (TextView) searchBlueToothDevicePopup.findViewById(R.id.tv_searching_tip);
                tv_searching_tip.setText("" + tip);
                RecyclerView recyclerView_devices = searchBlueToothDevicePopup.findViewById(R.id.recyclerView_devices);
                TextView tv_left_cancel = searchBlueToothDevicePopup.findViewById(R.id.tv_left_cancel);
                tv_left_cancel.setText("重新连接");
                tv_searching_tip.setVisibility(View.VISIBLE);
                recyclerView_devices.setVisibility(View.GONE);
                searchBlueToothDevicePopup.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noConnectPopup.dismiss();
                        noConnectPopup = null;
                        showSearchHandBoardDevicesDialog("寻找设备中...", true);
                    }
                });
            }
        });


        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(noConnectPopup)
                .show();
    }

    /**
     * What-code sent by the delayed Runnable posted after services are discovered.
     */
    private static final int BLE_CONNECTED_OK_MESSAGE = 3333;
    /**
     * Built without an explicit Looper, so it uses the looper of the thread that creates the
     * fragment; the callback returns true for every message, marking it handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case BLE_CONNECTED_OK_MESSAGE:
                    if (blueToothHelper != null) {
                        blueToothHelper.getCurBleServiceTag();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });
}
