/*
 * Listener for audio/video mode switches and received audio-to-video agreement.
 */
package com.telletra.video.callback;

public interface AVSwitchListener
{

    void onAudioToVideo();

    void onVideoToAudio();

    void onReceiveAudioToVideoAgree();
}
