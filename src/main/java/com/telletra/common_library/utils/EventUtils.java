/*
 * Defines the message types passed between screens. Empty classes carry no data, so their arrival
 * is the whole signal; the others are immutable carriers whose final fields are set once in the
 * constructor and read through getters. They cover login state, profile edits, tab and calendar
 * clicks, payment and sharing results, update download progress and errors, Bluetooth hand-board
 * discovery and input, drawing commands, and switching the main content among video, document and
 * drawing board. No class here sends or receives anything or validates what it holds.
 */
package com.telletra.common_library.utils;

import android.bluetooth.BluetoothDevice;

/**
 * @ClassName EventUtils
 * @Description EventBus事件
 */
public class EventUtils {

    /**
     * 登录成功
     */
    public static class LoginSuccess {
    }

    /**
     * 退出登录
     */
    public static class LogoutSuccess {
    }

    /**
     * 修改姓名
     */
    public static class SetName {
        private final String name;

        /**
         * No checks: a null or empty name is passed on to receivers as given; SetAvatar and
         * SetGrade behave the same way.
         */
        public SetName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 修改头像
     */
    public static class SetAvatar {
        private final String avatar;

        public SetAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * 修改年级
     */
    public static class SetGrade {
        private final String grade;

        public SetGrade(String grade) {
            this.grade = grade;
        }

        public String getGrade() {
            return grade;
        }
    }

    /**
     * 点击首页tab
     */
    public static class ClickTabHome {
    }

    /**
     * 点击课表tab
     */
    public static class ClickTabScheduler {
    }

    /**
     * 点击公开课tab
     */
    public static class ClickTabPublicCourse {
    }

    /**
     * 点击我的tab
     */
    public static class ClickTabMine {
    }

    /**
     * 日历切换到上个月
     */
    public static class ClickLeftCalendar {
    }

    /**
     * 日历切换到下个月
     */
    public static class ClickRightCalendar {
    }

    /**
     * 课程订单支付成功
     */
    public static class OrderPaySuccess {
        private final String orderId;

        /**
         * Course and equipment payments use separate classes with the same shape, so a receiver of
         * one type never gets the other.
         */
        public OrderPaySuccess(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * 设备订单支付成功
     */
    public static class EquipmentOrderPaySuccess {
        private final String orderId;

        public EquipmentOrderPaySuccess(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * 微信支付完成
     */
    public static class WechatPaySuccess {
    }

    /**
     * 课程分享成功
     */
    public static class CourseShareSuccess {
        private final String courseId;

        /**
         * Carries the id of the shared course to receivers of the share result.
         */
        public CourseShareSuccess(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseId() {
            return courseId;
        }
    }

    /**
     * 取消更新
     */
    public static class CancelUpdate {
    }

    /**
     * 首页下载更新进度
     */
    public static class onClickHomeUpdate {
        private final long downSize;
        private final long allSize;
        private final String percent;

        /**
         * The raw byte counts travel next to a ready-made percent string; nothing checks that
         * downSize stays within allSize or that percent agrees with them.
         */
        public onClickHomeUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }

        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }
    }

    /**
     * 设置页下载更新进度
     */
    public static class onClickSettingUpdate {
        private final long downSize;
        private final long allSize;
        private final String percent;

        /**
         * Same fields as onClickHomeUpdate; a separate class keeps settings-page progress apart
         * from home-page progress.
         */
        public onClickSettingUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }

        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }
    }

    /**
     * 首页显示更新失败信息
     */
    public static class onHomeShowUpdateMessage {
        private final String message;

        /**
         * Home and settings pages each have their own update-error class, so a message meant for
         * one page does not reach the other.
         */
        public onHomeShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 设置页显示更新失败信息
     */
    public static class onShowUpdateMessage {
        private final String message;

        public onShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 开始搜索蓝牙设备
     */
    public static class FindBlueToothStart {
    }

    /**
     * 搜索到手写板
     */
    public static class FindBlueToothHandBoard {
        private final BluetoothDevice device;

        /**
         * Holds the platform BluetoothDevice found during the scan itself, not just its name or
         * address.
         */
        public FindBlueToothHandBoard(BluetoothDevice device) {
            this.device = device;
        }

        public BluetoothDevice getDevice() {
            return device;
        }
    }

    /**
     * 蓝牙搜索结束
     */
    public static class FindBlueToothFinish {
    }

    /**
     * 手写板发来的点
     */
    public static class SendDrawDot {
        private final float posX;
        private final float posY;
        private final int penPressure;

        /**
         * Position and pressure are stored exactly as given; no range is checked.
         */
        public SendDrawDot(float posX, float posY, int penPressure) {
            this.posX = posX;
            this.posY = posY;
            this.penPressure = penPressure;
        }

        public float getPosX() {
            return posX;
        }

        public float getPosY() {
            return posY;
        }

        public int getPenPressure() {
            return penPressure;
        }
    }

    /**
     * 画板上的触摸点，isfistdown为true表示落笔
     */
    public static class SendDrawXY {
        private final float posX;
        private final float posY;
        private final boolean isfistdown;

        /**
         * The isfistdown flag travels with every point, so receivers can tell where a new stroke
         * begins.
         */
        public SendDrawXY(float posX, float posY, boolean isfistdown) {
            this.posX = posX;
            this.posY = posY;
            this.isfistdown = isfistdown;
        }

        public float getPosX() {
            return posX;
        }

        public float getPosY() {
            return posY;
        }

        public boolean isIsfistdown() {
            return isfistdown;
        }
    }

    /**
     * 画完的一笔（点串）
     */
    public static class RecfLtrb {
        private final String recfline;

        /**
         * A whole stroke travels as one String; its point format is set by whoever builds it.
         */
        public RecfLtrb(String recfline) {
            this.recfline = recfline;
        }

        public String getRecfline() {
            return recfline;
        }
    }

    /**
     * 撤销一笔
     */
    public static class CancelDraw {
    }

    /**
     * 清屏
     */
    public static class ClearScreen {
    }

    /**
     * 新建画板
     */
    public static class NewDrawBoard {
    }

    /**
     * 主屏切换为视频
     */
    public static class ReplaceContentViewToVideoView {
        private final boolean needShowDrawingBoard;

        /**
         * Only a boolean is carried; how receivers act on it is up to them.
         */
        public ReplaceContentViewToVideoView(boolean needShowDrawingBoard) {
            this.needShowDrawingBoard = needShowDrawingBoard;
        }

        public boolean isNeedShowDrawingBoard() {
            return needShowDrawingBoard;
        }
    }

    /**
     * 主屏切换为文档，flag为1时恢复视频，为2时恢复画板
     */
    public static class ReplaceContentViewToDocumentView {
        private final int flag;

        /**
         * The constructor accepts any int; only 1 and 2 have the meanings given in the class
         * comment.
         */
        public ReplaceContentViewToDocumentView(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * 主屏切换为画板
     */
    public static class ReplaceContentViewToDrawingBoardView {
        private final boolean needShowVideo;

        /**
         * Mirrors ReplaceContentViewToVideoView, with the boolean telling whether video should
         * also be shown.
         */
        public ReplaceContentViewToDrawingBoardView(boolean needShowVideo) {
            this.needShowVideo = needShowVideo;
        }

        public boolean isNeedShowVideo() {
            return needShowVideo;
        }
    }
}
