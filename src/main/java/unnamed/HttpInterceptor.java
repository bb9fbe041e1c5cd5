// OkHttp's Interceptor and Interceptor.Chain under their shrunk names, taking the shrunk request and response.
package unnamed;

import java.io.IOException;

public interface HttpInterceptor {
    /** Interceptor.intercept(chain). */
    HttpResponse intercept(Chain chain) throws IOException;

    /** Interceptor.Chain; its callers reach its members through InterceptorChain. */
    interface Chain {
    }
}
