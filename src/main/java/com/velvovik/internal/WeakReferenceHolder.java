package com.velvovik.internal;

import java.lang.ref.Reference;

/** Holds one object weakly, so the holder keeps nothing alive. */
public final class WeakReferenceHolder {
    public Reference ref;

    public WeakReferenceHolder(Reference ref) {
        this.ref = ref;
    }
}
