// Stand-in for the Smaato SDK's type com.smaato.sdk.core.ad.AdInteractor, which no registry serves:
// only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.util.StateMachine;

import java.util.ArrayList;
import java.util.List;

public class AdInteractor {
    private final List<StateMachine.Listener> stateListeners = new ArrayList<>();

    public void addStateListener(StateMachine.Listener listener) {
        stateListeners.add(listener);
    }
}
