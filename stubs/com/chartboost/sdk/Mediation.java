// Stand-in for Chartboost's SDK class com.chartboost.sdk.Mediation, which no registry serves: the
// mediation platform's name and versions that an ad is created with. The stand-in only keeps them.
package com.chartboost.sdk;

public final class Mediation {
    private final String mediationType;
    private final String libraryVersion;
    private final String adapterVersion;

    public Mediation(String mediationType, String libraryVersion, String adapterVersion) {
        this.mediationType = mediationType;
        this.libraryVersion = libraryVersion;
        this.adapterVersion = adapterVersion;
    }
}
