// Stand-in for the ironSource SDK's internal class com.ironsource.xa, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.ironsource;

public class xa {
    /** The SDK's call behind an N2's a; the stand-in makes no L2. */
    public static L2 b(xa owner, boolean flag) {
        return null;
    }
}
