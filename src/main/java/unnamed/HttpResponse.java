// OkHttp's Response under its shrunk name: the status code and body, read as fields.
package unnamed;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpResponse {
    /** Response.code(). */
    public final int code;
    /** Response.body(), or null when OkHttp gives none. */
    public final HttpResponseBody body;

    public HttpResponse(Response response) {
        this.code = response.code();
        ResponseBody responseBody = response.body();
        this.body = responseBody != null ? new HttpResponseBody(responseBody) : null;
    }
}
