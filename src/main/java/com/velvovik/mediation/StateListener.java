package com.velvovik.mediation;

/** Told when a unit of a mediation loader changes state. */
public interface StateListener {
    void onStateChanged();
}
