package com.velvovik.mediation.core;

/** A request whose parameters merge its unit's settings over its own. */
public interface ParameterProvider extends MediationParameters {
}
