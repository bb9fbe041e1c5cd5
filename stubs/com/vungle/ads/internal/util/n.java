// Stand-in for the Vungle SDK's internal class com.vungle.ads.internal.util.n, which no registry
// serves: a opens an object stream that reads serialized objects from an input stream.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class n {
    private n() {
    }

    public static ObjectInputStream a(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream);
    }
}
