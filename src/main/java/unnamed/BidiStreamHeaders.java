/*
 * Adds one request header with the given name and value to a BidirectionalStream builder.
 */
package unnamed;

import android.net.http.BidirectionalStream;

public final class BidiStreamHeaders {
    public static void addHeader(BidirectionalStream.Builder builder, String name,
        String value) {
        builder.addHeader(name, value);
    }
}
