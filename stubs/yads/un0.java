// Stand-in for the yads SDK's internal class yads.un0, which no registry serves: only the member that
// this project's code calls. It does no work of the SDK's.
package yads;

public class un0 {
    /** Tells a player listener of a qg0; the stand-in's listeners hear no events. */
    public static void a(qg0 value, we2 listener) {
    }
}
