/*
 * A load failure with error code 0 whose text ends with the cause's stack trace;
 * BaseAdRequest.onError logs it at level 5.
 */
package com.velvovik.internal.content;

import android.util.Log;

import unnamed.AdError2;

public final class AdLoadError extends AdError2 {

    public final Throwable cause;

    public AdLoadError(String message, Throwable cause) {
        super(0, message);
        this.cause = cause;
    }

    @Override
    public String toString() {
        return getMessage() + "\nCause: " + Log.getStackTraceString(cause);
    }
}
