// Stand-in for the yads SDK's internal type yads.ResultCallback, which no registry serves: hears the
// result of a load.
package yads;

public interface ResultCallback {
    void onResult(LoadResult result);
}
