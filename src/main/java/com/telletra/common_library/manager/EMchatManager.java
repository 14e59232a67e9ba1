/*
 * Sends chat messages through the Hyphenate SDK behind a lazily created singleton. sendTextMessage
 * builds a text message for a user, group or chat-room id and hands it to sendMessage, which
 * passes it to the SDK's chat manager and attaches a status callback that logs success or failure.
 * Both send methods are private, so only this class can call them.
 */
package com.telletra.common_library.manager;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import tools.Lite;

/**
 * <p>
 * 文件描述：环信管理类
 * <p>
 */
public class EMchatManager {

    private final static String TAG = EMchatManager.class.getSimpleName();
    /**
     * 单例模式
     */
    private static EMchatManager mInstance;

    /**
     * Checks for null before and after taking the class lock, so concurrent first callers create
     * only one instance and later calls skip the lock.
     */
    public static EMchatManager getInstance() {
        if (mInstance == null) {
            synchronized (EMchatManager.class) {
                if (mInstance == null) {
                    mInstance = new EMchatManager();
                }
            }
        }
        return mInstance;
    }

    /*
     * 发送普通文本消息
     * @param toChatUsername  发送消息的目的地，一个是聊天用户或者群组ID，如果是聊天室，是聊天室ID
     * @param content         消息文本内容
     * */
    private void sendTextMessage(String toChatUsername, String content) {
        // The SDK factory takes the text first and the recipient id second, the reverse of this
        // method's parameters.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        sendMessage(message);
    }

    /*
     * 发送EMMessage消息
     * @param message 需要发送的消息体
     * */
    private void sendMessage(EMMessage message) {

        EMClient.getInstance().chatManager().sendMessage(message);

        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {//消息发送成功
                Lite.logger.i("EMchat", "发送消息成功");
            }

            @Override
            public void onError(int i, String s) {
                Lite.logger.i("EMchat", "发送消息失败");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

}
