/*
 * On each click, opens the stored URL through the shared URL launcher, whichever view was clicked.
 */
package com.velvovik.internal.content.nativead;

import android.view.View;

import com.velvovik.internal.services.ServiceLocator;

public final class UrlClickListener implements View.OnClickListener {

    public final String url;

    public UrlClickListener(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        String value = url;
        ServiceLocator.urlLauncher.openUrl(value);
    }
}
