/*
 * Screen that finds a Bluetooth handwriting board, connects to it over BLE and turns its UART
 * notification packets into drawing points. A tap on the search button requests permissions,
 * checks Bluetooth support and state, and starts discovery; scan start, found devices and scan end
 * reach this screen as EventBus events handled by the three subscribers near the end. A tap on a
 * listed device connects or disconnects through the shared BlueToothHelper, whose local broadcasts
 * drive UARTStatusChangeReceiver. A connect stores the device address in BlueToothHelper's static
 * field, service discovery enables notifications and opens the success screen a second later, and
 * data packets go to ReceiveZPenDeviceData. Packets carry an id that must match the last four
 * bytes of that stored address, so pen data is only accepted between the connect and disconnect
 * broadcasts; decoded points are posted to EventBus as SendDrawDot events.
 */
package com.telletra.mine.activity;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.adapter.BlueToothDeviceAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.BLEDevice;
import com.telletra.common_library.blueTooth.BlueToothHelper;
import com.telletra.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.telletra.common_library.receiver.MyBlueToothReceiver;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ByteUtils;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.component.DaggerHandBoardConnectActivityComponent;
import com.telletra.mine.contract.HandBoardConnectContract;
import com.telletra.mine.module.HandBoardConnectActivityModule;
import com.telletra.mine.presenter.HandBoardConnectPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandBoardConnectActivity extends BaseMVPActivity<HandBoardConnectPresenter> implements HandBoardConnectContract.View, View.OnClickListener {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.rl_hand_board_name)
    RelativeLayout rl_hand_board_name;//连接上就显示要调试的设备名称
    @BindView(R.id.bt_search_board)
    Button bt_search_board;
    @BindView(R.id.recyclerView_hand_board_name)
    RecyclerView recyclerView_hand_board_name;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;
    @BindView(R.id.tv_searching)
    TextView tv_searching;


    /**
     * Both are filled by judgeIsSupportBlueTooth each time it runs and stay null until then; every
     * later use of bluetoothadapter depends on one of those calls having succeeded.
     */
    private BluetoothManager bluetoothmanger = null;
    private BluetoothAdapter bluetoothadapter = null;

    private RxPermissions rxPermissions;
    private BlueToothDeviceAdapter blueToothDeviceAdapter;

    /**
     * 是否正在扫描
     */
    private boolean mScanning;

    /**
     * Rows shown in the device list; stays null until a scan starts or addConnectedDevices finds a
     * connected device, and is cleared at each scan start.
     */
    private List<BLEDevice> deviceList = null;

    /**
     * Set by a list click or by addConnectedDevices, marked connected by the GATT connected
     * broadcast, and set back to null by the disconnected broadcast; the click handler's choice
     * between connect and disconnect depends on it.
     */
    private BLEDevice currDevice;//当前点击的蓝牙设备

    private Map<String, Integer> devRssiValues;//对应的信号强度

    private BlueToothHelper blueToothHelper;

    private MyBlueToothReceiver myBlueToothReceiver;

    /**
     * 1：a4 2：a5s 3：a5w
     */
    private static int g_ZpenDeviceType = 1;

    /**
     * Values for the A4 type: X max 7425 (0x1D01) fits the 13 X bits decoded below, Y max 5250
     * fits the 14 Y bits, and pressure max 8191 (0x1FFF) is the largest 13-bit value.
     */
    private static final boolean ISZPENNEEDREVERSALXY_A4 = true;

    private static final int ZPEN_MAX_X_SAMPLING_A4 = 7425;

    private static final int ZPEN_MAX_Y_SAMPLING_A4 = 5250;

    private static final int ZPEN_MAX_PRESSURE_A4 = 8191;

    /**
     * 手写笔是否需要xy数据反转
     */
    private static boolean isZpenNeedReversalXY;
    /**
     * 手写笔X轴最大采样值
     */
    private static int ZPEN_MAX_X_SAMPLING;

    /**
     * 手写笔Y轴最大采样值
     */
    private static int ZPEN_MAX_Y_SAMPLING;

    /**
     * 手写笔最大压感值
     */
    private static int ZPEN_MAX_PRESSURE = 8191;

    private static final int ZPEN_DEVICE_TYPE_A4 = 1;
    private static final int ZPEN_DEVICE_TYPE_A5S = 2;
    private static final int ZPEN_DEVICE_TYPE_A5W = 3;

    @Override
    protected int getLayoutId() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // The EventBus registration made here is paired with the unregister in onDestroy; the
        // @Subscribe methods below receive nothing without it.
        return R.layout.common_activity_hand_board_connect;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component and a module built with
        // this view, then injects this activity's fields.
        DaggerHandBoardConnectActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .handBoardConnectActivityModule(new HandBoardConnectActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Order matters here: the adapter must exist before addConnectedDevices adds rows to it
        // and before initEventListener attaches the item click listener.
        rxPermissions = new RxPermissions(this);

        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("手写板调试");

        blueToothHelper = BlueToothHelper.getInstance();

        blueToothDeviceAdapter = new BlueToothDeviceAdapter(this, false);
        recyclerView_hand_board_name.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_hand_board_name.setAdapter(blueToothDeviceAdapter);
        blueToothDeviceAdapter.setEnableLoadMore(false);

        addConnectedDevices();

        //注册蓝牙设备广播
        initBlueToothBroadcastReceiver();

        initEventListener();
    }

    /**
     * 打开当前蓝牙页面的时候，查看是否有已连接上的设备
     */
    private void addConnectedDevices() {
        if (judgeIsSupportBlueTooth()) {
            // judgeIsSupportBlueTooth has just filled bluetoothmanger, so it is non-null here;
            // only devices connected on the GATT profile are listed.
            List<BluetoothDevice> mConnectedDevices = bluetoothmanger.getConnectedDevices(BluetoothProfile.GATT);
            if (mConnectedDevices != null && mConnectedDevices.size() > 0) {
                if (deviceList != null) {
                    deviceList.clear();
                } else {
                    deviceList = new ArrayList<>();
                }
                // Each connected device becomes a row marked connected, and currDevice is left
                // pointing at the last one; a later click on any row therefore takes the
                // disconnect branch first.
                for (int i = 0; i < mConnectedDevices.size(); i++) {
                    currDevice = new BLEDevice();
                    currDevice.setBluetoothDevice(mConnectedDevices.get(i));
                    currDevice.setConntect(true);
                    deviceList.add(currDevice);
                    Log.e("==========", "===getName========" + mConnectedDevices.get(i).getName());
                    // deviceList has just had an element added, so this test holds on every pass
                    // and the row goes to the adapter through addData.
                    if (deviceList != null && deviceList.size() > 0) {
                        blueToothDeviceAdapter.addData(currDevice);
                        blueToothDeviceAdapter.notifyDataSetChanged();
                    } else {
                        blueToothDeviceAdapter.setNewData(deviceList);
                    }
                    // Any connected device switches the screen from the search prompt to the
                    // device list, the same layout used when a scan finds a device.
                    tv_tip_1.setVisibility(View.GONE);
                    tv_tip_2.setVisibility(View.GONE);
                    bt_search_board.setVisibility(View.GONE);
                    iv_icon.setImageResource(R.drawable.icon_only_hand_board);
                    rl_hand_board_name.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 注册蓝牙设备广播
     */
    private void initBlueToothBroadcastReceiver() {
        myBlueToothReceiver = new MyBlueToothReceiver();
        // Two receivers: the system one gets adapter and discovery broadcasts through makeFilter,
        // while the app-local one gets the BLE helper's actions through
        // makeGattUpdateIntentFilter. Both are unregistered in onDestroy.
        registerReceiver(myBlueToothReceiver, makeFilter());

        LocalBroadcastManager.getInstance(this).registerReceiver(UARTStatusChangeReceiver, makeGattUpdateIntentFilter());
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        bt_search_board.setOnClickListener(this);

        blueToothDeviceAdapter.setOnItemClickListener(new BlueToothDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BLEDevice bleDevice) {
                // Discovery is cancelled before connecting so the scan and the connection attempt
                // do not run at the same time.
                if (bluetoothadapter != null) {
                    if (bluetoothadapter.isDiscovering()) {
                        bluetoothadapter.cancelDiscovery();
                    }
                }

                // Trace: with a connected currDevice, a click only disconnects; the disconnected
                // broadcast then sets currDevice to null, so the next click falls to the last
                // branch and connects to the clicked device. An unconnected currDevice is simply
                // replaced by the clicked one.
                if (currDevice != null) {//之前有连接上的设备了
                    if (currDevice.isConntect()) {
                        //断开之前的连接
                        blueToothHelper.disconnect(bluetoothadapter);
                        Log.e("======", "发现之前的gatt已连接 现在开始断开");
                    } else {
                        currDevice = new BLEDevice();
                        currDevice.setBluetoothDevice(bleDevice.getBluetoothDevice());
                        blueToothHelper.connect(bleDevice.getBluetoothDevice().getAddress(), bluetoothadapter);
                    }
                } else {//当前还没连接上设备呢
                    currDevice = new BLEDevice();
                    currDevice.setBluetoothDevice(bleDevice.getBluetoothDevice());
                    blueToothHelper.connect(bleDevice.getBluetoothDevice().getAddress(), bluetoothadapter);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any view is looked at.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.bt_search_board) {
            // RxPermissions emits a single Boolean that is true only when all four permissions are
            // granted; location permissions are part of the set because discovery results need
            // them.
            rxPermissions
                    .request(Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) throws Exception {
                            if (result) {
                                //判断蓝牙是否打开，未打开则弹框提示
                                initBlueToothDevice();
                            } else {
                                ToastUtils.showToast("开启权限后才能使用");
                            }
                        }
                    });
        }
    }

    private static IntentFilter makeGattUpdateIntentFilter() {
        // These action strings must match the ones compared in UARTStatusChangeReceiver, since
        // that receiver dispatches on them with equals.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.telletra.oneforone.BLE.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.telletra.oneforone.BLE.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.telletra.oneforone.BLE.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.telletra.oneforone.BLE.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.telletra.oneforone.BLE.DEVICE_DOES_NOT_SUPPORT_UART");
        return intentFilter;
    }

    public IntentFilter makeFilter() {
        // System actions for adapter state, discovery start, found device, discovery end, bond
        // state and A2DP connection state, all delivered to MyBlueToothReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        return intentFilter;
    }

    /**
     * 接收Service广播
     */
    private BroadcastReceiver UARTStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Receiver for the helper's local broadcasts; each branch matches one action from
            // makeGattUpdateIntentFilter.
            final String action = intent.getAction();
            if (action.equals("com.telletra.oneforone.BLE.ACTION_GATT_CONNECTED")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (currDevice != null) {
                            // The address is stored in BlueToothHelper's static field because
                            // every packet check in ReceiveZPenDeviceData and
                            // IsCurConnectedZpenBledevice reads it from there.
                            BlueToothHelper.mConnectedBleDeviceAddress = currDevice.getBluetoothDevice().getAddress();
                            currDevice.setConntect(true);
                            ToastUtils.showToast("已经连接上蓝牙设备:" + currDevice.getBluetoothDevice().getName());

                            if (blueToothDeviceAdapter != null) {
                                List<BLEDevice> data = blueToothDeviceAdapter.getData();
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < blueToothDeviceAdapter.getData().size(); i++) {
                                        // Appending an empty string turns a null address into the
                                        // text "null", so equals is never called on null; every
                                        // row whose address matches is marked connected.
                                        if ((currDevice.getBluetoothDevice().getAddress() + "").equals(blueToothDeviceAdapter.getData().get(i).getBluetoothDevice().getAddress())) {
                                            blueToothDeviceAdapter.getData().get(i).setConntect(true);
                                            blueToothDeviceAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (action.equals("com.telletra.oneforone.BLE.ACTION_GATT_DISCONNECTED")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Matching rows are marked disconnected before currDevice is cleared,
                        // because the match needs currDevice's address.
                        if (currDevice != null && blueToothDeviceAdapter != null) {
                            List<BLEDevice> data = blueToothDeviceAdapter.getData();
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < blueToothDeviceAdapter.getData().size(); i++) {
                                    if ((currDevice.getBluetoothDevice().getAddress() + "").equals(blueToothDeviceAdapter.getData().get(i).getBluetoothDevice().getAddress())) {
                                        blueToothDeviceAdapter.getData().get(i).setConntect(false);
                                        blueToothDeviceAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        Log.e("==========", "======已经断开了蓝牙设备连接=====");
                        if (currDevice != null)
                            ToastUtils.showToast("已经和蓝牙设备:" + currDevice.getBluetoothDevice().getName() + "断开连接");

                        // Clearing the stored address makes IsCurConnectedZpenBledevice return
                        // false, so point packets arriving after a disconnect are dropped.
                        blueToothHelper.close();

                        currDevice = null;

                        BlueToothHelper.mConnectedBleDeviceAddress = null;
                    }
                });
            } else if (action.equals("com.telletra.oneforone.BLE.ACTION_GATT_SERVICES_DISCOVERED")) {
                Log.e("===========", "======找到了有正确的蓝牙服务的设备========");
                // Notifications are enabled first; the one-second delay below gives the device
                // time to start sending before the success screen opens.
                blueToothHelper.enableTXNotification();//使能TX通知

                //延时一秒后再通知连接成功
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // /******连接成功后再进入数据传输界面****/
                        mHandler.sendEmptyMessage(BLE_CONNECTED_OK_MESSAGE);
                    }
                }, 1000);
            } else if (action.equals("com.telletra.oneforone.BLE.ACTION_DATA_AVAILABLE")) {
                //接收到的数据，就在ReceiveZPenDeviceData中解析
                Log.e("====HandBoard=====", "======收到蓝牙设备发过来的数据========");
                // The packet bytes travel in the intent extra; parsing is moved to the UI thread
                // so it runs on the same thread as the rest of this screen's state changes.
                final byte[] txValue = intent.getByteArrayExtra("com.telletra.oneforone.BLE.EXTRA_DATA");
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (blueToothHelper != null) {
                            // Data is parsed only while the helper reports the ZPen UART service
                            // tag; under any other tag the packet is dropped.
                            if (blueToothHelper.getCurBleServiceTag() == BlueToothHelper.BLE_SERVICE_TAG_ZPEN_UART) {
                                ReceiveZPenDeviceData(txValue);
                            }
                        }
                    }
                });
            } else if (action.equals("com.telletra.oneforone.BLE.DEVICE_DOES_NOT_SUPPORT_UART")) {
                // A device without the UART service is disconnected right away, which leads to the
                // disconnected broadcast and resets currDevice.
                ToastUtils.showToast("手机不支持UART蓝牙通讯");
                blueToothHelper.disconnect(bluetoothadapter);
            }
        }
    };

    /**
     * Message code shared by the delayed post in the receiver and the switch in mHandler; it only
     * needs to differ from any other code sent to this handler.
     */
    private static final int BLE_CONNECTED_OK_MESSAGE = 3333;
    /**
     * Built without an explicit Looper, the handler uses the looper of the thread that creates the
     * activity, so the navigation below runs on the main thread; returning true marks each message
     * as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case BLE_CONNECTED_OK_MESSAGE:
                    if (blueToothHelper != null) {
                        blueToothHelper.getCurBleServiceTag();
                        //跳转到连接成功页面
                        ARouter.getInstance().
                                build("/HandBoardConnectSuccessActivity/service").
                                navigation();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * 判断设备是否支持蓝牙
     */
    private boolean judgeIsSupportBlueTooth() {
        // Returns false when the system has no Bluetooth service or no adapter; as a side effect
        // it refreshes both fields on every call.
        bluetoothmanger = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothmanger == null) {
            return false;
        }
        bluetoothadapter = bluetoothmanger.getAdapter();
        if (bluetoothadapter == null) {
            return false;
        }
        return true;
    }

    /**
     * 初始化ble蓝牙设备
     */
    private void initBlueToothDevice() {
        // Checks run in order: any Bluetooth at all, then BLE support, then whether the adapter is
        // on. bluetoothadapter is non-null after the first check passes.
        if (!judgeIsSupportBlueTooth()) {
            ToastUtils.showToast("设备不支持蓝牙");
            return;
        }

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showToast("设备不支持低功耗蓝牙");
            return;
        }

        //如果蓝牙未打开，那么弹框提示打开蓝牙
        if (!bluetoothadapter.isEnabled()) {
            // When the adapter is off only the dialog is shown; discovery is started only on the
            // branch where the adapter is already enabled.
            showOpenBlueToothDialog("蓝牙未打开，打开蓝牙？");
        } else {
            //蓝牙已经打开，搜索蓝牙设备
            searchBlueToothDevice();
        }
    }

    private void searchBlueToothDevice() {
        //搜索设备
        if (bluetoothadapter.isDiscovering()) {
            bluetoothadapter.cancelDiscovery();
        }
        bluetoothadapter.startDiscovery();//配合广播去搜索蓝牙。然后将结果显示
    }

    private void ReceiveZPenDeviceData(byte[] recData) {
        // Packets are told apart by their first three bytes. A point packet must be at least 64
        // bytes long, because the point decoder copies 55 bytes starting at index 9; its bytes 3
        // to 6 must match the connected device.
        if ((recData[0] == (byte) 0xaa) && recData[1] == (byte) 0x3e && recData[2] == (byte) 0x30) {
            //实时点数据包，先判断是否是当前连接的笔发过来的
            boolean isCurConnectedZpenBledevice = IsCurConnectedZpenBledevice(new byte[]{recData[3], recData[4], recData[5], recData[6]});
            if (!isCurConnectedZpenBledevice) {
                return;
            }
            //在绘画板中就是画点数据过来了
            ZPEN_useSpenToDrawTheDataFromFastBle(recData);
            Log.e("=========", "======实时点数据包======");
        } else if ((recData[0] == (byte) 0xaa) && recData[1] == (byte) 0x06 && recData[2] == (byte) 0x09) {
            //连接时发过来的设备信息
            byte sessionUserId[] = new byte[4];
            sessionUserId[0] = recData[4];
            sessionUserId[1] = recData[5];
            sessionUserId[2] = recData[6];
            sessionUserId[3] = recData[7];
            setZpenDeviceType(recData[9]);
            InitZigpenBleDeviceTransterRate();
            String macAddress = BlueToothHelper.mConnectedBleDeviceAddress;
            byte[] mac = ByteUtils.hexStringToBytesForMac(macAddress);
            // The id is compared in reverse order: packet byte 4 against the last byte of the
            // address array, byte 7 against the fourth from last. Only on a match is the reply
            // sent.
            if (mac[mac.length - 1] == sessionUserId[0] && mac[mac.length - 2] == sessionUserId[1] &&
                    mac[mac.length - 3] == sessionUserId[2] && mac[mac.length - 4] == sessionUserId[3]) {
                ZPEN_SendDeviceNotifyFlag(blueToothHelper, sessionUserId);
            }
            Log.e("=========", "======连接时的握手校验======");
        } else if (recData[0] == (byte) 0xaa && recData[1] == (byte) 0x06 && recData[2] == (byte) 0x99) {
            //获取这个心跳测试的 userId
            byte sessionUserId[] = new byte[4];
            sessionUserId[0] = recData[4];
            sessionUserId[1] = recData[5];
            sessionUserId[2] = recData[6];
            sessionUserId[3] = recData[7];
            String macAddress = BlueToothHelper.mConnectedBleDeviceAddress;
            byte[] mac = ByteUtils.hexStringToBytesForMac(macAddress);
            if (mac != null) {
                if (mac[mac.length - 1] == sessionUserId[0] && mac[mac.length - 2] == sessionUserId[1] &&
                        mac[mac.length - 3] == sessionUserId[2] && mac[mac.length - 4] == sessionUserId[3]) {
                    Log.e("=========", "======收到了心跳数据包======");
                }
            }
        } else if ((recData[0] == (byte) 0xaa) && recData[1] == (byte) 0x0a && recData[2] == (byte) 0x88) {
            //手写笔按键数据包
            byte sessionUserId[] = new byte[4];
            sessionUserId[0] = recData[4];
            sessionUserId[1] = recData[5];
            sessionUserId[2] = recData[6];
            sessionUserId[3] = recData[7];

            String macAddress = BlueToothHelper.mConnectedBleDeviceAddress;
            byte[] mac = ByteUtils.hexStringToBytesForMac(macAddress);
            if (mac[mac.length - 1] == sessionUserId[0] && mac[mac.length - 2] == sessionUserId[1] &&
                    mac[mac.length - 3] == sessionUserId[2] && mac[mac.length - 4] == sessionUserId[3]) {
                byte status = recData[8];
                Log.e("============", "==keyvalue===" + status);
            }
        }
    }

    /**
     * 比较数据包中的地址与当前连接设备MAC地址的后四个字节，判断是不是当前连接的笔
     */
    private boolean IsCurConnectedZpenBledevice(byte[] mAddrb) {
        // Returns false when no device is connected. Otherwise, if the address bytes end AA BB CC
        // DD, the packet bytes must read DD CC BB AA for the check to pass.
        String macAddress = BlueToothHelper.mConnectedBleDeviceAddress;
        if (macAddress == null || macAddress.isEmpty()) {
            return false;
        }
        byte[] mac = ByteUtils.hexStringToBytesForMac(macAddress);
        if (mac[mac.length - 1] == mAddrb[0] && mac[mac.length - 2] == mAddrb[1] &&
                mac[mac.length - 3] == mAddrb[2] && mac[mac.length - 4] == mAddrb[3]) {
            return true;
        }
        return false;
    }

    /**
     * Every type value ends up with the A4 settings: for example recData[9] = 2 goes to the else
     * branch and is stored as type 1, with 7425, 5250 and 8191 as the limits.
     */
    public static void setZpenDeviceType(int deviceType) {
        if (deviceType == ZPEN_DEVICE_TYPE_A4) {

            isZpenNeedReversalXY = ISZPENNEEDREVERSALXY_A4;
            ZPEN_MAX_X_SAMPLING = ZPEN_MAX_X_SAMPLING_A4;
            ZPEN_MAX_Y_SAMPLING = ZPEN_MAX_Y_SAMPLING_A4;
            ZPEN_MAX_PRESSURE = ZPEN_MAX_PRESSURE_A4;
        } else {
            // 未知类型按A4处理
            deviceType = ZPEN_DEVICE_TYPE_A4;
            isZpenNeedReversalXY = ISZPENNEEDREVERSALXY_A4;
            ZPEN_MAX_X_SAMPLING = ZPEN_MAX_X_SAMPLING_A4;
            ZPEN_MAX_Y_SAMPLING = ZPEN_MAX_Y_SAMPLING_A4;
            ZPEN_MAX_PRESSURE = ZPEN_MAX_PRESSURE_A4;
        }

        // Written through the class name because the field is static and shared by every instance.
        HandBoardConnectActivity.g_ZpenDeviceType = deviceType;
    }

    private void InitZigpenBleDeviceTransterRate() {

    }

    /**
     * The payload holds 11 points of 5 bytes each; point i uses packet bytes 9 + 5i to 13 + 5i, so
     * the last point ends at byte 63. A shorter packet makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    private void ZPEN_useSpenToDrawTheDataFromFastBle(byte[] receiveData) {
        //从第9个字节起共55个字节，每5个字节一个点，共11个点
        byte [] dest=new byte[55];
        System.arraycopy(receiveData,9,dest,0,55);
        for(int i = 0; i < 11; i ++){
            ZigPoint pf =
                    decodeXYByteData(dest[5 * i + 0], dest[5 * i + 1],
                            dest[5 * i + 2], dest[5 * i + 3],
                            dest[5 * i + 4]);
            ZPEN_ParserPointData(pf);
        }
    }

    /**
     * The raw sample values are posted as they are, with no scaling against ZPEN_MAX_X_SAMPLING or
     * ZPEN_MAX_Y_SAMPLING; the receiving side gets device units.
     */
    private void ZPEN_ParserPointData(ZigPoint pzpoint) {
        float posX = pzpoint.getX();
        float posY = pzpoint.getY();
        int penPressure = pzpoint.getPressure();

        Log.e("===========", "posX=" + posX + ", posY=" + posY + ",penPressure=" + penPressure);

        EventBus.getDefault().post(new EventUtils.SendDrawDot(posX, posY, penPressure));
    }

    /**
     * Example for the 13-bit branch: X bytes 0x34 and 0xA5 give X = 0x34 | (0x05 << 8) = 1332.
     * Pressure takes its high bits 0-2 from HIGHdata_X bits 5-7 (0xA5 gives 5) and bits 3-4 from
     * HIGHdata_Y bits 6-7 (0xC2 gives 0x18), so with low byte 0x10 the pressure is 0x1D10 = 7440.
     * Masking after the shifts removes the sign extension of negative bytes.
     */
    public ZigPoint decodeXYByteData(byte LOWdata_X, byte HIGHdata_X, byte LOWdata_Y, byte HIGHdata_Y, byte PRESSDATA_L) {
        ZigPoint zpoint = new ZigPoint();
        if (ZPEN_MAX_PRESSURE > 256) {
            // x:13bit
            // y:14bit
            // pressure:13bit
            zpoint.setX(byte2Int(LOWdata_X, (byte) (HIGHdata_X & 0x1F)));
            zpoint.setY(byte2Int(LOWdata_Y, (byte) (HIGHdata_Y & 0x3F)));
            zpoint.setPressure(byte2Int((byte) (PRESSDATA_L & 0xFF), (byte) (((HIGHdata_X >> 5) & 0x07) | ((HIGHdata_Y >> 3) & 0x18))));
        } else {
            // Without the packed pressure bits, X and Y use all 16 bits of their two bytes and
            // pressure is just the unsigned fifth byte, 0 to 255.
            zpoint.setX(byte2Int(LOWdata_X, HIGHdata_X));
            zpoint.setY(byte2Int(LOWdata_Y, HIGHdata_Y));
            zpoint.setPressure(PRESSDATA_L & 0xFF);
        }

        return zpoint;
    }

    /**
     * a is the low byte and b the high byte, both read as unsigned, so the result is always 0 to
     * 65535; for example 0xFF and 0x01 give 0x01FF = 511.
     */
    private int byte2Int(byte a, byte b) {
        return ((a & 0xff) | ((b & 0xff) << 8 & 0xff00));
    }

    /**
     * Holder for one decoded point in raw device units; as a non-static inner class each instance
     * keeps a reference to the activity that created it.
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


    /**
     * The reply is 32 bytes: the same 0xaa 0x06 0x09 header, the echoed id in bytes 4..7, and
     * zeros after byte 8.
     */
    private void ZPEN_SendDeviceNotifyFlag(BlueToothHelper helper, byte[] id) {
        // Bytes 3 and 8 are set to 0x01 and the reply goes out through the helper's RX
        // characteristic; the caller sends it only after the id has matched the connected address.
        byte[] data = new byte[32];
        data[0] = (byte) 0xaa;
        data[1] = (byte) 0x06;
        data[2] = (byte) 0x09;
        data[3] = 0x01;
        data[4] = id[0];
        data[5] = id[1];
        data[6] = id[2];
        data[7] = id[3];
        data[8] = 0x01;
        helper.writeRXCharacteristic(data);
    }

    /**
     * 展示提示框,提示用户蓝牙未打开，确认后请求系统开启蓝牙可见
     */
    public void showOpenBlueToothDialog(String content) {
        //弹框
        CancelAndConfirmPopup cancelAndConfirmPopup = new CancelAndConfirmPopup(this);
        // The content text and both buttons are wired when the popup is set up. Both buttons close
        // it, and confirm also asks the system to make the device discoverable for 300 seconds, a
        // request that also asks to turn Bluetooth on.
        cancelAndConfirmPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(CancelAndConfirmPopup reportPopup) {
                ((TextView) reportPopup.findViewById(R.id.tv_tip_content)).setText("" + content);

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

                        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);

                        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);

                        startActivity(discoverableIntent);
                    }
                });
            }
        });

        // Back and outside taps are ignored, so the popup closes only through its two buttons.
        XPopup
                .get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(cancelAndConfirmPopup)
                .show();
    }

    /**
     * addConnectedDevices runs only while deviceList is still empty, so connected GATT devices are
     * listed once per scan. The found device is then appended, and setNewData replaces the adapter
     * contents with the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindBlueToothHandBoard(EventUtils.FindBlueToothHandBoard event) {
        // deviceList must be non-null at the add below; onFindBlueToothStart creates it when a
        // scan begins.
        if (deviceList == null || deviceList.isEmpty()) {
            addConnectedDevices();
        }
        tv_tip_1.setVisibility(View.GONE);
        tv_tip_2.setVisibility(View.GONE);
        bt_search_board.setVisibility(View.GONE);
        iv_icon.setImageResource(R.drawable.icon_only_hand_board);
        rl_hand_board_name.setVisibility(View.VISIBLE);
        // Each event adds a new row without checking for a device that is already listed.
        BluetoothDevice device = event.getDevice();
        BLEDevice bLEDevice = new BLEDevice();
        bLEDevice.setBluetoothDevice(device);
        deviceList.add(bLEDevice);
        blueToothDeviceAdapter.setNewData(deviceList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindBlueToothStart(EventUtils.FindBlueToothStart event) {
        // A new scan starts with an empty list, so onFindBlueToothFinish can judge whether this
        // scan found anything.
        if (deviceList != null) {
            deviceList.clear();
        } else {
            deviceList = new ArrayList<>();
        }
        bt_search_board.setVisibility(View.GONE);
        tv_searching.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindBlueToothFinish(EventUtils.FindBlueToothFinish event) {
        // An empty list after the scan switches the button to a retry label and shows the power-on
        // hint; otherwise the device list layout is kept.
        if (deviceList == null || deviceList.size() == 0) {//未扫描到新设备
            bt_search_board.setVisibility(View.VISIBLE);
            bt_search_board.setText("重新检测");
            tv_tip_1.setText("未检测到设备");
            tv_tip_2.setText("请长按电源键打开设备后，再重新检测");
            tv_tip_2.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(R.drawable.icon_board_reconnect);
        } else {
            tv_tip_1.setVisibility(View.GONE);
            tv_tip_2.setVisibility(View.GONE);
            bt_search_board.setVisibility(View.GONE);
            iv_icon.setImageResource(R.drawable.icon_only_hand_board);
            rl_hand_board_name.setVisibility(View.VISIBLE);
        }
        // The searching text is hidden in both cases once discovery has finished.
        tv_searching.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters everything registered in getLayoutId and initBlueToothBroadcastReceiver;
        // fields are set to null so a receiver is never unregistered twice.
        EventBus.getDefault().unregister(this);

        if (myBlueToothReceiver != null) {
            unregisterReceiver(myBlueToothReceiver);
            myBlueToothReceiver = null;
        }

        if (UARTStatusChangeReceiver != null) {
            try {
                // The local receiver field is set to null only when unregistering succeeds; an
                // exception is printed and not rethrown.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(UARTStatusChangeReceiver);
                UARTStatusChangeReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
