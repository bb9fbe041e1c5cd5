/*
 * Orders objects by a rule chosen by type: type 0 sorts by timeUs ascending, and any other type
 * uses a static compare helper.
 */
package unnamed;

import java.util.Comparator;

public final class TypeComparator implements Comparator<Object>
{
    public final int type;

    public TypeComparator(final int type) {
        this.type = type;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.type) {
            case 0: {
                // Long.compare avoids the overflow that subtracting two longs and casting the
                // result to an int could cause.
                return Long.compare(((TimedEvent)o).timeUs, ((TimedEvent)o2).timeUs);
            }
            default: {
                return com.maticoo.sdk.video.exo.text.webvtt.f.a((com.maticoo.sdk.video.exo.text.webvtt.f)o, (com.maticoo.sdk.video.exo.text.webvtt.f)o2);
            }
        }
    }
}
