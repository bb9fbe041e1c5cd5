// Stand-in for the yads SDK's internal type yads.we2, which no registry serves: a listener of the
// SDK's video player; the type that this project's code passes on.
package yads;

public interface we2 {
}
