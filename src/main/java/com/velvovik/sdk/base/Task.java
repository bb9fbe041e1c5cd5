package com.velvovik.sdk.base;

/** Work that was scheduled and can be called off. */
public interface Task {
    void cancel();
}
