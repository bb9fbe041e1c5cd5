/*
 * Abstracts reflection behaviour that differs by runtime: the base class reports no default
 * methods, refuses to invoke one and names parameters by 1-based position. Java8Platform detects
 * and invokes default methods through MethodHandleInvoker, and Java8NamedPlatform does the same
 * and also uses real parameter names when they are present.
 */
package unnamed;

import android.annotation.TargetApi;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class PlatformSupport {
    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public Object invokeDefault(Method method, Object object, Object[] args) throws Throwable {
        // Reached only if a caller invokes a method even though isDefaultMethod returned false
        // here.
        throw new AssertionError();
    }

    public String describeParameter(int index, Method method) {
        // Index 0 gives "parameter #1".
        return "parameter #" + (index + 1);
    }

    @IgnoreJRERequirement
    @TargetApi(24)
    public static final class Java8Platform extends PlatformSupport {

        @Override
        public final Object invokeDefault(Method method, Object object, Object[] args) throws Throwable {
            return MethodHandleInvoker.invoke(method, object, args);
        }

        @Override
        public final boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }
    }

    @IgnoreJRERequirement
    public static final class Java8NamedPlatform extends PlatformSupport {

        @Override
        public final String describeParameter(int index, Method method) {
            Parameter parameter = method.getParameters()[index];
            // Names are kept only when the class is compiled with -parameters; otherwise this
            // falls back to the positional form, e.g. "parameter #2" for index 1.
            if (parameter.isNamePresent()) {
                return "parameter '" + parameter.getName() + "'";
            }
            return super.describeParameter(index, method);
        }

        @Override
        public final Object invokeDefault(Method method, Object object, Object[] args) throws Throwable {
            return MethodHandleInvoker.invoke(method, object, args);
        }

        @Override
        public final boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }
    }
}
