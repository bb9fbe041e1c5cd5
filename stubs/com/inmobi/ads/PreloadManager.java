// Stand-in for InMobi's SDK preload manager, which no registry serves: preload() fetches an ad and
// reports its price through the listener's onAdFetchSuccessful (or onAdFetchFailed); load() then
// makes the fetched ad ready and reports onAdLoadSucceeded (onAdLoadFailed when nothing was fetched).
package com.inmobi.ads;

public interface PreloadManager {
    void preload();

    void load();
}
