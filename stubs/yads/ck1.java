// Stand-in for the yads SDK's internal class yads.ck1, which no registry serves: a value that qk1
// scores; this project's code reads none of its members.
package yads;

public class ck1 {
}
