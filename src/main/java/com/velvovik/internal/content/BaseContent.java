package com.velvovik.internal.content;

import java.util.HashMap;

/** The extras of a loaded ad: its parameters, and the placement it was loaded for. */
public abstract class BaseContent extends ParameterStore {
    public BaseContent(HashMap map) {
        super(map);
    }

    public abstract String getPlacementName();
}
