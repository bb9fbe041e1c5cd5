// Stand-in for the Smaato SDK's type
// com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications, which no registry serves:
// only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {
    private EventListener eventListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
}
