package com.velvovik.sdk;

/** What the app can learn of a loaded ad: its network, unit and revenue. */
public interface AdContentInfo {
}
