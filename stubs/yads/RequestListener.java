// Stand-in for the yads SDK's internal type yads.RequestListener, which no registry serves: the
// listener of a request; the type that this project's code passes on.
package yads;

public interface RequestListener {
}
