// Stand-in for Maticoo's SDK class com.maticoo.sdk.utils.error.InternalError, which no registry
// serves. Here it is the init failure that the stand-in MaticooAds.init reports: a code and a
// message, read through the two getters the adapter calls.
package com.maticoo.sdk.utils.error;

public class InternalError {
    private final int errorCode;
    private final String errorMessage;

    public InternalError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "InternalError{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}
