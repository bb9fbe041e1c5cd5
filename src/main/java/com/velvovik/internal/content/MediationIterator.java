/*
 * Walks a PriceTable's units in order. It yields only units whose network id equals adType and
 * that have a positive price in at least one price row. The constructor primes the first match,
 * hasNext reports whether one is pending, and next returns it and searches for the following one.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.main.PriceTable;
import com.velvovik.internal.mediation.NetworkUnitConfig;

import java.util.Iterator;

public final class MediationIterator implements Iterator<NetworkUnitConfig> {

    public final PriceTable source;
    public final int adType;
    public int index;
    public NetworkUnitConfig nextMediation;

    public MediationIterator(PriceTable source, int adType) {
        this.source = source;
        this.adType = adType;
        advance();
    }

    // Moves to the next unit of the matching network that has a positive price in any price row.
    public final void advance() {
        nextMediation = null;

        PriceTable source = this.source;
        if (source == null) return;

        while (index < source.units.length) {
            int index = this.index;
            // The cursor passes this unit before the unit is tested, so the next search resumes
            // after a returned unit instead of repeating it.
            this.index++;

            NetworkUnitConfig mediation = source.units[index];
            if (mediation.network.id == adType) {
                for (float[] adTypePrices : source.prices) {
                    if (adTypePrices == null) continue;

                    // A null row is skipped, and a row shorter than the unit list gives no price
                    // for this unit, so neither counts as positive.
                    Number price = index >= 0 && index < adTypePrices.length ? adTypePrices[index] : null;
                    if (price != null && price.floatValue() > 0) {
                        this.nextMediation = mediation;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean hasNext() {
        return nextMediation != null;
    }

    @Override
    public NetworkUnitConfig next() {
        NetworkUnitConfig next = nextMediation;
        // Throws NullPointerException when called after hasNext returned false.
        next.getClass();
        advance();
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
