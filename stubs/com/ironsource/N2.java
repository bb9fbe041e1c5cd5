// Stand-in for the ironSource SDK's internal interface com.ironsource.N2, which no registry serves:
// only the member that this project's code implements.
package com.ironsource;

public interface N2 {
    /** The SDK's L2 for the flag. */
    L2 a(boolean z);
}
