package com.velvovik.internal.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.AdLog;

/** Opens an ad's link in the app that handles it (a browser or a store). */
public final class UrlLauncher {
    public void openUrl(String url) {
        Context context = ServiceLocator.bidServices.context;
        if (context == null || url == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AdLog.log(ServiceLocator.instance, "Open url failed: " + e, 5);
        }
    }
}
