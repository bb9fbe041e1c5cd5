// OkHttp's Callback under its shrunk name, taking the shrunk call and response.
package unnamed;

import java.io.IOException;

public interface HttpCallback {
    /** Callback.onFailure(call, e). */
    void onFailure(HttpCall call, IOException e);

    /** Callback.onResponse(call, response). */
    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
