package com.velvovik.internal.main;

/** What one CAS id's remote config set up: its price table. */
public final class MainAdapterSet {
    public final PriceTable priceTable;

    public MainAdapterSet(PriceTable priceTable) {
        this.priceTable = priceTable;
    }
}
