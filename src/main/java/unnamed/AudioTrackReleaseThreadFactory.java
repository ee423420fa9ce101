/*
 * Creates threads named for audio-track release; every thread gets the same fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class AudioTrackReleaseThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        String deviceInfo = MediaUtil.DEVICE_INFO;
        return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
    }
}
