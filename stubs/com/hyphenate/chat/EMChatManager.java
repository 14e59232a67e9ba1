/*
 * Stand-in for Easemob's EMChatManager (the chat service cannot be had here). The "server" is
 * this process: a message sent to a user is kept in both users' conversations and delivered,
 * on the main thread, to the listeners that were added while that user was logged in. So two
 * screens (or a screen and a test) logged in as different users talk to each other.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    /** Listeners by the user they listen for. */
    private final Map<String, List<EMMessageListener>> listeners = new HashMap<>();
    /** Conversations by owner, then by the other user. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final EMClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        String user = client.getCurrentUser();
        List<EMMessageListener> list = listeners.get(user);
        if (list == null) {
            listeners.put(user, list = new ArrayList<>());
        }
        list.add(listener);
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        for (List<EMMessageListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /** Conversations live in memory: there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String username) {
        return conversation(client.getCurrentUser(), username);
    }

    public void sendMessage(final EMMessage message) {
        final String from = client.getCurrentUser();
        message.setFrom(from);
        final List<EMMessageListener> receivers;
        synchronized (this) {
            if (from != null) {
                conversation(from, message.getTo()).add(message);
                conversation(message.getTo(), from).add(message);
            }
            List<EMMessageListener> list = listeners.get(message.getTo());
            receivers = list == null ? Collections.<EMMessageListener>emptyList() : new ArrayList<>(list);
        }
        // The caller may set the status callback after sending, so the outcome is told later.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.getMessageStatusCallback();
                if (from == null) {
                    if (callback != null) {
                        callback.onError(201, "User is not logged in");
                    }
                    return;
                }
                for (EMMessageListener listener : receivers) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private EMConversation conversation(String owner, String other) {
        Map<String, EMConversation> byOther = conversations.get(owner);
        if (byOther == null) {
            conversations.put(owner, byOther = new HashMap<>());
        }
        EMConversation conversation = byOther.get(other);
        if (conversation == null) {
            byOther.put(other, conversation = new EMConversation());
        }
        return conversation;
    }
}
