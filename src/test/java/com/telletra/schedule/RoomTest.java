/*
 * Robolectric tests for the live lesson room YunXinZhiBoActivity on a landscape 640x360 mdpi
 * screen, with native graphics so the tests can read the pixels that strokes draw. setUp writes a
 * 3-page PDF and resets the tap guard; openRoom starts the room and waits until the PDF has
 * loaded. The tests take the peer's part over EMClient: joinAsPeer collects each message the room
 * sends into fromRoom as JSON, and sendToRoom sends JSON to the room. Messages carry type (1 line,
 * 2 page, 3 undo, 4 main view, 5 clear, 6 new board, 10 square, 11 ellipse), mainIndex (1
 * document, 2 board, 3 video) and pageIndex. tearDown destroys every opened screen and resets the
 * static Bluetooth state.
 */
package com.telletra.schedule;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telletra.common_library.blueTooth.BlueToothHelper;
import com.telletra.common_library.custom.HandBoardView;
import com.telletra.common_library.custom.MyPdfViewerView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.schedule.activity.BleConnectActivity;
import com.telletra.schedule.activity.YunXinZhiBoActivity;
import com.telletra.schedule.fragment.DrawingBoardFragment;
import com.telletra.schedule.fragment.PlayContentFragment;
import com.telletra.schedule.fragment.SlidingFragment;
import com.telletra.schedule.fragment.VideoFragment;
import com.telletra.oneforone.ShadowPdfProcessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The live lesson room, started by intent as the host starts it, with the lesson PDF placed where
 * it reads it. The test plays the peer through the chat stand-in: it logs in as the account the
 * room sends to and sends to the account the room logs in with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi", shadows = ShadowPdfProcessor.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomTest {
    /**
     * The account the room logs in with; sendToRoom addresses this one.
     */
    static final String ROOM = "10000000001";
    /**
     * Passed to the room as receiverId, and the account joinAsPeer logs in with, so the room's
     * messages reach the test's listener.
     */
    static final String PEER = "10000000002";

    /**
     * Controllers are added at index 0, so tearDown destroys the newest first, for example
     * BleConnectActivity before the room.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Filled by the listener in joinAsPeer; lastFromRoom reads its last element.
     */
    final List<JSONObject> fromRoom = new ArrayList<>();
    /**
     * Kept so tearDown can remove it; it stays null in tests that never call joinAsPeer.
     */
    EMMessageListener peer;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field lastTap = AppUtil.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // -500 puts the last tap 500 ms before the clock starts, so a tap at time zero already
        // passes the room's 500 ms guard.
        lastTap.set(null, -500L);
        // Three pages: the reason for the "1/3" label and the adapter count of 3.
        placePdf(3);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Runs the rest of each screen's lifecycle in the order the system would.
            c.pause().stop().destroy();
        }
        // the hand board's connection is process state: a new process starts without it
        BlueToothHelper.getInstance().close();
        BlueToothHelper.mConnectionState = 0;
        BlueToothHelper.mConnectedBleDeviceAddress = null;
        if (peer != null) {
            // EMClient's instance outlives the test, so a listener left here would go on
            // collecting the next test's messages.
            EMClient.getInstance().chatManager().removeMessageListener(peer);
        }
    }

    @Test
    public void roomOpensWithTheLessonPdfBesideTheBoardAndVideoAndTheDrawer() {
        YunXinZhiBoActivity room = openRoom();
        FrameLayout main = room.findViewById(R.id.fl_content);
        MyPdfViewerView pdf = room.findViewById(R.id.pdfViewer);
        // The document viewer sits inside the main view's first child, so the document is what
        // opens in the main view.
        assertSame(pdf, ((View) main.getChildAt(0)).findViewById(R.id.pdfViewer));
        assertEquals(3, pdf.getAdapter().getCount());
        assertEquals("1/3", text(room, R.id.board_page));
        ImageView page = pdf.getChildAt(0).findViewById(R.id.iv_pdf_page);
        // Each page is rendered as a bitmap as tall as the screen.
        assertEquals(AppUtil.getScreenHeight(), ((android.graphics.drawable.BitmapDrawable) page.getDrawable()).getBitmap().getHeight());

        FrameLayout video = room.findViewById(R.id.fl_video);
        FrameLayout board = room.findViewById(R.id.fl_drawing_board);
        assertNotNull(video.findViewById(R.id.fl_video_all));
        assertNotNull(board.findViewById(R.id.vp_drawing_board));

        DrawerLayout drawer = room.findViewById(R.id.drawerLayout);
        assertFalse(drawer.isDrawerOpen(room.findViewById(R.id.fl_right_content)));
        room.findViewById(R.id.floatingActionButton).performClick();
        // The drawer slides open as it is drawn, so frames runs 500 ms of frames before the state
        // is checked.
        frames(room);
        assertTrue(drawer.isDrawerOpen(room.findViewById(R.id.fl_right_content)));
        assertTrue(room.getSupportFragmentManager().findFragmentById(R.id.fl_right_content) instanceof SlidingFragment);
    }

    @Test
    public void strokesOnTheDocumentAreDrawnAndSentWithPenShapeUndoAndPages() {
        YunXinZhiBoActivity room = openRoom();
        joinAsPeer();
        MyPdfViewerView pdf = room.findViewById(R.id.pdfViewer);
        // The child of the viewer whose left edge is 0, laid out by openRoom.
        HandBoardView page = pageBoard(pdf, 0);

        // pen popup: the thickest size and blue
        room.findViewById(R.id.pen_img).performClick();
        View pens = popup();
        // Size item 2 and colour item 5; the line sent below carries width 3 and colour 00A0E9.
        itemOf(pens, R.id.pen_sizegrid, 2).performClick();
        itemOf(pens, R.id.pen_colorgrid, 5).performClick();
        // lineView is the layer that takes finger strokes for the document.
        stroke(room.findViewById(R.id.lineView), 100, 100, 300, 100);
        JSONObject line = lastFromRoom();
        assertEquals(1, line.getIntValue("type"));
        assertEquals(1, line.getIntValue("mainIndex"));
        assertEquals(0, line.getIntValue("pageIndex"));
        assertEquals("00A0E9", line.getString("lineColor"));
        assertEquals(3, line.getIntValue("lineWidth"));
        // Points are sent as "{x,y}" joined by "-", beginning with the DOWN point at (100,100).
        assertTrue(line.getString("text").startsWith("{100.0,100.0}-"));
        // The OR forces full alpha, so a translucent pixel of the pen's colour still compares
        // equal.
        assertEquals(Color.parseColor("#00A0E9"), pixel(page, 200, 100) | 0xFF000000);

        // shapes: a square, then an ellipse, drawn by dragging on the page
        room.findViewById(R.id.shape_img).performClick();
        popup().findViewById(R.id.square_img).performClick();
        // With a shape chosen, lineView is hidden, so the drag below goes to the page's board
        // itself.
        assertEquals(View.GONE, room.findViewById(R.id.lineView).getVisibility());
        stroke(page, 400, 50, 500, 150);
        JSONObject square = lastFromRoom();
        assertEquals(10, square.getIntValue("type"));
        // A square is sent as its two corners, the DOWN point and the last point of the drag.
        assertEquals("{400.0,50.0}-{500.0,150.0}", square.getString("text"));
        // (400,100) lies on the square's left edge, which runs from y 50 to 150 at x 400.
        assertTrue(red(pixel(page, 400, 100)));
        room.findViewById(R.id.shape_img).performClick();
        popup().findViewById(R.id.ellipse_img).performClick();
        stroke(page, 100, 200, 300, 300);
        assertEquals(11, lastFromRoom().getIntValue("type"));
        // (200,200) is the top of the ellipse that fills 100..300 by 200..300.
        assertTrue(red(pixel(page, 200, 200)));

        // undo takes the ellipse off and tells the peer
        room.findViewById(R.id.boardUnDo).performClick();
        // Only the last shape goes: the ellipse's top is clear and the square's edge stays.
        assertFalse(red(pixel(page, 200, 200)));
        assertTrue(red(pixel(page, 400, 100)));
        assertEquals(3, lastFromRoom().getIntValue("type"));
        // the shapes saved no line data, so the line's stays
        assertEquals(1, page.getLineBeanList().size());

        // pages: down to "2/3" and the peer is sent there, up again
        room.findViewById(R.id.next_page).performClick();
        // Lets the pager's page change and the message it sends run.
        idle();
        // getCurrentPage counts from 0 while the label counts from 1.
        assertEquals(1, pdf.getCurrentPage());
        assertEquals("2/3", text(room, R.id.board_page));
        assertEquals(2, lastFromRoom().getIntValue("type"));
        // lastFromRoom only idles and reads the last element, so both calls read the same page
        // message.
        assertEquals(1, lastFromRoom().getIntValue("pageIndex"));
        room.findViewById(R.id.up_page).performClick();
        idle();
        assertEquals("1/3", text(room, R.id.board_page));
        assertEquals(0, lastFromRoom().getIntValue("pageIndex"));
    }

    @Test
    public void boardAndVideoTakeTheMainViewAndBoardStrokesAndPagesAreSent() {
        YunXinZhiBoActivity room = openRoom();
        joinAsPeer();
        FrameLayout main = room.findViewById(R.id.fl_content);

        room.findViewById(R.id.turnfileboard_img).performClick();
        assertNotNull(main.findViewById(R.id.vp_drawing_board));
        // A new board starts with one page, so the label reads "1/1".
        assertEquals("1/1", text(room, R.id.board_page));
        JSONObject toBoard = lastFromRoom();
        assertEquals(4, toBoard.getIntValue("type"));
        assertEquals(2, toBoard.getIntValue("mainIndex"));

        HandBoardView board = boardPage(room, 0);
        // lineBoardView is the board's layer for finger strokes, as lineView is for the document.
        stroke(room.findViewById(R.id.lineBoardView), 100, 100, 300, 100);
        JSONObject line = lastFromRoom();
        assertEquals(1, line.getIntValue("type"));
        assertEquals(2, line.getIntValue("mainIndex"));
        assertTrue(red(pixel(board, 200, 100)));
        // The board page keeps the stroke as one stored line.
        assertEquals(1, board.getLineBeanList().size());

        // A new board adds a page and moves to it, so the label becomes "2/2" and the message
        // carries pageIndex 1.
        room.findViewById(R.id.iv_new_board).performClick();
        idle();
        assertEquals("2/2", text(room, R.id.board_page));
        assertEquals(6, lastFromRoom().getIntValue("type"));
        assertEquals(1, lastFromRoom().getIntValue("pageIndex"));
        room.findViewById(R.id.up_page).performClick();
        idle();
        assertEquals("1/2", text(room, R.id.board_page));
        assertEquals(2, lastFromRoom().getIntValue("type"));
        assertEquals(0, lastFromRoom().getIntValue("pageIndex"));

        // Tapping the small video swaps it into the main view, and the board returns to its side
        // frame.
        room.findViewById(R.id.fl_video_all).performClick();
        assertNotNull(main.findViewById(R.id.video_view));
        assertNotNull(((FrameLayout) room.findViewById(R.id.fl_drawing_board)).findViewById(R.id.vp_drawing_board));
        assertEquals(3, lastFromRoom().getIntValue("mainIndex"));

        room.findViewById(R.id.turnfileboard_img).performClick();
        assertNotNull(main.findViewById(R.id.pdfViewer));
        // The document comes back at page 1 of 3.
        assertEquals("1/3", text(room, R.id.board_page));
        assertEquals(1, lastFromRoom().getIntValue("mainIndex"));
    }

    @Test
    public void roomFollowsThePeer() {
        YunXinZhiBoActivity room = openRoom();
        joinAsPeer();
        MyPdfViewerView pdf = room.findViewById(R.id.pdfViewer);
        HandBoardView page = pageBoard(pdf, 0);
        // One full draw first, so the views have sizes before the peer's messages arrive.
        draw(room.getWindow().getDecorView());

        // The room's screen at mdpi is 640x360 pixels, the same size the message gives as width
        // and height; the line passes through (200,100).
        sendToRoom("{type:1,mainIndex:1,pageIndex:0,lineColor:'FF0000',lineWidth:2,width:640,height:360,text:'{100,100}-{200,100}-{300,100}'}");
        assertTrue(red(pixel(page, 200, 100)));
        sendToRoom("{type:3,mainIndex:1,pageIndex:0}");
        assertFalse(red(pixel(page, 200, 100)));
        // pageIndex 2 is the third page, so the label reads "3/3".
        sendToRoom("{type:2,mainIndex:1,pageIndex:2}");
        assertEquals(2, pdf.getCurrentPage());
        assertEquals("3/3", text(room, R.id.board_page));

        FrameLayout main = room.findViewById(R.id.fl_content);
        sendToRoom("{type:4,mainIndex:2,pageIndex:0}");
        assertNotNull(main.findViewById(R.id.vp_drawing_board));
        HandBoardView board = boardPage(room, 0);
        // The square spans 100..200 by 50..150, so (100,100) is on its left edge; the ellipse
        // below spans 300..500 by 50..250, so (400,50) is its top.
        sendToRoom("{type:10,mainIndex:2,pageIndex:0,width:640,height:360,text:'{100,50}-{200,150}'}");
        sendToRoom("{type:11,mainIndex:2,pageIndex:0,width:640,height:360,text:'{300,50}-{500,250}'}");
        assertTrue(red(pixel(board, 100, 100)));
        assertTrue(red(pixel(board, 400, 50)));
        // A clear removes both shapes from the board page.
        sendToRoom("{type:5,mainIndex:2,pageIndex:0}");
        assertFalse(red(pixel(board, 100, 100)));
        assertFalse(red(pixel(board, 400, 50)));
        sendToRoom("{type:6,mainIndex:2}");
        assertEquals("2/2", text(room, R.id.board_page));

        // Type 4 moves whichever view mainIndex names into the main view: 3 video, then 1
        // document.
        sendToRoom("{type:4,mainIndex:3}");
        assertNotNull(main.findViewById(R.id.video_view));
        sendToRoom("{type:4,mainIndex:1}");
        assertNotNull(main.findViewById(R.id.pdfViewer));
    }

    @Test
    public void drawerToolsAndTheHandBoardSearchAndConnect() {
        YunXinZhiBoActivity room = openRoom();
        joinAsPeer();
        room.findViewById(R.id.floatingActionButton).performClick();
        // Opens the drawer and lets it finish sliding, so its tools can be tapped.
        frames(room);
        HandBoardView page = pageBoard((MyPdfViewerView) room.findViewById(R.id.pdfViewer), 0);
        View line = room.findViewById(R.id.lineView);

        // tap lets a second pass first, since the room drops taps closer than 500 ms.
        tap(room.findViewById(R.id.rl_color_board));
        PopupWindow colors = shadowOf(app).getLatestPopupWindow();
        RecyclerView swatches = colors.getContentView().findViewById(R.id.recyclerView_color);
        assertEquals(10, swatches.getAdapter().getItemCount());
        swatches.getChildAt(0).findViewById(R.id.v_color).performClick();
        // Picking a swatch closes the colour popup.
        assertFalse(colors.isShowing());

        stroke(line, 100, 100, 300, 100);
        // Cancel in the drawer undoes the last stroke and sends type 3, as the board's undo does.
        room.findViewById(R.id.rl_cancel_draw).performClick();
        assertFalse(red(pixel(page, 200, 100)));
        assertEquals(3, lastFromRoom().getIntValue("type"));
        stroke(line, 100, 100, 300, 100);
        // Clear screen wipes the page and sends type 5.
        room.findViewById(R.id.rl_clear_screen).performClick();
        assertFalse(red(pixel(page, 200, 100)));
        assertEquals(5, lastFromRoom().getIntValue("type"));
        room.findViewById(R.id.rl_new_board).performClick();
        // A new board is refused while the board is not in the main view, so its page count stays
        // 1.
        assertEquals("请将白板切换至主屏幕后，再新建白板", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewPager) room.findViewById(R.id.vp_drawing_board)).getAdapter().getCount());
        // Brings the board into the main view, after which a new board is made and sent as type 6.
        room.findViewById(R.id.ll_drawing_board_all).performClick();
        room.findViewById(R.id.rl_new_board).performClick();
        assertEquals(2, ((ViewPager) room.findViewById(R.id.vp_drawing_board)).getAdapter().getCount());
        assertEquals(6, lastFromRoom().getIntValue("type"));

        // the hand board: the test plays the board over Robolectric's Bluetooth
        BluetoothAdapter bluetooth = app.getSystemService(BluetoothManager.class).getAdapter();
        // Bluetooth on and BLE reported as present, so the hand-board search can start.
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothDevice board = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        // The name under which the found device shows in the list below.
        shadowOf(board).setName("IOT_BT_SZSH");
        tap(room.findViewById(R.id.rl_hand_board));
        assertTrue(bluetooth.isDiscovering());
        // The test sends the discovery broadcasts the system would send: started, then the device
        // found.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, board));
        idle();
        RecyclerView devices = room.findViewById(R.id.recyclerView_devices);
        assertEquals(1, devices.getAdapter().getItemCount());
        devices.getChildAt(0).performClick();
        List<BluetoothGatt> gatts = shadowOf(board).getBluetoothGatts();
        // The last GATT is the one just opened by tapping the row; notifyConnection reports it
        // connected.
        shadowOf(gatts.get(gatts.size() - 1)).notifyConnection("00:11:22:33:44:55");
        idle();
        assertEquals("已经连接上蓝牙设备:IOT_BT_SZSH", ShadowToast.getTextOfLatestToast());
        // The helper's static state records the connection; tearDown puts it back to 0.
        assertEquals(2, BlueToothHelper.mConnectionState);
    }

    @Test
    public void robotPensAreListedAndAPensPointsAreDrawnAndSent() {
        YunXinZhiBoActivity room = openRoom();
        joinAsPeer();
        BluetoothAdapter bluetooth = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // This button starts BleConnectActivity, which the test builds from the started intent.
        room.findViewById(R.id.text_img).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BleConnectActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<BleConnectActivity> list = Robolectric.buildActivity(BleConnectActivity.class, started).setup();
        // At index 0, so tearDown destroys this list before the room.
        opened.add(0, list);
        assertTrue(bluetooth.isDiscovering());
        BluetoothDevice pen = bluetooth.getRemoteDevice("AA:BB:CC:DD:EE:01");
        shadowOf(pen).setName("RobotPen T9");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, pen));
        idle();
        View row = ((ListView) list.get().findViewById(R.id.lv_pen_device)).getChildAt(0);
        assertEquals("RobotPen T9", ((TextView) row.findViewById(R.id.deviceName)).getText().toString());
        assertEquals("AA:BB:CC:DD:EE:01", ((TextView) row.findViewById(R.id.deviceAddress)).getText().toString());

        // the pen writes across the middle of its paper: x from 100 to 300 on the 640x360 screen
        HandBoardView page = pageBoard((MyPdfViewerView) room.findViewById(R.id.pdfViewer), 0);
        for (int i = 0; i <= 5; i++) {
            // Paper y maps to screen x: i = 0 gives 14335 * 100 / 640 = 2239.8, which lands at x
            // 100, and each step adds 40, up to 300 at i = 5. The fixed x of 8191 / 2 lands
            // halfway down the 360-pixel screen, at y 180.
            float paperY = 14335f * (100 + 40 * i) / 640;
            // The fourth argument is 1 for points 0 to 4 and 0 for the last; the fifth is 500 for
            // points 1 to 4 and 0 for the first and last.
            room.onRemoteOptimalPoint(1, 8191 / 2f, paperY, i == 5 ? 0 : 1, i == 0 || i == 5 ? 0 : 500, 0, 0, 0, 0, i, "");
            draw(room.getWindow().getDecorView());
        }
        // (200,180) lies midway along the written line.
        assertTrue(red(pixel(page, 200, 180)));
        JSONObject line = lastFromRoom();
        assertEquals(1, line.getIntValue("type"));
        assertEquals(1, line.getIntValue("mainIndex"));
        assertTrue(line.getString("text").startsWith("{100.0,180.0}-{140.0,180.0}"));
    }

    @Test
    public void fragmentsShowThePdfAfterItsPermissionsAndTheirLayouts() {
        // A bare FragmentActivity hosts each fragment on its own, outside the room.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(0, host);
        FragmentActivity a = host.get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlayContentFragment()).commitNow();
        idle();
        MyPdfViewerView pdf = a.findViewById(R.id.pdfViewer);
        // The fragment loads the PDF only after its permission request is answered.
        assertNull(pdf.getAdapter());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // All zeros, which is PackageManager.PERMISSION_GRANTED for every requested permission.
        int[] granted = new int[asked.requestedPermissions.length];
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
        assertEquals(3, pdf.getAdapter().getCount());
        a.findViewById(R.id.iv_right_page).performClick();
        idle();
        assertEquals(1, pdf.getCurrentPage());
        a.findViewById(R.id.iv_left_page).performClick();
        idle();
        assertEquals(0, pdf.getCurrentPage());

        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new VideoFragment(null)).commitNow();
        assertNotNull(a.findViewById(R.id.fl_video_all));
        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DrawingBoardFragment()).commitNow();
        assertNotNull(a.findViewById(R.id.vp_drawing_board));
    }

    // ---- helpers ----

    YunXinZhiBoActivity openRoom() {
        // receiverId tells the room whom to send to; the test joins as that account in joinAsPeer.
        Intent intent = new Intent(app, YunXinZhiBoActivity.class).putExtra("receiverId", PEER);
        ActivityController<YunXinZhiBoActivity> c = Robolectric.buildActivity(YunXinZhiBoActivity.class, intent).setup();
        opened.add(0, c);
        MyPdfViewerView pdf = c.get().findViewById(R.id.pdfViewer);
        // Polls up to 100 times, sleeping 20 ms of real time and 50 ms of looper time each round,
        // and stops once the adapter is set; if the PDF never loads it returns anyway and later
        // assertions fail.
        for (int i = 0; i < 100 && pdf.getAdapter() == null; i++) {
            SystemClock.sleep(20); // the room loads the PDF from a thread of its own
            idle();
        }
        // One more idle runs work that loading the adapter posted.
        idle();
        return c.get();
    }

    View popup() {
        idle();
        // The latest popup window is the one the click before this call opened.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Item i of a grid in a popup. */
    static View itemOf(View popup, int grid, int i) {
        android.widget.GridView g = popup.findViewById(grid);
        // Builds item i from the grid's adapter instead of taking a laid-out child; the test
        // clicks its item_lin view.
        View item = g.getAdapter().getView(i, null, g);
        return item.findViewById(R.id.item_lin);
    }

    /** The screen's frames for half a second: animations run as they are drawn. */
    static void frames(android.app.Activity a) {
        // Ten rounds of 50 ms give the half second.
        for (int i = 0; i < 10; i++) {
            idle();
            draw(a.getWindow().getDecorView());
        }
    }

    /** The test as the peer: what the room sends it is collected in fromRoom. */
    void joinAsPeer() {
        // An error from login reaches Callback, which throws an AssertionError.
        EMClient.getInstance().login(PEER, "123456", new Callback());
        peer = new Listener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage m : messages) {
                    // Each message the room sends is expected to have a text body holding JSON;
                    // another body type would fail the cast.
                    fromRoom.add(JSON.parseObject(((EMTextMessageBody) m.getBody()).getMessage()));
                }
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(peer);
    }

    void sendToRoom(String json) {
        // The idle lets the room's handler act on the message before the test reads the screen.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(json, ROOM));
        idle();
    }

    JSONObject lastFromRoom() {
        idle();
        // Throws IndexOutOfBoundsException if the room has sent nothing yet.
        return fromRoom.get(fromRoom.size() - 1);
    }

    /** A finger stroke from (x1,y1) to (x2,y2) on the view, the screen drawn after each move. */
    static void stroke(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            // Six events: DOWN at the start, MOVEs at the quarter points, UP at the end; for 100
            // to 300 the x values are 100, 150, 200, 250, 300, 300.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Capping the step at 4 puts the UP on the end point, the same place as the last MOVE.
            int step = Math.min(i, 4);
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x1 + (x2 - x1) * step / 4, y1 + (y2 - y1) * step / 4, 0));
            // Drawing after each event lets views that draw as they are drawn take each point, as
            // a screen frame would.
            draw(v.getRootView());
        }
        idle();
    }

    /** The view drawn as the screen draws it. */
    static Bitmap draw(View v) {
        // A view with zero width or height makes createBitmap throw, so the view must be laid out
        // first.
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        return shot;
    }

    /** The colour the view shows at (x,y). */
    static int pixel(View v, int x, int y) {
        // Draws the whole view afresh for each pixel read.
        return draw(v).getPixel(x, y);
    }

    static boolean red(int color) {
        // Thresholds rather than equality, so near-red pixels such as a line's soft edge still
        // count.
        return Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60;
    }

    /** Page i of the document. */
    static HandBoardView pageBoard(MyPdfViewerView pdf, int page) {
        for (int i = 0; i < pdf.getChildCount(); i++) {
            View child = pdf.getChildAt(i);
            // The viewer lays pages side by side, so page n's left edge is n times its width; this
            // holds only for pages it has laid out.
            if (child.getLeft() == page * pdf.getWidth()) {
                return child.findViewById(R.id.handBoardView);
            }
        }
        throw new AssertionError("page " + page + " not shown");
    }

    /** Page i of the drawing board. */
    static HandBoardView boardPage(android.app.Activity room, int i) {
        androidx.viewpager.widget.ViewPager pager = room.findViewById(R.id.vp_drawing_board);
        for (int c = 0; c < pager.getChildCount(); c++) {
            View child = pager.getChildAt(c);
            // Board pages sit side by side in the pager the same way as document pages.
            if (child.getLeft() == i * pager.getWidth()) {
                return child.findViewById(R.id.handBoardView_draw_board);
            }
        }
        throw new AssertionError("board page " + i + " not shown");
    }

    /** A tap, a second after the last one (the room drops taps closer than 500 ms). */
    static void tap(View v) {
        // One second of looper time passes before the tap, past the 500 ms guard.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    static void idle() {
        // Runs the main looper's work that is due within the next 50 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void placePdf(int pages) throws IOException {
        // The room reads BB.pdf from this directory on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "MyTempOneForOne");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "BB.pdf"))) {
            out.write(pdf(pages));
        }
    }

    /** A valid PDF of blank 160x90 pages. */
    static byte[] pdf(int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            // Object 1 is the catalogue and 2 the page tree, so pages begin at 3; for 3 pages the
            // kids are "3 0 R 4 0 R 5 0 R ".
            kids.append(3 + i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            // Each page is an empty 160 by 90 point page.
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 160 90] >>");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // Each offset is taken before its object is written; the text is ASCII, so a character
            // count equals a byte count.
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        // Entry 0 is the free head of the table, so Size is the object count plus one: 3 pages
        // make 5 objects and a Size of 6.
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is a 10-digit offset, generation 00000 and "n", ending in space and
            // newline.
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Login callback: success and progress are ignored, and an error fails with the message it
     * gives.
     */
    static class Callback implements EMCallBack {
        public void onSuccess() {
        }

        public void onError(int code, String error) {
            throw new AssertionError(error);
        }

        public void onProgress(int progress, String status) {
        }
    }

    /**
     * Empty bodies for the listener's other callbacks, so joinAsPeer has to write only
     * onMessageReceived.
     */
    abstract static class Listener implements EMMessageListener {
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        public void onMessageRead(List<EMMessage> messages) {
        }

        public void onMessageDelivered(List<EMMessage> messages) {
        }

        public void onMessageRecalled(List<EMMessage> messages) {
        }

        public void onMessageChanged(EMMessage message, Object change) {
        }
    }
}
