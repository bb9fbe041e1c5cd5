package unnamed;

/** A state that can be ready and can be idle (ProviderFunction reads both). */
public interface ReadyState {
    boolean isReady();

    boolean isIdle();
}
