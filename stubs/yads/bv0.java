// Stand-in for the yads SDK's internal class yads.bv0, which no registry serves: a gives the
// extractors of one container format. It does no work of the SDK's: the stand-in has none.
package yads;

public final class bv0 {
    private bv0() {
    }

    public static tp0[] a() {
        return new tp0[0];
    }
}
