package com.velvovik.internal.content;

import java.util.HashMap;

/** A unit's settings: the remote config's JSON object for it, read into a map by parseSettings. */
public abstract class ContentSettings {
    public HashMap settings;

    protected ContentSettings(HashMap settings) {
        this.settings = settings;
    }

    public abstract void parseSettings();
}
