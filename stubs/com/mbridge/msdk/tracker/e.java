// Stand-in for the Mintegral SDK's internal class com.mbridge.msdk.tracker.e, which no registry
// serves: the type that this project's code passes on.
package com.mbridge.msdk.tracker;

public class e {
}
