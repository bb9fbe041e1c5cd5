package unnamed;

import java.lang.reflect.Modifier;

/** Says why a class cannot be instantiated, for the allocators. */
public final class InstantiationChecks {
    private InstantiationChecks() {
    }

    /** Null for a concrete class; otherwise why it cannot be instantiated. */
    public static String check(Class<?> type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "interfaces can't be instantiated; interface name: " + type.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "abstract classes can't be instantiated; class name: " + type.getName();
        }
        return null;
    }
}
