/*
 * Holds an integer code along with a kind that each constructor fixes. The kind decides how zza
 * delivers the code to a listener. The same value is returned by getCode and translated by
 * toErrorCode.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class ResultCode implements CodeSource, FlaggedCodeSource, ListenerEvent {
    public final int kind;
    public int value;

    public ResultCode(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    public ResultCode(ResultCode resultCode) {
        this.kind = 4;
        this.value = resultCode.value;
    }

    public ResultCode() {
        // The value keeps the int default of 0.
        this.kind = 3;
    }

    public ResultCode(EventContext eventContext, int value) {
        this.kind = 8;
        this.value = value;
    }

    public ResultCode(EventContext eventContext, int value, long l) {
        this.kind = 6;
        this.value = value;
    }

    public ResultCode(EventContext eventContext, int value, EventDetail eventDetail, EventDetail eventDetail2) {
        this.kind = 9;
        this.value = value;
    }

    /**
     * Maps 2 to 10, 5 to 11, 29 to 12, 42 to 16, 22 to 1073741824, and 23 to 15. Every other value
     * gives 0.
     */
    public final int toErrorCode() {
        int i = this.value;
        if (i != 2) {
            if (i != 5) {
                if (i != 29) {
                    if (i != 42) {
                        if (i != 22) {
                            return i != 23 ? 0 : 15;
                        }
                        return 1073741824;
                    }
                    return 16;
                }
                return 12;
            }
            return 11;
        }
        return 10;
    }

    @Override
    public final int getCode(Context context) {
        return this.value;
    }

    @Override
    public final int getFlaggedCode(Context context, boolean z) {
        // Returns 0 whatever the context or flag.
        return 0;
    }

    @Override
    public final void zza(Object obj) {
        int i = this.kind;
        int i2 = this.value;
        // Kind 2 goes to the overlay listener's zzdU, 6 to onTimedEvent and 8 to onStateEvent. All
        // other kinds, including 3, 4 and 9, call onEvent.
        switch (i) {
            case 2:
                ((zzr) obj).zzdU(i2);
                return;
            case 6:
                ((EventListener) obj).onTimedEvent(i2);
                return;
            case 8:
                ((EventListener) obj).onStateEvent(i2);
                return;
            default:
                ((EventListener) obj).onEvent(i2);
                return;
        }
    }
}
