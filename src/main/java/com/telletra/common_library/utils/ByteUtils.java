/*
 * Converts between byte arrays and hex text for device data and MAC addresses. hexStr2Byte and
 * hexStringToBytesForMac parse two hex characters per byte, the first padding odd input and the
 * second stripping colons; byteArrayToHexString formats each byte through byteToHexstr as two
 * uppercase digits. charToByte maps a hex digit to its value for the MAC parser.
 */
package com.telletra.common_library.utils;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * <p>
 * 文件描述：字节转换类
 * <p>
 */
public class ByteUtils {

    //16进制字符串转byte数组
    public static byte[] hexStr2Byte(String hexStr) {
        //奇数长度时在前面补0
        if (hexStr == null) {
            return new byte[0];
        }
        // Odd input is left-padded so pairs line up, e.g. "ABC" becomes "0ABC" and yields {0x0A,
        // 0xBC}.
        if (hexStr.length() % 2 != 0) {
            hexStr = "0" + hexStr;
        }
        int len = hexStr.length();
        ByteBuffer byteBuffer = ByteBuffer.allocate(len / 2);
        for (int i = 0; i < len; i++) {
            // The ++i inside the expression advances the index, so each pass consumes two
            // characters; a non-hex character throws NumberFormatException, and "FF" parses to
            // 255, which the cast turns into byte -1.
            byte uByte = (byte) ((Integer.parseInt(hexStr.charAt(i) + "" + hexStr.charAt(++i), 16)));
            byteBuffer.put(uByte);
        }
        return byteBuffer.array();
    }

    //byte数组转成16进制字符串
    public static String byteArrayToHexString(byte[] byteArray) {
        if (byteArray == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            buffer.append(byteToHexstr(byteArray[i]));
        }
        return buffer.toString();
    }

    //byte转成16进制字符串
    public static String byteToHexstr(byte mByte) {
        // Masking with 255 removes sign extension: byte -1 becomes 255 and prints as "ff" rather
        // than "ffffffff".
        int mInt = 255 & mByte;
        String mHexstr = Integer.toHexString(mInt);
        // Single-digit values get a leading zero, so 0x0A gives "0A" and every byte takes exactly
        // two characters.
        if (mHexstr.length() == 1) {
            mHexstr = "0" + mHexstr;
        }
        mHexstr = mHexstr.toUpperCase(Locale.getDefault());
        return mHexstr;
    }


    /**
     * 16进制字符串转byte数组
     */
    public static byte[] hexStringToBytesForMac(String mac) {
        if (mac != null && !mac.equals("")) {
            String hexString = "";
            if (mac.contains(":")) {
                //去掉
                hexString = mac.replace(":", "");
            } else {
                hexString = mac;
            }
            // Uppercasing lets lowercase digits match the lookup string used by charToByte.
            hexString = hexString.toUpperCase();
            // An odd trailing character is dropped, e.g. "AA:BB:C" becomes "AABBC" and yields two
            // bytes.
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
            }
            return d;
        } else {
            return null;
        }
    }

    public static byte charToByte(char c) {
        // Gives 0 to 15 for an uppercase hex digit and -1 for any other character.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


}
