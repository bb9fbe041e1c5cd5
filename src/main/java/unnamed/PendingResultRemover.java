/*
 * Status listener that, whatever status it receives, calls remove with its stored
 * BasePendingResult on the owner's field a.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaad;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final zaad owner;
    public final BasePendingResult result;

    public PendingResultRemover(zaad zaad, BasePendingResult basePendingResult) {
        this.owner = zaad;
        this.result = basePendingResult;
    }

    @Override
    public final void a(Status status) {
        zaad owner = this.owner;
        owner.a.remove(this.result);
    }
}
