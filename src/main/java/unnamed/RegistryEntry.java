package unnamed;

/** An entry of SharedRegistry's list. */
public interface RegistryEntry {
}
