package unnamed;

import java.util.List;

import kotlin.Unit;

/** Binds a list of items: DispatchFunction's kind 0 is its bind step. */
public final class ListBinder {
    /** Hands [items], the binder's new list, to [callback]. */
    public static Object bind(ItemSource.Callback callback, ListBinder binder, List items) {
        callback.onItems(items);
        return Unit.INSTANCE;
    }
}
