/*
 * Retries an HTTP request once when the first attempt fails with an end-of-stream error, either
 * directly or as its cause, or with a socket error whose message contains "Connection reset". The
 * same request object is passed to proceed again, and any other failure is rethrown unchanged.
 */
package com.velvovik.internal.http;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;

import unnamed.HttpInterceptor;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.InterceptorChain;
import unnamed.TextSearch;

public final class ConnectionResetInterceptor implements HttpInterceptor {
    // Repeats the request once when the connection was dropped or reset
    @Override
    public final HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpRequest task = realChain.request;
        try {
            return ((InterceptorChain) chain).proceed(task);
        } catch (Throwable e2) {
            if (e2 instanceof EOFException || e2.getCause() instanceof EOFException) {
                // The retry sits inside the catch block, so if this second attempt fails its
                // exception goes straight to the caller.
                return realChain.proceed(task);
            }

            if (e2 instanceof SocketException) {
                String errorMessage = e2.getMessage();
                if (errorMessage != null && TextSearch.contains(errorMessage, "Connection reset", false)) {
                    return realChain.proceed(task);
                }
            }

            throw e2;
        }
    }
}
