package com.telletra.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telletra.common_library.custom.HandBoardView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.mine.activity.HandBoardConnectActivity;
import com.telletra.mine.activity.HandBoardConnectSuccessActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowToast;

/**
 * The hand-writing board's jobs. The host's Bluetooth is Robolectric's; the test plays the board:
 * its name in the discovery broadcasts, its GATT services and the packets it notifies.
 */
@RunWith(RobolectricTestRunner.class)
public class HandBoardTest {
    private static final String ADDR = "00:11:22:33:44:55";
    private static final byte[] ID = {0x55, 0x44, 0x33, 0x22}; // last four address bytes, reversed
    private static final UUID UART = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    private BluetoothAdapter adapter;
    private BluetoothDevice board;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the tap guard's last tap time is static: start it as a new process would
        Field lastTap = AppUtil.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, -500L);
        app = RuntimeEnvironment.getApplication();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        board = adapter.getRemoteDevice(ADDR);
        shadowOf(board).setName("IOT_BT_SZSH");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void searchAsksPermissionsChecksBluetoothAndListsTheBoards() {
        HandBoardConnectActivity a = open(HandBoardConnectActivity.class, new Intent(app, HandBoardConnectActivity.class));
        Button search = a.findViewById(R.id.bt_search_board);

        tap(search);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals("开启权限后才能使用", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(asked.requestedPermissions);

        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        tap(search);
        assertEquals("设备不支持蓝牙", ShadowToast.getTextOfLatestToast());
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        tap(search);
        assertEquals("设备不支持低功耗蓝牙", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);

        shadowOf(adapter).setEnabled(false);
        tap(search);
        assertEquals("蓝牙未打开，打开蓝牙？", text(a, R.id.tv_tip_content));
        assertFalse(adapter.isDiscovering());
        a.findViewById(R.id.rl_left_cancel).performClick();
        shadowOf(adapter).setEnabled(true);

        tap(search);
        assertTrue(adapter.isDiscovering());
        discovery(); // nothing answers
        assertEquals("未检测到设备", text(a, R.id.tv_tip_1));
        assertEquals("重新检测", search.getText().toString());
        assertEquals(View.VISIBLE, search.getVisibility());

        tap(search);
        BluetoothDevice phone = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(phone).setName("Phone");
        discovery(phone, board);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_hand_board_name).getVisibility());
        assertEquals(View.GONE, search.getVisibility());
        RecyclerView list = a.findViewById(R.id.recyclerView_hand_board_name);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("IOT_BT_SZSH", text(list.getChildAt(0), R.id.tv_device_name));
    }

    @Test
    public void tappedBoardConnectsAndOpensTheSuccessScreen() {
        RecyclerView list = searchedList();

        list.getChildAt(0).performClick();
        ShadowBluetoothGatt gatt = boardAnswers(uartService());
        assertEquals("已经连接上蓝牙设备:IOT_BT_SZSH", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, gatt.getLatestWrittenBytes());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HandBoardConnectSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("已连接", text(list.getChildAt(0), R.id.tv_device_state));

        list.getChildAt(0).performClick(); // a connected board disconnects
        shadowOf(getMainLooper()).idle();
        assertEquals("已经和蓝牙设备:IOT_BT_SZSH断开连接", ShadowToast.getTextOfLatestToast());
        assertTrue(gatt.isClosed());
        assertEquals("未连接", text(list.getChildAt(0), R.id.tv_device_state));

        list.getChildAt(0).performClick(); // reconnects; now the board offers no UART service
        ShadowBluetoothGatt other = boardAnswers(new BluetoothGattService(
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        assertEquals("已经和蓝牙设备:IOT_BT_SZSH断开连接", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("手机不支持UART蓝牙通讯"));
        assertTrue(other.isClosed());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boardPointsAreDrawnOnTheSuccessScreen() {
        RecyclerView list = searchedList();
        list.getChildAt(0).performClick();
        ShadowBluetoothGatt gatt = boardAnswers(uartService());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        HandBoardConnectSuccessActivity s = open(HandBoardConnectSuccessActivity.class, shadowOf(app).getNextStartedActivity());
        HandBoardView pad = s.findViewById(R.id.handBoardView);
        assertEquals(-1, redRowAt(pad, pad.getWidth() / 2));

        byte[] hello = new byte[20];
        put(hello, 0, 0xAA, 0x06, 0x09, 0x01, ID[0], ID[1], ID[2], ID[3], 0x00, 0x01);
        notifyPhone(gatt, hello);
        byte[] reply = gatt.getLatestWrittenBytes();
        assertEquals(32, reply.length);
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x06, 0x09, 0x01, ID[0], ID[1], ID[2], ID[3], 0x01},
                Arrays.copyOf(reply, 9));

        // a stroke along the middle of the board: pen lifted at x 1000, pressed from 1500 to 6500
        byte[] points = new byte[64];
        put(points, 0, 0xAA, 0x3E, 0x30, ID[0], ID[1], ID[2], ID[3]);
        for (int i = 0; i < 11; i++) {
            int x = 1000 + 500 * i, y = 2625, p = i == 0 ? 0 : 200;
            put(points, 9 + 5 * i, x & 0xFF, (x >> 8) & 0x1F, y & 0xFF, (y >> 8) & 0x3F, p);
        }
        notifyPhone(gatt, points);
        int row = redRowAt(pad, pad.getWidth() / 2);
        assertTrue("stroke near the middle row, got " + row, Math.abs(row - pad.getHeight() / 2) <= 2);
        assertEquals(-1, redRowAt(pad, pad.getWidth() * 1000 / 7425 - 3)); // left of the pen-down point

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        s.findViewById(R.id.bt_back).performClick();
        assertTrue(s.isFinishing());
    }

    /** Opens the connect screen as the host would and lets the search find the board. */
    private RecyclerView searchedList() {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter).setEnabled(true);
        HandBoardConnectActivity a = open(HandBoardConnectActivity.class, new Intent(app, HandBoardConnectActivity.class));
        tap(a.findViewById(R.id.bt_search_board));
        discovery(board);
        return a.findViewById(R.id.recyclerView_hand_board_name);
    }

    /** The board accepts the phone's GATT connection and offers the given service. */
    private ShadowBluetoothGatt boardAnswers(BluetoothGattService service) {
        List<BluetoothGatt> gatts = shadowOf(board).getBluetoothGatts();
        ShadowBluetoothGatt gatt = shadowOf(gatts.get(gatts.size() - 1));
        gatt.addDiscoverableService(service);
        gatt.notifyConnection(ADDR);
        shadowOf(getMainLooper()).idle();
        return gatt;
    }

    private static BluetoothGattService uartService() {
        BluetoothGattService uart = new BluetoothGattService(UART, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        uart.addCharacteristic(new BluetoothGattCharacteristic(RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        uart.addCharacteristic(tx);
        return uart;
    }

    /** The board notifies a packet on its TX characteristic. */
    private void notifyPhone(ShadowBluetoothGatt gatt, byte[] packet) {
        BluetoothGatt real = shadowOf(board).getBluetoothGatts().get(shadowOf(board).getBluetoothGatts().size() - 1);
        BluetoothGattCharacteristic tx = real.getService(UART).getCharacteristic(TX);
        tx.setValue(packet);
        gatt.getGattCallback().onCharacteristicChanged(real, tx, packet);
        shadowOf(getMainLooper()).idle();
    }

    /** The host's discovery run: started, the devices found, finished. */
    private void discovery(BluetoothDevice... found) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        for (BluetoothDevice device : found) {
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(getMainLooper()).idle();
    }

    /** The first row of column x drawn in the pen's red on the rendered board, or -1. */
    private static int redRowAt(View pad, int x) {
        Bitmap shot = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(shot));
        for (int y = 0; y < shot.getHeight(); y++) {
            int c = shot.getPixel(x, y);
            if (Color.red(c) - Color.green(c) > 60) {
                return y;
            }
        }
        return -1;
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(0, c);
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    private static void tap(View v) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Object root, int id) {
        View v = root instanceof android.app.Activity ? ((android.app.Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void put(byte[] to, int at, int... values) {
        for (int i = 0; i < values.length; i++) {
            to[at + i] = (byte) values[i];
        }
    }
}
