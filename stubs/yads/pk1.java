// Stand-in for the yads SDK's internal interface yads.pk1, which no registry serves: gives an int
// (a score) for a value.
package yads;

public interface pk1 {
    int a(Object value);
}
