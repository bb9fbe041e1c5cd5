// OkHttp's interceptor chain under its shrunk name: the request, read as a field, and proceed.
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;

public final class InterceptorChain implements HttpInterceptor.Chain {
    private final Interceptor.Chain okhttp;
    /** Chain.request(). */
    public final HttpRequest request;

    public InterceptorChain(Interceptor.Chain chain) {
        this.okhttp = chain;
        this.request = new HttpRequest(chain.request());
    }

    /** Chain.proceed(request). */
    public HttpResponse proceed(HttpRequest request) throws IOException {
        return new HttpResponse(okhttp.proceed(request.okhttp));
    }
}
