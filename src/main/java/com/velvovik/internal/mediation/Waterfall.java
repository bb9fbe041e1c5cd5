/*
 * Loads ad units one at a time, in list order, for the MediationLoader linked in loader, running
 * as a Runnable on the ads thread handler. run walks from unitIndex: it passes over units below
 * the loader's priority or asking to skip, stops at a ready unit that fits the request or at a
 * unit priced under the floor, and otherwise starts one load and waits. onUnitResult then moves on
 * and reposts run. When the walk ends, reportCompletion sets unitIndex to the unit count, which
 * marks the waterfall as finished, and asks the loader to choose a winner.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.base.AdsThreads;

import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.Objects2;

public final class Waterfall implements Runnable, WaterfallHost {

    public MediationLoader loader;
    public final MediationAgent[] units;
    public int unitIndex;
    public int resumeIndex;

    /**
     * unitIndex starts at the end, so the waterfall counts as finished until a loader restarts it.
     * isQueue turns resume tracking on (0) or off (-1).
     */
    public Waterfall(MediationAgent[] list, boolean isQueue) {
        this.units = list;
        this.unitIndex = list.length;
        this.resumeIndex = isQueue ? 0 : -1;

        int count = units.length;
        for (int index = 0; index < count; index++) {
            units[index].responseHolder.ref = new WeakReference<>(this);
        }
    }

    public final void reportCompletion(MediationLoader loader) {
        MediationAgent[] units = this.units;
        int unitCount = units.length;
        this.unitIndex = unitCount;
        if (AdLog.isLoggable(this, 2) && unitCount != 0) {
            // One character per unit describing its state
            StringBuilder statusChain = new StringBuilder();
            for (MediationAgent unit : units) {
                // For example, one loading unit, one available unit and one failed unit give
                // "~+-".
                switch (unit.state) {
                    case 10:
                        statusChain.append('~');
                        break;
                    case 1:
                    case 15:
                        statusChain.append('_');
                        break;
                    case 16:
                        statusChain.append('>');
                        break;
                    default:
                        if (unit.isAvailable()) {
                            statusChain.append('+');
                        } else if (unit.lastError == null) {
                            statusChain.append('*');
                        } else {
                            statusChain.append('-');
                        }
                        break;
                }
            }
            AdLog.log(this, statusChain.toString(), 2);
        }
        // Completion always hands control to the loader, which still waits if bidding has not
        // finished.
        loader.selectWinner();
    }

    /**
     * Returns the first available unit in list order, not the highest-priced one.
     */
    public final MediationAgent findReadyUnit() {
        for (MediationAgent unit : units) {
            if (unit.isAvailable()) {
                return unit;
            }
        }
        return null;
    }

    @Override
    public final String getLogTag() {
        MediationLoader loader = this.loader;
        String loaderLogTag = loader != null ? loader.getLogTag() : null;

        return (loaderLogTag != null ? loaderLogTag : "Unlinked").concat(" > Waterfall");
    }

    @Override
    public final int getUnitCount() {
        return this.units.length;
    }

    @Override
    public final MediationAgent getUnit(int index) {
        return this.units[index];
    }

    @Override
    public final void onUnitLost(MediationAgent unit) {
    }

    @Override
    public final void onUnitWon(MediationAgent unit, MediationAgent unit2) {
    }

    @Override
    public final void onUnitResult(MediationAgent unit, boolean success) {
        int index;
        MediationLoader loader = this.loader;
        // Results that arrive with no linked loader are dropped.
        if (loader == null) {
            return;
        }
        index = this.unitIndex;
        MediationAgent[] units = this.units;
        // A success leaves unitIndex in place, so the reposted run meets the same unit again; a
        // bid ad is turned into a load error instead.
        if (success) {
            MediationAd mediationAd = unit.adSource;
            if (mediationAd instanceof BidAd) {
                AdError2 adError = new AdError2(10, "Bid Ad not supported in the processing");
                String message = adError.toString();
                if (AdLog.isLoggable(unit, 6)) {
                    AdLog.log(unit, mediationAd.getSourceName() + ": " + message, 6);
                }
                unit.clearAd();
                unit.setLoadError(adError, true);
                loader.notifyUnitChanged(unit, this);
            } else {
                loader.applyRequestFloor(unit.content.costPerMille);
            }
        } else if (index < units.length && units[index] == unit) {
            this.unitIndex = index + 1;
            loader.notifyUnitChanged(unit, this);
        }
        // run is reposted only while a walk is in progress.
        if (index < units.length) {
            AdsThreads.handler.post(this);
        }
    }

    @Override
    public final void run() {
        MediationLoader loader = this.loader;
        if (loader == null) {
            return;
        }
        AdContentLoader entry = loader.loadParams;
        if (entry == null) {
            AdLog.log(this, "Skipped with no load params", 3);
            reportCompletion(loader);
        } else {
            // When postpone accepts this Runnable, the walk stops without changing unitIndex, so a
            // later run resumes at the same unit.
            if (!Objects2.areEqual(entry.unitId, "Core") && ServiceLocator.postpone(this)) {
                AdLog.log(this, "Request was postponed", 2);
                return;
            }

            MediationAgent[] waterfall = this.units;
            for (int index = this.unitIndex; index < waterfall.length; index = index + 1) {
                MediationAgent unit = waterfall[index];
                NetworkUnitConfig unitSettings = unit.manager;
                AdContentLoader entry2 = unit.content;

                // Units below the priority level are passed over without being loaded.
                if (unitSettings.level < loader.priority) {
                    this.unitIndex = index + 1;
                } else {
                    double floor = loader.priceFloor;
                    // A floor of 0 or less turns the check off. A unit priced below a positive
                    // floor ends the whole walk, not just that unit; for example, a floor of 1.5
                    // stops at a unit priced 1.2.
                    if (!(floor > 0.0d) || !(entry2.costPerMille < floor)) {
                        // The unit is still loading
                        if (unit.state == 10) {
                            return;
                        }
                        if (unit.shouldSkipRequest()) {
                            this.unitIndex = index + 1;
                        } else {
                            if (unit.isAvailable()) {
                                // A ready unit that fits the current request ends the walk and
                                // raises the floor to its price; a unit that does not fit is
                                // cleared and loaded again below.
                                if (entry.canMergeWith(entry2)) {
                                    loader.notifyUnitChanged(unit, this);
                                    loader.applyRequestFloor(entry2.costPerMille);
                                    // Here unitIndex equals this unit's position, so the next
                                    // restart can begin near it.
                                    if (this.resumeIndex >= 0) {
                                        this.resumeIndex = this.unitIndex;
                                    }
                                    break;
                                } else {
                                    AdLog.log(unit, "The ad will be destroyed due to a change in the requested ad size.", 3);
                                    unit.clearAd();
                                }
                            }

                            // The unit is reset and loads with the request's parameters, acting as
                            // its own load callback; the walk returns and continues from
                            // onUnitResult.
                            if (unit.state != 10) {
                                unit.lastError = null;
                                unit.adSource = null;
                                unit.state = 10;

                                entry2.bindTo(entry);
                                entry2.setLoadCallback(unit);
                                entry2.initAdapter();
                            }
                            loader.notifyUnitChanged(unit, this);
                            return;
                        }
                    } else {
                        AdLog.log(this, "Skipped with floor " + floor, 3);
                        break;
                    }
                }
            }
            // A walk that ran past the end forgets the resume place.
            if (this.resumeIndex >= 0) {
                if (this.unitIndex >= this.units.length) {
                    this.resumeIndex = 0;
                }
            }
            reportCompletion(loader);
        }
    }
}
