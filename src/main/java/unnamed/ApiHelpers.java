/*
 * Static wrappers around platform calls that exist only from Android 10 (API 29). Each one is
 * marked @RequiresApi(Q), so lint requires callers to guard it with an SDK check. They cover three
 * things: turning off status-bar contrast on a Window, saving styleable attribute data on a
 * CoordinatorLayout, and asking the AccessibilityManager for a recommended timeout. Most of the
 * others register one named property with a PropertyMapper and return the integer id that the
 * mapper assigns to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.inspector.PropertyMapper;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.function.IntFunction;

public abstract class ApiHelpers {

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void disableStatusBarContrast(Window window){
        // Passing false stops the system from adding its own contrast scrim behind a transparent
        // status bar.
        window.setStatusBarContrastEnforced(false);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void saveStyleableDataStart(
            CoordinatorLayout layout, Context context, int[] attrs,
            @Nullable AttributeSet xmlAttrs, TypedArray styleAttrs, int firstResourceId){

        // The last two platform arguments are defStyleAttr and defStyleRes. This variant passes 0
        // as defStyleAttr and the given id as defStyleRes.
        layout.saveAttributeDataForStyleable(
                context, attrs, xmlAttrs, styleAttrs, 0, firstResourceId);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void saveStyleableDataEnd(
            CoordinatorLayout layout, Context context, int[] attrs,
            @Nullable AttributeSet xmlAttrs, TypedArray styleAttrs, int firstResourceId){

        // This variant reverses the previous one: the given id goes in as defStyleAttr and 0 as
        // defStyleRes.
        layout.saveAttributeDataForStyleable(
                context, attrs, xmlAttrs, styleAttrs, firstResourceId, 0);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapCheckMarkTint(PropertyMapper mapper, int id){
        // mapObject registers a property whose value is an object, such as a color state list or a
        // tint mode, and returns its id for the inspector to read back later.
        return mapper.mapObject("checkMarkTint", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapCheckMarkTintMode(PropertyMapper mapper, int id){
        return mapper.mapObject("checkMarkTintMode", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapTint(PropertyMapper mapper, int id){
        return mapper.mapObject("tint", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapTintMode(PropertyMapper mapper, int id){
        return mapper.mapObject("tintMode", id);
    }

    // 10 s default timeout for content with text and controls (flags 2 | 4).
    @RequiresApi(Build.VERSION_CODES.Q)
    public static int getRecommendedTimeout(AccessibilityManager manager){
        // The platform returns the user's preferred accessibility timeout when one is set, and
        // otherwise returns the 10000 ms passed in.
        return manager.getRecommendedTimeoutMillis(10000, 6);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id){
        // mapInt registers an int-valued property, so the inspector shows the raw number.
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapAutoSizeTextType(PropertyMapper mapper, int id, IntFunction mapping){
        // mapIntEnum uses the given IntFunction to turn each int value into the label that the
        // inspector displays.
        return mapper.mapIntEnum("autoSizeTextType", id, mapping);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int id){
        return mapper.mapInt("autoSizeMinTextSize", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int id){
        return mapper.mapInt("autoSizeStepGranularity", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapBackgroundTint(PropertyMapper mapper, int id){
        return mapper.mapObject("backgroundTint", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapButtonTint(PropertyMapper mapper, int id){
        return mapper.mapObject("buttonTint", id);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static int mapButtonTintMode(PropertyMapper mapper, int id){
        return mapper.mapObject("buttonTintMode", id);
    }
}
