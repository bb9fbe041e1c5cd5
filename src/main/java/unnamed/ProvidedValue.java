package unnamed;

/** The value that TypeSwitchSupplier gives: a fresh one per call for kinds other than 0, the shared one for kind 0. */
public final class ProvidedValue {
}
