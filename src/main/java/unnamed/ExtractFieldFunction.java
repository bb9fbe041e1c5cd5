/*
 * Function that casts its argument to ValueHolder and returns the holder's value field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExtractFieldFunction implements Function1 {
    @Override
    public final Object invoke(Object item) {
        ValueHolder holder = (ValueHolder) item;
        return holder.value;
    }
}
