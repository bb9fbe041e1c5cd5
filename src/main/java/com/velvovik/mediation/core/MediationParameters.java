package com.velvovik.mediation.core;

import java.util.Set;

/** Named values of a request, a unit's settings or an ad's extras; keys ignore case. */
public interface MediationParameters extends AdExtras, MediationExtras {
    Object getParameter(String key);

    String getStringParameter(String key);

    int getIntParameter(int defaultValue, String key);

    Set getKeys();
}
