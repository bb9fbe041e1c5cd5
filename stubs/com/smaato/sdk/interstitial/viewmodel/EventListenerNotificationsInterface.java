// Stand-in for the Smaato SDK's type
// com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface, which no registry
// serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

public interface EventListenerNotificationsInterface {
    void setEventListener(EventListener eventListener);
}
