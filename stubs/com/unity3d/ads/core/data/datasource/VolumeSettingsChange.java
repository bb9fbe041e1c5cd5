// Stand-in for Unity Ads' class com.unity3d.ads.core.data.datasource.VolumeSettingsChange, which no
// registry serves: a change of the device's volume settings, as the SDK sends it down its channel.
// The callers only pass it on, so it carries nothing.
package com.unity3d.ads.core.data.datasource;

public class VolumeSettingsChange {
}
