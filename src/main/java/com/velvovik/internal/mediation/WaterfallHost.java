package com.velvovik.internal.mediation;

import com.velvovik.mediation.LogTagProvider;

/**
 * Lets MediationLoader treat the bidding flow and the waterfall alike: units are read by index,
 * results are reported per unit, and each side is told whether it won or lost.
 */
public interface WaterfallHost extends LogTagProvider {

    MediationAgent getUnit(int index);

    void onUnitResult(MediationAgent unit, boolean success);

    int getUnitCount();

    void onUnitWon(
            MediationAgent unit,
            MediationAgent secondUnit
    );

    void onUnitLost(MediationAgent unit);
}
