// Stand-in for the Maticoo SDK's class com.maticoo.sdk.utils.ThreadSwitcher, which no registry
// serves: only the members that this project's code calls.
package com.maticoo.sdk.utils;

public class ThreadSwitcher {
    /** A step that takes one value. */
    public interface Consumer {
        void accept(Object value);
    }
}
