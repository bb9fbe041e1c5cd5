package unnamed;

import com.velvovik.adapters.applovin.NativeAd2;

import java.lang.ref.Reference;
import java.util.function.Predicate;

/**
 * The test CasNativeAdListener.findWrapper runs over its weak references to native ads (kind 1):
 * it drops the cleared ones and puts the wrapper of [ad], which stays, into [result].
 */
public final class FindWrapperPredicate implements Predicate<Object> {
    public final int kind;
    public final Object ad;
    public final ValueRef result;

    public FindWrapperPredicate(int kind, Object ad, ValueRef result) {
        this.kind = kind;
        this.ad = ad;
        this.result = result;
    }

    @Override
    public boolean test(Object entry) {
        NativeAd2 wrapper = (NativeAd2) ((Reference<?>) entry).get();
        if (wrapper == null) return true;
        if (wrapper.maxAd == ad) result.value = wrapper;
        return false;
    }
}
