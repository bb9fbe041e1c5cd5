package unnamed;

/** Owns a ReadyState, which ProviderFunction's kind 0 reads. */
public class StateOwner {
    public final ReadyState state;

    public StateOwner(ReadyState state) {
        this.state = state;
    }
}
