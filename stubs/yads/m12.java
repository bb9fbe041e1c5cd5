// Stand-in for the yads SDK's internal class yads.m12, which no registry serves: the callers only
// pass it on, so it carries nothing.
package yads;

public class m12 {
}
