// Stand-in for the yads SDK's internal class yads.qd, which no registry serves: the type that this
// project's code passes on.
package yads;

public class qd {
}
