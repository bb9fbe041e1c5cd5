package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The queries collected by key, and the last error reported (null when none). */
public final class QueryResults {
    public final Map<String, String> queries = new HashMap<>();
    public String error;
}
