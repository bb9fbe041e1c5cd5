/*
 * Context helpers that fail softly. copyToClipboard returns false instead of throwing when there
 * is no context, no clipboard service or a runtime error, and getActivity walks a view's context
 * wrappers down to the hosting Activity.
 */
package com.talmevex.adsdk.base.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

/** Helpers around Context. */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** Puts text on the clipboard as plain text labelled "ad id"; false when that fails. */
    public static boolean copyToClipboard(Context context, String text) {
        if (context == null) {
            return false;
        }
        try {
            ClipboardManager manager =
                    (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager == null) {
                return false;
            }
            // Replaces whatever clip was on the clipboard before.
            manager.setPrimaryClip(ClipData.newPlainText("ad id", text));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The Activity behind the view's context, unwrapping ContextWrappers; null if none. */
    @Nullable
    public static Activity getActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        // A view's context is often a wrapper, such as a themed one, around the Activity, so the
        // chain is unwrapped until an Activity appears or a context that is not a wrapper ends it.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would loop forever, so the walk stops and returns
            // null.
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }
}
