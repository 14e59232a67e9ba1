/*
 * Stand-in for Easemob's EMMessageBody (the chat service cannot be had here): what a message
 * carries.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
