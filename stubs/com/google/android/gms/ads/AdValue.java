// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.AdValue, which no registry serves
// here: the revenue of one paid event, in micros of a currency, with how precise it is.
package com.google.android.gms.ads;

public final class AdValue {
    /** How precise a value is. */
    public @interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    /** The stand-in's own constructor, which its ads (and tests) build values with. */
    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
