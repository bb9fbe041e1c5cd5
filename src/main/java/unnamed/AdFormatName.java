package unnamed;

/**
 * The SDK's ad formats: 1 app open, 2 banner, 3 inline banner, 4 medium rectangle, 5
 * interstitial, 6 rewarded, 7 native. Each maps to its ad type index (Banner 0, Interstitial 1,
 * Rewarded 2, AppOpen 3, Native 4; all banners share 0), and to a place in the loader's dispatch
 * order (banner, interstitial, rewarded, app open, native, medium rectangle, inline banner).
 */
public final class AdFormatName {
    private static final String[] NAMES = {null, "AppOpen", "Banner", "Inline", "MREC", "Interstitial", "Rewarded", "Native"};
    private static final String[] KEYS = {null, "appopen", "banner", "inline", "mrec", "inter", "reward", "native"};
    private static final int[] TYPE_INDEX = {-1, 3, 0, 0, 0, 1, 2, 4};
    private static final int[] ORDINAL = {-1, 3, 0, 6, 5, 1, 2, 4};

    private AdFormatName() {
    }

    /** The ad type index of a format. */
    public static int getIndex(int format) {
        return TYPE_INDEX[format];
    }

    /** The place of a format in the loader's dispatch order. */
    public static int ordinalOf(int format) {
        return ORDINAL[format];
    }

    public static String label(int format) {
        return NAMES[format];
    }

    /** The prefix of a format's unit settings, such as "inter" in "inter_id". */
    public static String key(int format) {
        return KEYS[format];
    }

    public static boolean isBanner(int format) {
        return format >= 2 && format <= 4;
    }

    /** The format's bit among the formats in use (setting "using_ad_formats"). */
    public static int getFlag(int format) {
        return 1 << (format - 1);
    }
}
