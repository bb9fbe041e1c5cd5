/*
 * Wraps a platform LocaleList in a holder and can build one from a comma-separated string of
 * language tags. Equality goes through the holder, while the hash and the text form come from the
 * wrapped list.
 */
package unnamed;

import java.util.Locale;

public final class LocaleListCompat
{
    public static final LocaleListCompat EMPTY;
    public final LocaleListHolder impl;
    
    static {
        EMPTY = wrap(new android.os.LocaleList(new Locale[0]));
    }
    
    public LocaleListCompat(final LocaleListHolder impl) {
        this.impl = impl;
    }
    
    public static LocaleListCompat forLanguageTags(final String s) {
        // Null or empty input returns the shared EMPTY instance rather than a new list.
        if (s != null && !s.isEmpty()) {
            // The -1 limit keeps empty pieces, so "en," yields two tags, the second one empty.
            final String[] split = s.split(",", -1);
            final int length = split.length;
            final Locale[] array = new Locale[length];
            for (int i = 0; i < length; ++i) {
                array[i] = Locale.forLanguageTag(split[i]);
            }
            return wrap(new android.os.LocaleList(array));
        }
        return LocaleListCompat.EMPTY;
    }
    
    public static LocaleListCompat wrap(final android.os.LocaleList list) {
        return new LocaleListCompat(new LocaleListHolder(list));
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof LocaleListCompat && this.impl.equals(((LocaleListCompat)o).impl);
    }
    
    @Override
    public final int hashCode() {
        return this.impl.localeList.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.impl.localeList.toString();
    }
}
