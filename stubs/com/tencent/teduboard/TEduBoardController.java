/*
 * Stand-in for Tencent's TEduBoardController (the interactive whiteboard service cannot be had
 * here): only its colour value, made from a hex text "RRGGBB".
 */
package com.tencent.teduboard;

public class TEduBoardController {

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha = 255;

        public TEduBoardColor(String rgb) {
            int value = Integer.parseInt(rgb, 16);
            red = (value >> 16) & 0xFF;
            green = (value >> 8) & 0xFF;
            blue = value & 0xFF;
        }
    }
}
