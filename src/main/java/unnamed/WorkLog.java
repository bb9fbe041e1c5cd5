package unnamed;

import androidx.work.Logger;

/** WorkManager's log tags. */
public final class WorkLog {
    private WorkLog() {}

    /** {@link Logger#tagWithPrefix(String)}. */
    public static String tag(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
