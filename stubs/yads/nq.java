// Stand-in for the yads SDK's internal interface yads.nq, which no registry serves: an object that
// can be rebuilt from a Bundle (see mq).
package yads;

public interface nq {
}
