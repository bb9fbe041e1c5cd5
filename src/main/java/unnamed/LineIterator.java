package unnamed;

import java.util.Iterator;

/** Kotlin's iterator over the lines of a text (CharSequence.lineSequence()), under the shrunk name the SDK's files call. */
public final class LineIterator implements Iterator<String> {
    private final Iterator<String> lines;

    public LineIterator(CharSequence text) {
        lines = kotlin.text.StringsKt.lineSequence(text).iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public String next() {
        return lines.next();
    }
}
