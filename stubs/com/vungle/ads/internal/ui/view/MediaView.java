// Stand-in for the Vungle SDK's class com.vungle.ads.internal.ui.view.MediaView, which no registry
// serves: where a native ad's media goes; a plain, empty FrameLayout.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Kotlin's default-argument form: bits 2 and 4 of [mask] stand for no attrs and style 0. */
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
