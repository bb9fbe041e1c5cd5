// Stand-in for the yads SDK's internal interface yads.tp0, which no registry serves: an extractor of
// its player; this project's code calls none of its members.
package yads;

public interface tp0 {
}
