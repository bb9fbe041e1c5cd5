// Stand-in for the yads SDK's internal class yads.yk2, which no registry serves: only the member
// that this project's code calls. It does no work of the SDK's.
package yads;

public class yk2 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(d4 owner, yk2 argument) {
    }
}
