/*
 * Turns source specs into an array of their bids, index for index, so the bid of spec i lands at
 * slot i, and a null bid is copied as it is.
 */
package com.talmevex.adsdk.controller.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.core.AdBid2;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.base.common.utils.ArrayUtils;

public final class AdapterConverter {
   @Nullable
   public static AdBid2[] toAdapters(@NonNull AdSourceSpec... adSourceSpecs) {
      AdBid2[] adAdapters = null;
      if (!ArrayUtils.isEmpty(adSourceSpecs)) {
         adAdapters = new AdBid2[adSourceSpecs.length];

         for(int i = 0; i < adSourceSpecs.length; ++i) {
            adAdapters[i] = adSourceSpecs[i].bid;
         }
      }

      return adAdapters;
   }
}
