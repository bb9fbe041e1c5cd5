// Stand-in for the yads SDK's internal class yads.uk1, which no registry serves: the codec (wj1)
// whose rendered frames are reported to o53.
package yads;

public class uk1 implements wj1 {
}
