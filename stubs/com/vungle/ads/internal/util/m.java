// Stand-in for the Vungle SDK's internal interface com.vungle.ads.internal.util.m, which no registry
// serves: opens an object stream over an input stream.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface m {
    ObjectInputStream a(InputStream inputStream) throws IOException;
}
