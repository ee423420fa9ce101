/*
 * Thin static wrappers over platform APIs added in Android 11 (API 30). Callers must reach them
 * only on devices at that level or higher.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.graphics.Insets;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class AndroidApiHelper {
    public static void setSystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // The mask 24 is APPEARANCE_LIGHT_STATUS_BARS (8) plus APPEARANCE_LIGHT_NAVIGATION_BARS
        // (16). Only those two bits are changed, taking their values from i.
        windowInsetsController.setSystemBarsAppearance(i, 24);
    }

    public static int getSdkExtension30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // A null assets provider means the provider holds only the resource table read from the
        // descriptor.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Flags 0 leave close-on-exec unset; the name is only a label for the in-memory file.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package selects the caller's own package, and pid 0 with max 0 requests records
        // for all processes with no count limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOp() {
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
