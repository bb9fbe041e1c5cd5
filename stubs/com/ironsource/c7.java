// Stand-in for the ironSource SDK's internal interface com.ironsource.c7, which no registry serves:
// hears a Y6.
package com.ironsource;

public interface c7 {
    void a(Y6 value);
}
