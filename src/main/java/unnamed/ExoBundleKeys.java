/*
 * Maps each field of three ExoPlayer bundle formats to its key, built with
 * Util.intToStringMaxRadix from the field's number in base 36. Readers look fields up only by
 * these strings, so a key that differs from the one toBundle used finds nothing in the Bundle.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * The Bundle keys under which ExoPlayer's Timeline.Window, DefaultTrackSelector.SelectionOverride
 * and MediaItem.RequestMetadata write their fields (toBundle). ExoPlayer keeps them private; the
 * merged creators (MiscAdapter, MultiInterfaceAdapter) read such bundles back by them.
 */
public final class ExoBundleKeys {
    /**
     * Only static constants are held, so no instance is made.
     */
    private ExoBundleKeys() {
    }

    public static final class Window {
        /** The uid of a window read back from a Bundle. */
        public static final Object UID = new Object();

        /**
         * Window numbering starts at 1 while SelectionOverride and RequestMetadata start at 0;
         * each group is numbered on its own, so equal strings across groups do not clash.
         */
        public static final String KEY_MEDIA_ITEM = Util.intToStringMaxRadix(1);
        public static final String KEY_PRESENTATION_START_TIME = Util.intToStringMaxRadix(2);
        public static final String KEY_WINDOW_START_TIME = Util.intToStringMaxRadix(3);
        public static final String KEY_EPOCH_OFFSET = Util.intToStringMaxRadix(4);
        public static final String KEY_SEEKABLE = Util.intToStringMaxRadix(5);
        public static final String KEY_DYNAMIC = Util.intToStringMaxRadix(6);
        public static final String KEY_LIVE_SETTINGS = Util.intToStringMaxRadix(7);
        public static final String KEY_PLACEHOLDER = Util.intToStringMaxRadix(8);
        public static final String KEY_DEFAULT_POSITION = Util.intToStringMaxRadix(9);
        /**
         * From 10 on, the base-36 string is a letter: 10 gives "a" and 13 gives "d", not "10" or
         * "13".
         */
        public static final String KEY_DURATION = Util.intToStringMaxRadix(10);
        public static final String KEY_FIRST_PERIOD_INDEX = Util.intToStringMaxRadix(11);
        public static final String KEY_LAST_PERIOD_INDEX = Util.intToStringMaxRadix(12);
        public static final String KEY_POSITION_IN_FIRST_PERIOD = Util.intToStringMaxRadix(13);

        private Window() {
        }
    }

    public static final class SelectionOverride {
        public static final String FIELD_GROUP_INDEX = Util.intToStringMaxRadix(0);
        public static final String FIELD_TRACKS = Util.intToStringMaxRadix(1);
        public static final String FIELD_TYPE = Util.intToStringMaxRadix(2);

        private SelectionOverride() {
        }
    }

    public static final class RequestMetadata {
        public static final String FIELD_MEDIA_URI = Util.intToStringMaxRadix(0);
        public static final String FIELD_SEARCH_QUERY = Util.intToStringMaxRadix(1);
        public static final String FIELD_EXTRAS = Util.intToStringMaxRadix(2);

        private RequestMetadata() {
        }
    }
}
