// Stand-in for the yads SDK's internal class yads.ql1, which no registry serves: a rebuilds one from
// a Bundle. The stand-in keeps none of the bundle's values, as nothing here reads them.
package yads;

import android.os.Bundle;

public final class ql1 implements nq {
    private ql1() {
    }

    public static ql1 a(Bundle bundle) {
        return new ql1();
    }
}
