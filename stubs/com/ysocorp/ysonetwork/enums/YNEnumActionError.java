// Stand-in for the YSO SDK enum com.ysocorp.ysonetwork.enums.YNEnumActionError, which no registry
// serves: the result of a load. None is success; the stand-in answers a no-fill id with NoFill.
// The other values are the ones the adapter's error mapper names.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumActionError {
    None,
    NoFill,
    Timeout,
    Server,
    InvalidConfig,
    SdkNotInitialized,
    InvalidRequest
}
