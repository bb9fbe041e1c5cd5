// Stand-in for the ironSource SDK's public class
// com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo, which no registry serves: the
// description of a loaded ad; this project's code only passes it on.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
