package com.velvovik.mediation.core;

/** The initialization of one adapter, as the SDK tracks it. */
public interface InitializationContext extends InitRequest {
}
