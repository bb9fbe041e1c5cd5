package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;

/**
 * The consumer that {@link SubtitleDecoder#decodeAll} hands to decode: adds each {@link
 * CuesWithTiming} to a list builder. kind is the case of the shared lambda class (decodeAll passes
 * 3, the only case in use); it is not kept.
 */
public final class ConsumerAdapter implements Consumer<CuesWithTiming> {
    public final com.google.common.collect.ImmutableList.Builder<CuesWithTiming> target;

    public ConsumerAdapter(com.google.common.collect.ImmutableList.Builder<CuesWithTiming> target, int kind) {
        this.target = target;
    }

    @Override
    public void accept(CuesWithTiming cuesWithTiming) {
        this.target.add(cuesWithTiming);
    }
}
