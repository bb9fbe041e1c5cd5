// Stand-in for the Smaato SDK's type com.smaato.sdk.core.util.StateMachine, which no registry
// serves: only the names (the type and its nested type) that this project's code refers to. It does
// none of the SDK's work.
package com.smaato.sdk.core.util;

public class StateMachine {
    /** A listener of the state machine's changes. */
    public interface Listener {
    }
}
