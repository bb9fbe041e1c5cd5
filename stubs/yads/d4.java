// Stand-in for the yads SDK's internal class yads.d4, which no registry serves: the callers only
// pass it on, so it carries nothing.
package yads;

public class d4 {
}
