package com.talmevex.adsdk.controller.landing;

/** How a landing page opened from an ad looks: its page class, style, the ad's height, dialog style. */
public final class LandingPageStyleConfig {
    public final Class<?> pageClass;
    public final int style;
    public final int rootHeight;
    public final int dialogStyle;

    public LandingPageStyleConfig(Class<?> pageClass, int style, int rootHeight, int dialogStyle) {
        this.pageClass = pageClass;
        this.style = style;
        this.rootHeight = rootHeight;
        this.dialogStyle = dialogStyle;
    }
}
