// Stand-in for the yads SDK's internal type yads.of1, which no registry serves: an event that the
// SDK's listener set hands to each listener in turn (invoke(listener)).
package yads;

public interface of1<T> {
    void invoke(T listener);
}
