/*
 * Adds a Content-Type header with the given value to an HTTP request builder.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class UrlRequestHeaders {
    public static void setContentType(UrlRequest.Builder builder, String type) {
        builder.addHeader("Content-Type", type);
    }
}
