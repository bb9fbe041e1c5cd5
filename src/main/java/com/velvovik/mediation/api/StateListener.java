package com.velvovik.mediation.api;

/** Told when a unit of a mediation loader changes state. */
public interface StateListener {
    void onStateChanged();
}
