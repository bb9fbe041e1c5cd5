package com.velvovik.internal.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's consent as a consent management platform stored it, in the app's default preferences
 * under the IAB keys (TCF v2: IABTCF_*, GPP: IABGPP_*), read when the SDK gets the app's context
 * and again whenever the platform changes them. Null (or -1) while none is stored.
 */
public final class ConsentInfo implements SharedPreferences.OnSharedPreferenceChangeListener {
    public volatile String tcString;
    public volatile int policyVersion = -1;
    public volatile int cmpSdkId = -1;
    public volatile int cmpSdkVersion = -1;
    public volatile String gppString;
    public volatile int[] gppSectionIds;
    /** The CCPA string (IABUSPrivacy_String), and whether the GDPR applies (IABTCF_gdprApplies: 1). */
    public volatile String usPrivacyString;
    public volatile int gdprApplies = -1;
    private SharedPreferences prefs;

    public void attach(Context context) {
        if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.registerOnSharedPreferenceChangeListener(this);
        read();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key == null || key.startsWith("IABTCF_") || key.startsWith("IABGPP_")
                || key.equals("IABUSPrivacy_String")) read();
    }

    private void read() {
        tcString = prefs.getString("IABTCF_TCString", null);
        policyVersion = prefs.getInt("IABTCF_PolicyVersion", -1);
        cmpSdkId = prefs.getInt("IABTCF_CmpSdkID", -1);
        cmpSdkVersion = prefs.getInt("IABTCF_CmpSdkVersion", -1);
        gppString = prefs.getString("IABGPP_HDR_GppString", null);
        gppSectionIds = sectionIds(prefs.getString("IABGPP_GppSID", null));
        usPrivacyString = prefs.getString("IABUSPrivacy_String", null);
        gdprApplies = prefs.getInt("IABTCF_gdprApplies", -1);
    }

    /** The GPP section ids, stored as numbers joined by '_'. */
    private static int[] sectionIds(String text) {
        if (text == null || text.length() == 0) return null;
        String[] parts = text.split("_");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                ids[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return ids;
    }
}
