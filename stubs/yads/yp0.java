// Stand-in for the yads SDK's internal interface yads.yp0, which no registry serves: a factory that
// gives the extractors (tp0) of its player.
package yads;

public interface yp0 {
    tp0[] a();
}
