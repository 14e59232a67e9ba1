/*
 * Stand-in for Easemob's EMGroupManager (the chat service cannot be had here): this process's
 * chat has no groups, so there are none to load.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
