/*
 * Stand-in for AutoSize's CancelAdapt: the mark an activity or fragment wears to keep the screen
 * adaptation out of it. There is no adaptation here, so the mark asks nothing.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
