/*
 * Restarts loading on the loader with load mode 3 after handling one mediation unit's result. A
 * unit whose placement matches Core is disabled in the adapter's set. Any other unit has its
 * network penalized with the error in both the plain and bidding waterfalls of that format's
 * loader.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MainAdapterSet;
import com.velvovik.internal.mediation.MediationLoader;
import com.velvovik.internal.mediation.NetworkUnitConfig;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.StringChecks;

public final class AdResultTask implements Runnable {
    public final NetworkUnitConfig mediationInfo;
    public final MainAdAdapter adapter;
    public final int resultCode;
    public final AdError2 error;
    public final AdContentLoader2 loader;

    public AdResultTask(NetworkUnitConfig mediationInfo, MainAdAdapter adapter, int resultCode, AdError2 error, AdContentLoader2 loader) {
        this.mediationInfo = mediationInfo;
        this.adapter = adapter;
        this.resultCode = resultCode;
        this.error = error;
        this.loader = loader;
    }

    @Override
    public final void run() {
        if (StringChecks.matches(mediationInfo.placement, "Core", false)) {
            MainAdAdapter adapter = this.adapter;
            if (adapter != null) {
                MainAdapterSet set = adapter.adapterSet;
                if (set != null) {
                    set.disableUnit(this.resultCode, this.mediationInfo);
                }
            }
        } else {
            MainAdAdapter adapter = this.adapter;
            if (adapter != null) {
                if (this.resultCode == 0) {
                    // a zero format value is not valid
                    throw null;
                }
                // Here resultCode is used as the ad format, and AdFormatName.getIndex turns it
                // into the position of that format's loader in adapter.loaders.
                MediationLoader slot = adapter.loaders[AdFormatName.getIndex(this.resultCode)];
                if (slot != null) {
                    int unitIndex = mediationInfo.network.id;
                    // A network id of 0 skips penalizing, so only units with a nonzero network id
                    // are marked in the two waterfalls.
                    if (unitIndex != 0) {
                        slot.penalizeUnitsWithError(slot.waterfall, unitIndex, error);
                        slot.penalizeUnitsWithError(slot.biddingWaterfall, unitIndex, error);
                    }
                }
            }
        }

        // This runs in every branch, even when the adapter is null, so loading for this format
        // always resumes after the result is handled.
        loader.loadMode = 3;
        loader.loadAd(this.resultCode);
    }
}
