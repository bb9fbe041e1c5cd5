// Stand-in for the yads SDK's internal type yads.bl0, which no registry serves: a type that
// ValidatorSink implements; no member of it is called here.
package yads;

public interface bl0 {
}
