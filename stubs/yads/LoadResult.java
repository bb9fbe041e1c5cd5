// Stand-in for the yads SDK's internal class yads.LoadResult, which no registry serves: the type that
// this project's code passes on (the result of a load).
package yads;

public class LoadResult {
}
