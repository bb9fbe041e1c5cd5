// Stand-in for Maticoo's SDK interface com.maticoo.sdk.core.InitCallback, which no registry
// serves. Here the stand-in MaticooAds.init answers through it on the main thread.
package com.maticoo.sdk.core;

import com.maticoo.sdk.utils.error.InternalError;

public interface InitCallback {
    void onSuccess();

    void onError(InternalError error);
}
