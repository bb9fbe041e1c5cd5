// Stand-in for Pangle's internal type com.bytedance.fm.e, which no registry serves: hears the end of
// a storage transaction over a batch of items, and whether it succeeded.
package com.bytedance.fm;

import java.util.ArrayList;

public interface e {
    void a(ArrayList<?> items, boolean isTransactionSuccessful);
}
