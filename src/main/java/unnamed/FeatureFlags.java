/*
 * Reports whether app-open ads are on, read straight from AppConfig.isPortuguese.
 */
package unnamed;

public final class FeatureFlags {
    // App-open ads follow the app's one ads flag.
    public static boolean isOpenAdsEnabled() {
        return AppConfig.isPortuguese;
    }
}
