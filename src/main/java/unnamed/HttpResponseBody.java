// OkHttp's ResponseBody under its shrunk name.
package unnamed;

import okhttp3.ResponseBody;

public final class HttpResponseBody {
    private final ResponseBody okhttp;

    /**
     * Package-private, so only code in package unnamed can wrap an OkHttp body.
     */
    HttpResponseBody(ResponseBody body) {
        this.okhttp = body;
    }

    /** ResponseBody.string(). */
    public String string() throws java.io.IOException {
        // OkHttp lets a body be read only once, so a second call fails.
        return okhttp.string();
    }

    /** ResponseBody.close(). */
    public void close() {
        okhttp.close();
    }
}
