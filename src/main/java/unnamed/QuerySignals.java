package unnamed;

/** The signals of a query collection; Completion runs once every query has answered. */
public final class QuerySignals {
    private QuerySignals() {
    }

    public interface Completion {
        void run();
    }
}
