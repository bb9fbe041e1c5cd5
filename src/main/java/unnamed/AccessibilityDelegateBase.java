package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Core's AccessibilityDelegateCompat under the shrunk name Material's delegates extend. The node
 * reaches subclasses as a NodeInfoWrapper, the form they read the platform node from.
 */
public abstract class AccessibilityDelegateBase extends AccessibilityDelegateCompat {

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeAccessibilityNodeInfo(host, new NodeInfoWrapper(info));
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo.compat);
    }
}
