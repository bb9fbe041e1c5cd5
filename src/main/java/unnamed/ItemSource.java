package unnamed;

import java.util.List;

/** A source of a list of items, which its callback is given. */
public interface ItemSource {
    /** Is given the source's items. */
    interface Callback {
        void onItems(List items);
    }
}
