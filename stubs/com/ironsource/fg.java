// Stand-in for the ironSource SDK's internal interface com.ironsource.fg, which no registry serves:
// a taker of tasks for the SDK's threads, as this project's code implements it.
package com.ironsource;

public interface fg {
    /** Hands a task to the SDK's threads. */
    void a(Runnable task);
}
