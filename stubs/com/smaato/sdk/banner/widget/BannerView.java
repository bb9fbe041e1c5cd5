// Stand-in for the Smaato SDK's type com.smaato.sdk.banner.widget.BannerView, which no registry
// serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.banner.widget;

public class BannerView {
    private final String adSpaceId;
    private final String creativeId;
    private EventListener eventListener;

    public BannerView(String adSpaceId, String creativeId) {
        this.adSpaceId = adSpaceId;
        this.creativeId = creativeId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** The banner's event listener type. */
    public interface EventListener {
    }
}
