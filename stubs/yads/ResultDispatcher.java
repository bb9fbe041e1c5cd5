// Stand-in for the yads SDK's internal class yads.ResultDispatcher, which no registry serves: only the
// member that this project's code calls. It does no work of the SDK's.
package yads;

public class ResultDispatcher {
    /** Hands a load's result for a key to the request's listener; the stand-in's listeners hear none. */
    public static void dispatch(String key, RequestListener listener, LoadResult result) {
    }
}
