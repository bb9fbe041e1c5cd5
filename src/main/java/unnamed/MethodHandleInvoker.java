package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** Calls an interface's default method on an object (such as a proxy) through a method handle. */
public final class MethodHandleInvoker {
    private MethodHandleInvoker() {
    }

    public static Object invoke(Method method, Object object, Object[] args) throws Throwable {
        Class<?> declaringClass = method.getDeclaringClass();
        return lookupIn(declaringClass)
                .unreflectSpecial(method, declaringClass)
                .bindTo(object)
                .invokeWithArguments(args);
    }

    private static MethodHandles.Lookup lookupIn(Class<?> declaringClass) throws ReflectiveOperationException {
        try {
            return MethodHandles.privateLookupIn(declaringClass, MethodHandles.lookup());
        } catch (NoSuchMethodError e) {
            // Android before API 33 has no privateLookupIn; there the private Lookup constructor
            // is open to reflection, and mode -1 gives full access.
            Constructor<MethodHandles.Lookup> constructor =
                    MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(declaringClass, -1);
        }
    }
}
