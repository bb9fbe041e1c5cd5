// Stand-in for Chartboost's SDK class com.chartboost.sdk.impl.pl, which no registry serves: only the
// type that this project's code implements.
package com.chartboost.sdk.impl;

public class pl {
    /** A callback with no arguments. */
    public interface b {
        void a();
    }
}
