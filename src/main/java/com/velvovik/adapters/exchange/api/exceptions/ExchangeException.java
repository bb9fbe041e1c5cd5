package com.velvovik.adapters.exchange.api.exceptions;

/** A failure of the SDK's own ad exchange while it loads or renders an ad. */
public class ExchangeException extends Exception {
    public ExchangeException(String message) {
        super(message);
    }
}
