package com.velvovik.internal.content;

import java.util.HashMap;

/**
 * A unit's settings: the remote config's JSON object for it, read into a map by parseSettings.
 * They are the unit's parameters.
 */
public abstract class ContentSettings extends ParameterStore {
    public HashMap settings;

    protected ContentSettings(HashMap settings) {
        super(null);
        this.settings = settings;
    }

    public abstract void parseSettings();

    @Override
    public void loadParameters() {
        parameters = settings;
    }
}
