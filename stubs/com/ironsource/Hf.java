// Stand-in for the ironSource SDK's internal class com.ironsource.Hf, which no registry serves: only
// the type that this project's code implements.
package com.ironsource;

public class Hf {
    /** A task that can be called off. */
    public interface a {
        void cancel();
    }
}
