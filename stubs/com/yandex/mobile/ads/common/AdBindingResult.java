// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): the result of binding a
// native ad to its views, Success or Failure (naming the missing asset view).
package com.yandex.mobile.ads.common;

public abstract class AdBindingResult {
    private AdBindingResult() {
    }

    public static final class Success extends AdBindingResult {
        public Success() {
        }
    }

    public static final class Failure extends AdBindingResult {
        private final String missingAssetName;
        private final Exception exception;

        public Failure(String missingAssetName, Exception exception) {
            this.missingAssetName = missingAssetName;
            this.exception = exception;
        }

        /** The asset whose view was not bound, or null. */
        public String getMissingAssetName() {
            return missingAssetName;
        }

        public Exception getException() {
            return exception;
        }
    }
}
