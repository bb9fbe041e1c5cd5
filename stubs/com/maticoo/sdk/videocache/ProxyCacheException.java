// Stand-in for the Maticoo SDK's class com.maticoo.sdk.videocache.ProxyCacheException, which no
// registry serves: the failure of its video cache that this project's code passes on.
package com.maticoo.sdk.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(message);
    }
}
