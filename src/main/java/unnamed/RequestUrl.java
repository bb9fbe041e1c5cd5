// OkHttp's HttpUrl under its shrunk name: the host, read as a field.
package unnamed;

import okhttp3.HttpUrl;

public final class RequestUrl {
    /** HttpUrl.host(). */
    public final String host;

    RequestUrl(HttpUrl url) {
        this.host = url.host();
    }
}
