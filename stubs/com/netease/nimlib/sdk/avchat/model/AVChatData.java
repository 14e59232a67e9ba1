/*
 * Stand-in for NetEase's AVChatData (the audio/video call service cannot be had here): the data
 * of an incoming call; no call ever comes in here.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}
