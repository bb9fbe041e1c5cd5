package com.velvovik.mediation.core;

/** The extras of a loaded ad, as the loader fills them. */
public interface AdExtras {
    void setParameter(Object value, String key);
}
