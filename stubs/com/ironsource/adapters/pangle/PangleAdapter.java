// Stand-in for ironSource's Pangle adapter, which no registry serves: only the member that this
// project's code calls. It does no work of the network's.
package com.ironsource.adapters.pangle;

import android.content.Context;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;

public class PangleAdapter {
    /** Starts Pangle's SDK with a config for the adapter; the stand-in has no SDK to start. */
    public static void a(Context context, PAGConfig config, PangleAdapter adapter) {
    }
}
