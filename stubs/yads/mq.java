// Stand-in for the yads SDK's internal interface yads.mq, which no registry serves: a creator that
// rebuilds an nq from a Bundle.
package yads;

import android.os.Bundle;

public interface mq {
    nq a(Bundle bundle);
}
