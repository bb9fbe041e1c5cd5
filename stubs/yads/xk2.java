// Stand-in for the yads SDK's internal class yads.xk2, which no registry serves: only the member
// that this project's code calls. It does no work of the network's.
package yads;

public class xk2 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(xk2 owner) {
    }
}
