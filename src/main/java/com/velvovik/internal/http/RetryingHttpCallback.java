/*
 * Sends one HTTP request and, after a network failure, sends it again after growing delays. The
 * object is both the callback of the call and the Runnable that starts it. run takes the pending
 * builder, clears it and sends it with this object as callback. onFailure rebuilds the builder
 * from the failed request and schedules run again, either after the delay or once the network is
 * connected. When a bridge listener is set, it is told when the exchange ends with a response or
 * when retrying stops.
 */
package com.velvovik.internal.http;

import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.exchange.bridge.BridgeRequestListener;
import com.velvovik.internal.InternalUtils;
import com.velvovik.internal.bidding.BidRequestHandler;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.internal.threads.Executor2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.RequestListener;
import com.velvovik.sdk.base.AdsThreads;

import java.io.IOException;

import unnamed.AdLog;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpResponseBody;
import unnamed.RequestUrl;

public final class RetryingHttpCallback implements Runnable, HttpCallback {

    public final LogTagProvider adUnit;
    /**
     * Delay in milliseconds before the next retry; a value of 0 turns retrying off, because
     * onFailure requires at least 1.
     */
    public int retryDelayMs;
    public final RequestListener listener;
    /**
     * Request waiting to be sent by the next run; it is null while a call is in flight.
     */
    public HttpRequest.Builder requestBuilder;

    public RetryingHttpCallback(HttpRequest.Builder requestBuilder, LogTagProvider adUnit) {
        this.requestBuilder = requestBuilder;
        this.adUnit = adUnit;
        retryDelayMs = 0;
        listener = null;
    }

    public RetryingHttpCallback(HttpRequest.Builder requestBuilder, BidRequestHandler adUnit) {
        this.requestBuilder = requestBuilder;
        this.adUnit = adUnit;
        retryDelayMs = 2000;
        listener = null;
    }

    public RetryingHttpCallback(String url, BridgeRequestListener listener) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url(url);
        AdapterHelper.applyUserAgent(builder);

        this.requestBuilder = builder;
        this.adUnit = ServiceLocator.INSTANCE;
        retryDelayMs = 2000;
        this.listener = listener;
    }

    @Override
    public final void onFailure(HttpCall call, IOException error) {
        AdLog.log(adUnit, InternalUtils.builderOf("Http response error from " + call.request().url.host, ' ').append(Log.getStackTraceString(error)).toString(), 2);
        // Retry with a growing delay while the delay is at most 150 seconds
        if (1 <= retryDelayMs && retryDelayMs < 150001) {
            // The retry is built from the request the failed call actually carried.
            requestBuilder = call.request().newBuilder();
            if (ServiceLocator.network.isConnected()) {
                Executor2 executor2 = AdsThreads.handler;
                executor2.postDelayed(retryDelayMs, this);
                // With a connected network and a starting value of 2000, the delays are 2000,
                // 8000, 32000 and 128000 ms; the next value, 512000, is out of range, so the fifth
                // failure ends retrying.
                retryDelayMs *= 4;
                return;
            }
            // Without a connection, the retry waits for the network instead of a timer, and the
            // delay is not increased.
            ServiceLocator.network.runWhenConnected(this);
            return;
        }
        RequestListener listener = this.listener;
        if (listener != null) {
            ((BridgeRequestListener) listener).onFinished();
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        RequestUrl url = call.request().url;
        AdLog.log(adUnit, "Http response " + response.code + " from " + url.host, 2);
        HttpResponseBody body = response.body;
        if (body != null) {
            // Only the status code is used, so the body is closed right away.
            body.close();
        }
        RequestListener listener = this.listener;
        if (listener != null) {
            ((BridgeRequestListener) listener).onFinished();
        }
    }

    @Override
    public final void run() {
        HttpRequest.Builder builder = this.requestBuilder;
        if (builder == null) {
            return;
        }
        // The builder is cleared before sending, so a second run does nothing until onFailure
        // supplies a new builder.
        requestBuilder = null;
        AdapterHelper.sendRequestWithCallback(builder, this, adUnit);
    }
}
