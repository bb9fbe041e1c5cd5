package com.velvovik.internal.services;

import android.content.Context;

import com.velvovik.sdk.android.R;

/** The app's page in an app store. */
public final class StorePage {
    private StorePage() {
    }

    /**
     * The app's page in the store of package [store]: the velvovik_store_url setting, with the
     * app's package, for Google Play (com.android.vending); null for any other store or with no
     * context.
     */
    public static String urlFor(Context context, String store) {
        if (context == null || !"com.android.vending".equals(store)) return null;
        return String.format(context.getString(R.string.velvovik_store_url), context.getPackageName());
    }
}
