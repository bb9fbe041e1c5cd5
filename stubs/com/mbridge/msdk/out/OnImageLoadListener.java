// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the answer to a
// campaign's image load (id 2: icon, 3: image).
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public interface OnImageLoadListener {
    void loadSuccess(Drawable drawable, int id);

    void loadError(String message);
}
