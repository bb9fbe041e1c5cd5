// Stand-in for the yads SDK's internal class yads.wb0, which no registry serves: only the member
// that this project's code calls. It does no work of the network's.
package yads;

public class wb0 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(qd owner, ne2 value, sd result) {
    }
}
