package com.velvovik.mediation.core;

/** An app open (splash) ad request. */
public interface ExtraAdCallback extends ScreenAdRequest {
}
