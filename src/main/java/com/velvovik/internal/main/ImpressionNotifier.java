/*
 * Logs one impression's revenue under the content's CAS id at level 4, with roundedRevenue
 * formatted by ServiceLocator.priceFormat.
 */
package com.velvovik.internal.main;

import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.services.ServiceLocator;

import unnamed.AdLog;

/** Logs an impression's paid revenue once processBid has settled it. */
public final class ImpressionNotifier implements Runnable {
    public final MainAdapterSet adapterSet;
    public final CasContentAd content;
    public final double previousRevenue;

    public ImpressionNotifier(MainAdapterSet adapterSet, CasContentAd content, double previousRevenue) {
        this.adapterSet = adapterSet;
        this.content = content;
        this.previousRevenue = previousRevenue;
    }

    @Override
    public void run() {
        // Only content is read here, so the line takes the form "Impression of <full name> paid
        // $<formatted price> CPM".
        AdLog.log(content.casId, "Impression of " + content.getFullName() + " paid $"
                + ServiceLocator.priceFormat.format(content.roundedRevenue) + " CPM", 4);
    }
}
