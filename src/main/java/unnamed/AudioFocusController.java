/*
 * Tracks audio focus for one host as a small state machine over the platform AudioManager.
 * setAudioAttributes decides whether focus is handled at all, requestFocus moves between states,
 * abandonFocus releases a held request, and setFocusState stores the state and volume multiplier.
 * The request holder is built on the first request and reused by abandonFocus, so the same
 * listener requests and releases focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusController {
    public AudioAttributesWrapper audioAttributes;
    public final LazyValue audioManager;
    public final Handler handler;

    public FocusRequestHolder holder;
    public Host host;
    public float duckVolume = 1.0f;
    public int focusMode;
    public int state;

    public AudioFocusController(Context appContext, Looper handlerLooper, Host host) {
        // The AudioManager is reached only through this memoized supplier's get(), never stored
        // directly.
        this.audioManager = Memoizer.memoize(new AudioManagerSupplier(appContext));
        this.host = host;
        this.handler = new Handler(handlerLooper);
        this.state = 0;
    }

    public final void setAudioAttributes(AudioAttributesWrapper audioAttributesWrapper) {
        if (!Objects.equals(this.audioAttributes, audioAttributesWrapper)) {
            this.audioAttributes = audioAttributesWrapper;
            // Null attributes set focusMode 0, which makes every later requestFocus abandon focus
            // and return 1. Equal attributes change nothing.
            this.focusMode = audioAttributesWrapper == null ? 0 : 1;
        }
    }

    public final int requestFocus(int state, boolean z) {
        int focusGain = 1;
        // Caller state 1, or no attributes set, gives up any held focus, resets to state 0 and
        // reports 1.
        if (state == 1 || this.focusMode != 1) {
            abandonFocus();
            setFocusState(0);
            return 1;
        } else if (z) {
            int audioFocusRequestResult;
            int i = this.state;
            if (i != 2) {
                // Built lazily because attributes may arrive after construction.
                // attributes.getClass() fails fast with NullPointerException if they are still
                // null.
                if (this.holder == null) {
                    AudioAttributesWrapper attributes = this.audioAttributes;
                    attributes.getClass();
                    FocusChangeListener focusChangeListener = new FocusChangeListener(this);
                    this.holder = new FocusRequestHolder(focusChangeListener, Objects.requireNonNull(this.handler),
                            attributes);
                }
                AudioManager audioManager = (AudioManager) this.audioManager.get();
                FocusRequestHolder focusRequestHolder = this.holder;
                if (Build.VERSION.SDK_INT >= 26) {
                    Object requestObj = focusRequestHolder.request;
                    requestObj.getClass();
                    audioFocusRequestResult = audioManager.requestAudioFocus((AudioFocusRequest) requestObj);
                } else {
                    AudioManager.OnAudioFocusChangeListener listener = focusRequestHolder.listener;
                    AudioAttributesWrapper audioAttributes = focusRequestHolder.attributes;
                    int streamType = 3;
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            streamType = audioAttributes.toPlatformAttributes().getVolumeControlStream();
                            if (streamType == Integer.MIN_VALUE) {
                                streamType = 3;
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    audioFocusRequestResult = audioManager.requestAudioFocus(listener,
                            streamType, 1);
                }
                // Results 1 and 2 count as focus obtained: the state moves to 2 and the call
                // returns 1. Any other result moves to state 1 and returns -1, the code later
                // calls report for state 1.
                if (audioFocusRequestResult != 1 && audioFocusRequestResult != 2) {
                    setFocusState(1);
                    focusGain = -1;
                } else {
                    setFocusState(2);
                }
                return focusGain;
            } else if (i == 1) {
                return -1;
            } else {
                if (i == 3) {
                    return 0;
                }
                return 1;
            }
        } else {
            // Without z the platform is not asked: state 1 gives -1, state 3 gives 0, and every
            // other state gives 1.
            int fallbackState = this.state;
            if (fallbackState == 1) {
                return -1;
            }
            if (fallbackState == 3) {
                return 0;
            }
            return 1;
        }
    }

    public final void reset() {
        // The host is cleared first so the state reset below cannot send it a volume message.
        host = null;
        abandonFocus();
        setFocusState(0);
    }

    public final void abandonFocus() {
        int fallbackState = this.state;
        // States 0 and 1 hold no platform focus, and a missing holder means no request was ever
        // made, so either case leaves nothing to abandon.
        if (fallbackState != 1 && fallbackState != 0 && this.holder != null) {
            AudioManager audioManager = (AudioManager) this.audioManager.get();
            FocusRequestHolder focusRequestHolder = this.holder;
            if (Build.VERSION.SDK_INT >= 26) {
                Object obj = focusRequestHolder.request;
                obj.getClass();
                AudioManagerApi.abandonFocusRequest(audioManager, (AudioFocusRequest) obj);
                return;
            }
            audioManager.abandonAudioFocus(focusRequestHolder.listener);
        }
    }

    // Volume drops to 0.2 in state 4; the host is told whenever the volume changes.
    public final void setFocusState(int newState) {
        // Setting the current state again does nothing. Moving from 4 to 2 restores 1.0 and sends
        // one message, while moving from 2 to 3 keeps 1.0 and sends none.
        if (this.state != newState) {
            this.state = newState;
            float duckVolume = newState == 4 ? 0.2f : 1.0f;
            if (this.duckVolume != duckVolume) {
                this.duckVolume = duckVolume;
                Host eventSink = this.host;
                if (eventSink != null) {
                    eventSink.messageQueue.send(34);
                }
            }
        }
    }
}
