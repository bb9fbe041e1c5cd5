/*
 * Looks up an internal AppLovin setting by name and writes Boolean.FALSE to it on the given SDK
 * instance; any failure is logged as a warning instead of thrown.
 */
package com.velvovik.adapters.applovin.core;

import android.util.Log;

import com.applovin.impl.c5;
import com.applovin.impl.d5;
import com.applovin.impl.v3;
import com.applovin.sdk.AppLovinSdk;

public final class InternalSettings {

    // Sets the named internal AppLovin property to false
    public static void setInternalProperty(String name, AppLovinSdk sdk) {
        try {
            Class.forName(v3.class.getName());
            c5 property = c5.a(name);
            if (property == null) {
                Log.w("CAS.AI_C", "Internal property '" + name + "' not found");
                property = null;
            }
            if (property == null) return;

            // These getClass() calls act as null checks, and the resulting NullPointerException
            // becomes a logged warning.
            sdk.getClass();
            com.applovin.impl.sdk.l internal = sdk.a();
            internal.getClass();
            d5 settings = internal.q0();
            Boolean value = Boolean.FALSE;
            settings.getClass();
            settings.a(property, value);
        } catch (Throwable error) {
            Log.w("CAS.AI_C", "Internal settings failed", error);
        }
    }
}
