package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** The support library boundary's BoundaryInterfaceReflectionUtil under its shrunk name. */
public final class BoundaryProxyUtil {
    private BoundaryProxyUtil() {
    }

    /** Passes each call across the boundary to the delegate, through the boundary's own handler for it. */
    public static final class DelegatingHandler implements InvocationHandler {
        private final InvocationHandler handler;

        public DelegatingHandler(Object delegate) {
            this.handler = BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(delegate);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            return handler.invoke(proxy, method, args);
        }
    }
}
