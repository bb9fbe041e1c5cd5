package unnamed;

/** Kotlin's Unit under the shrunk name the SDK's files call; kotlin.Unit is final, so this is its own singleton. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
