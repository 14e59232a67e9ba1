/*
 * Stand-in for XPopup's PopupAnimation (old API): how a popup enters and leaves.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Grows from the centre while fading in; shrinks and fades out when dismissed. */
    ScaleAlphaFromCenter
}
