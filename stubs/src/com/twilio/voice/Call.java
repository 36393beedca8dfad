// Stand-in for com.twilio.voice.Call (Twilio Programmable Voice): a call without media. An outgoing call reports
// ringing, then connected two seconds later; an accepted invite connects at once; disconnect() reports disconnected.
// Listener callbacks run on the main looper.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class Call {
    static final long RINGING_MS = 2000;

    public enum CallQualityWarning { HIGH_JITTER, HIGH_RTT, HIGH_PACKETS_LOST_FRACTION, LOW_MOS, CONSTANT_AUDIO_INPUT_LEVEL }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);

        default void onCallQualityWarningsChanged(Call call, Set<CallQualityWarning> currentWarnings,
                                                  Set<CallQualityWarning> previousWarnings) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private boolean ended;
    private boolean muted;
    private boolean onHold;

    Call(Listener listener) {
        this.listener = listener;
    }

    void start(boolean outgoing) {
        if (outgoing) handler.post(() -> listener.onRinging(this));
        handler.postDelayed(() -> listener.onConnected(this), outgoing ? RINGING_MS : 0);
    }

    void fail(CallException exception) {
        ended = true;
        handler.post(() -> listener.onConnectFailure(this, exception));
    }

    public void disconnect() {
        if (ended) return;
        ended = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> listener.onDisconnected(this, null));
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * This stub only stores the flag, while the real SDK also stops sending the local audio.
     */
    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean isOnHold() {
        return onHold;
    }

    /**
     * This stub only stores the flag, while the real SDK also puts the call's audio on hold.
     */
    public void hold(boolean hold) {
        onHold = hold;
    }
}
