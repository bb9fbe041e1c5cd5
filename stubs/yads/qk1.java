// Stand-in for the yads SDK's internal class yads.qk1, which no registry serves: a gives the score
// of a ck1. It does no work of the SDK's: every value scores 0.
package yads;

public final class qk1 {
    private qk1() {
    }

    public static int a(ck1 value) {
        return 0;
    }
}
