package unnamed;

/** Where the query callbacks of one collection report: the results and the shared pending counter. */
public final class QueryCollector {
    public final QueryResults results;
    public final PendingCounter counter;

    public QueryCollector(QueryResults results, PendingCounter counter) {
        this.results = results;
        this.counter = counter;
    }
}
