package com.velvovik.internal.services;

import com.velvovik.internal.JsonBuilder;

import java.util.Locale;
import java.util.MissingResourceException;

/** What the SDK knows of the user's place: the country of the device's locale; no city. */
public final class GeoInfo {
    public final String country = Locale.getDefault().getCountry();
    public final String city = null;

    /** Writes the OpenRTB "geo" object (its country, ISO-3166 alpha-3) when the country is known. */
    public void writeGeo(JsonBuilder json) {
        String iso3;
        try {
            iso3 = Locale.getDefault().getISO3Country();
        } catch (MissingResourceException e) {
            iso3 = "";
        }
        if (iso3.length() == 0) return;
        json.name("geo");
        json.begin(3, "{");
        json.name("country");
        json.value(iso3);
        json.end(3, 5, "}");
    }
}
