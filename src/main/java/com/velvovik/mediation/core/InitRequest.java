package com.velvovik.mediation.core;

/** What an adapter's initAds receives; the adapter reports back through it. */
public interface InitRequest {
}
