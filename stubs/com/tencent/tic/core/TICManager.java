/*
 * Stand-in for TIC's TICManager (Tencent's interactive classroom; its video and IM services
 * cannot be had here): there is no TRTC engine on this device, so getTRTCClound answers null and
 * no IM status ever changes.
 */
package com.tencent.tic.core;

import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.List;

public class TICManager {
    private static final TICManager INSTANCE = new TICManager();

    private final List<TICIMStatusListener> imStatusListeners = new ArrayList<>();

    public static TICManager getInstance() {
        return INSTANCE;
    }

    public void addIMStatusListener(TICIMStatusListener listener) {
        imStatusListeners.add(listener);
    }

    public TRTCCloud getTRTCClound() {
        return null;
    }

    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }
}
