// Stand-in for the yads SDK's internal class yads.d8, which no registry serves: the type that this
// project's code passes on.
package yads;

public class d8 {
}
