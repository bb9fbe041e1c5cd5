package unnamed;

/** Posts delay events; each goes to the dispatcher's client. */
public final class CallbackOwner {
    public CallbackDispatcher.Client client;
}
