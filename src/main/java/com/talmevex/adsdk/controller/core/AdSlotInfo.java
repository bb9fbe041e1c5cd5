/*
 * Carries an ad slot's identifier, ad type and status behind the AdSlot getters; status starts at
 * 0 and nothing in this class changes it.
 */
package com.talmevex.adsdk.controller.core;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.api.core.AdSlot;

public final class AdSlotInfo implements AdSlot {

    protected String slotId;
    protected int adType;
    protected int status;

    public AdSlotInfo(final String slotId, final int adType) {
        this.status = 0;
        this.slotId = slotId;
        this.adType = adType;
    }

    @Override
    public final int getAdType() {
        return adType;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final String getSlotId() {
        return slotId;
    }

    @NonNull
    @Override
    public final String toString() {
        // Only adType and slotId are printed; status is left out, and a null slotId prints as null
        // inside the quotes.
        return "{"
                + "adType=" + adType
                + ", slotId='" + slotId + '\''
                + '}';
    }
}
