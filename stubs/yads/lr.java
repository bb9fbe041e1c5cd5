// Stand-in for the yads SDK's internal interface yads.lr, which no registry serves: a merged class
// of this project implements it; none of its members is called or implemented here.
package yads;

public interface lr {
}
