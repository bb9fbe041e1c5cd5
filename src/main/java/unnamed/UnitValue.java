package unnamed;

/** Kotlin's Unit under the name the content lambdas return. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
