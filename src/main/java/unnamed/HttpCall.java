// OkHttp's Call under its shrunk name.
package unnamed;

import okhttp3.Call;

public final class HttpCall {
    /**
     * Every method forwards to this OkHttp call, so cancelling here cancels the real request.
     */
    private final Call okhttp;

    public HttpCall(Call call) {
        this.okhttp = call;
    }

    /** Call.request(). */
    public HttpRequest request() {
        // Each call wraps the request anew, so two calls give distinct HttpRequest objects.
        return new HttpRequest(okhttp.request());
    }

    /** Call.cancel(). */
    public void cancel() {
        okhttp.cancel();
    }

    /** Call.isCanceled(). */
    public boolean isCanceled() {
        return okhttp.isCanceled();
    }
}
