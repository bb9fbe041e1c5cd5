/*
 * Receives the result of one query-generation request and records it in a collector shared with
 * other requests. Success stores the query under this callback's key, and failure stores the error
 * string. Either outcome then decrements the shared pending counter, and the callback that brings
 * it to zero or below runs the completion.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import java.util.HashMap;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    /**
     * Both key and collector must be assigned before either callback fires, because both callbacks
     * dereference the collector.
     */
    public String key;
    public QueryCollector collector;

    @Override
    public final void onFailure(String error) {
        QueryCollector collector = this.collector;
        // Stores only the latest error, so a later failure overwrites an earlier one from another
        // request.
        collector.results.error = error;
        PendingCounter counter = collector.counter;
        synchronized (counter) {
            // Run the completion once every pending query has finished
            if (--counter.remaining <= 0) {
                QuerySignals.Completion onComplete = counter.onComplete;
                // With no completion set, the counter is still decremented but nothing runs.
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        QueryCollector collector = this.collector;
        ((HashMap) collector.results.queries).put(this.key, queryInfo.getQuery());
        PendingCounter counter = collector.counter;
        synchronized (counter) {
            // Using <= 0 rather than == 0 means any extra callback after the count reaches zero
            // runs the completion again.
            if (--counter.remaining <= 0) {
                QuerySignals.Completion onComplete = counter.onComplete;
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }
}
