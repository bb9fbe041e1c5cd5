package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's List firstOrNull under the shrunk name the SDK's files call. */
public final class qg0 {
    private qg0() {
    }

    public static <T> T K(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
