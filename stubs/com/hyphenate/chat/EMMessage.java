/*
 * Stand-in for Easemob's EMMessage (the chat service cannot be had here): a text message from
 * the logged-in user to another user. EMChatManager.sendMessage fills in the sender and reports
 * the outcome to the status callback.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMMessage {
    private final EMMessageBody body;
    private final String to;
    private String from;
    private EMCallBack messageStatusCallback;

    private EMMessage(EMMessageBody body, String to) {
        this.body = body;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(new EMTextMessageBody(content), username);
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
