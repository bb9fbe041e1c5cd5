/*
 * UnsafeAllocator that creates instances by invoking a reflected Method on a stored receiver, with
 * the class as the only argument. It does so only after InstantiationChecks.check reports no
 * problem for that class.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Method;

    public final class ReflectionAllocator extends UnsafeAllocator {
        public final Method allocateMethod;
        public final Object receiver;

        public ReflectionAllocator(Object receiver, Method allocateMethod) {
            super();
            this.allocateMethod = allocateMethod;
            this.receiver = receiver;
        }
        
        @Override
        public final <T> T newInstance(Class<T> type) throws Exception {
            // A non-null problem string goes to Failures.fail with a message; null is returned
            // only if fail returns.
            String problem = InstantiationChecks.check(type);
            if (problem == null) {
                Object receiver = this.receiver;
                Object[] args = {type};
                return (T)this.allocateMethod.invoke(receiver, args);
            } else {
                Failures.fail("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
                return null;
            }
        }
    }
