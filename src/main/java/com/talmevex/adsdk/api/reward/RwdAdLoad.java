/*
 * A rewarded-ad request: getAdType reports 3, and the nested Builder's create hook hands the
 * inherited builder a new, empty RwdAdLoad.
 */
package com.talmevex.adsdk.api.reward;

import com.talmevex.adsdk.api.AdRequest2;

/** A rewarded ad request. */
public final class RwdAdLoad extends AdRequest2 {
    @Override
    public int getAdType() {
        return 3;
    }

    public static final class Builder extends AdRequest2.Builder<RwdAdLoad, Builder> {
        @Override
        protected RwdAdLoad create() {
            return new RwdAdLoad();
        }
    }
}
