// Stand-in for the yads SDK's internal class yads.xn0, which no registry serves: only the member that
// this project's code calls. It does no work of the SDK's.
package yads;

public class xn0 {
    /** Tells a player listener of the player's state; the stand-in's listeners hear no events. */
    public static void f(pe2 state, we2 listener) {
    }
}
