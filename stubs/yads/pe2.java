// Stand-in for the yads SDK's internal class yads.pe2, which no registry serves: the type that this
// project's code passes on (the state that the SDK's player tells its listeners of).
package yads;

public class pe2 {
}
