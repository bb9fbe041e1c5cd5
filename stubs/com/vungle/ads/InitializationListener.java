// Stand-in for the Vungle SDK's interface com.vungle.ads.InitializationListener, which no registry
// serves: the answer to VungleAds.init, on the main thread.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
