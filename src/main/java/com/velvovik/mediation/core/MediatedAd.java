package com.velvovik.mediation.core;

import android.view.View;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.content.ViewImpressionTracker;
import com.velvovik.mediation.api.AdEventListener;

/**
 * The base of a network's ad: what the mediation knows of it (source network, price, unit,
 * creative, extras) and the listener its show events go to. A new ad comes from source 33 (not
 * known yet) with an empty unit id; the loader fills both in from the request.
 */
public abstract class MediatedAd implements MediationAd, BiddingAd {
    private int sourceId = 33;
    private double costPerMille;
    /** 2 until the network tells: the revenue is the unit's price (its floor). */
    private int revenuePrecision = 2;
    private String unitId = "";
    private String creativeId;
    private MediationParameters extras;
    private AdEventListener listener;

    /** Polls the ad's view until it is seen on screen, when the ad counts its impression so. */
    public ViewImpressionTracker impressionTracker;

    @Override
    public String getSourceName() {
        return AdapterHelper.createNetwork(sourceId).name;
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public double getCostPerMille() {
        return costPerMille;
    }

    @Override
    public void setCostPerMille(double costPerMille) {
        this.costPerMille = costPerMille;
    }

    @Override
    public int getRevenuePrecision() {
        return revenuePrecision;
    }

    @Override
    public void setRevenuePrecision(int precision) {
        this.revenuePrecision = precision;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    @Override
    public MediationParameters getExtras() {
        return extras;
    }

    @Override
    public void setExtras(MediationParameters extras) {
        this.extras = extras;
    }

    @Override
    public AdEventListener getListener() {
        return listener;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Takes over what the mediation knows of [ad]: its source, price, precision, unit, creative and extras. */
    public void setInformation(MediationAd ad) {
        sourceId = ad.getSourceId();
        costPerMille = ad.getCostPerMille();
        revenuePrecision = ad.getRevenuePrecision();
        unitId = ad.getUnitId();
        creativeId = ad.getCreativeId();
        extras = ad.getExtras();
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    /** The ad's view was seen on screen: that is its impression. */
    public void onViewImpression(View view) {
        AdEventListener listener = this.listener;
        if (listener != null) listener.onAdImpression(this);
    }

    /** The impression is counted when [view] is seen on screen, not when the network says so. */
    public void overrideImpressionHandling(View view) {
        ViewImpressionTracker tracker = impressionTracker;
        if (tracker != null) tracker.close();
        impressionTracker = new ViewImpressionTracker(view, this);
    }

    @Override
    public void destroy() {
        listener = null;
        ViewImpressionTracker tracker = impressionTracker;
        if (tracker != null) tracker.close();
        impressionTracker = null;
    }
}
