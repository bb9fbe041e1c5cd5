// Stand-in for the YSO SDK enum com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus, which no
// registry serves. NotInitialized before initialize and after a failed one; Initializing until the
// main thread has taken the answer; Initialized after it.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumInitializationStatus {
    NotInitialized,
    Initializing,
    Initialized
}
