package com.ironsource.adqualitysdk.sdk.macro;

import java.lang.reflect.Field;

/** A field met by the client search (the target) and the value it holds (the wrapped client, or null). */
public final class WebClientResult<T> {
    private final Field target;
    private final T wrapped;

    public WebClientResult(Field target, T wrapped) {
        this.target = target;
        this.wrapped = wrapped;
    }

    public Field getTarget() {
        return target;
    }

    public T getWrapped() {
        return wrapped;
    }
}
