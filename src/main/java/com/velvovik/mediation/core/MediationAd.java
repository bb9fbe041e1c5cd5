package com.velvovik.mediation.core;

import com.velvovik.mediation.api.AdEventListener;

/** One ad of a network, loaded or loading, with what the mediation knows of it. */
public interface MediationAd extends BiddingAd {
    String getSourceName();

    int getSourceId();

    void setSourceId(int sourceId);

    double getCostPerMille();

    void setCostPerMille(double costPerMille);

    int getRevenuePrecision();

    void setRevenuePrecision(int precision);

    String getUnitId();

    void setUnitId(String unitId);

    String getCreativeId();

    void setCreativeId(String creativeId);

    MediationParameters getExtras();

    void setExtras(MediationParameters extras);

    AdEventListener getListener();

    void setListener(AdEventListener listener);

    boolean isExpired();

    void destroy();
}
