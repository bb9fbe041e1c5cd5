// Stand-in for the Smaato SDK's type com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest, which no
// registry serves: only the name that this project's code refers to. It does none of the SDK's
// work.
package com.smaato.sdk.core.mvvm.model.soma;

public class SomaAdRequest {
}
