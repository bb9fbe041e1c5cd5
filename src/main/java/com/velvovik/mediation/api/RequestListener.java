// A listener handed to a request; the bridge's listener is its only kind so far.
package com.velvovik.mediation.api;

public interface RequestListener {
}
