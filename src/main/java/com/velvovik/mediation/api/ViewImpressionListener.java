package com.velvovik.mediation.api;

import android.view.View;

/** Told when an ad's view has been seen on screen. */
public interface ViewImpressionListener {
    void onViewImpression(View view);
}
