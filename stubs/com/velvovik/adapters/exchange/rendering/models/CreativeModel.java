// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: the creative a controller
// loads, and the loader that starts it.
package com.velvovik.adapters.exchange.rendering.models;

import com.velvovik.adapters.exchange.configuration.AdConfiguration;

public final class CreativeModel {

    public interface Loader {
        /** Starts loading; the result reaches the owning view's listener later. */
        void load(String source);
    }

    public AdConfiguration adConfiguration;
    public final Loader loader;

    public CreativeModel(AdConfiguration adConfiguration, Loader loader) {
        this.adConfiguration = adConfiguration;
        this.loader = loader;
    }
}
