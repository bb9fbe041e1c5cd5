// Stand-in for the AppLovin SDK's internal class com.applovin.impl.m5, which no registry serves: the
// type that this project's code passes on to the SDK's ad classes, and its lookup of a JSON object
// (a).
package com.applovin.impl;

public class m5 {
    /** The JSON object under the key, else the fallback; the stand-in holds none, so the fallback. */
    public org.json.JSONObject a(String key, org.json.JSONObject fallback) {
        return fallback;
    }
}
