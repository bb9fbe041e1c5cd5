package com.velvovik.mediation;

/** Anything that logs under its own tag: ad loaders, units, adapters. */
public interface LogTagProvider {
    String getLogTag();
}
