// Stand-in for the yads SDK's internal class yads.mt1, which no registry serves: only the member
// that this project's code calls. It does no work of the SDK's.
package yads;

public class mt1 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(mt1 owner, String message, Throwable error) {
    }
}
