package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;

/** The application and its current activity, as ads need them. */
public interface ContextService {
    Activity getActivity();

    Application getApplication();
}
