// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: what a closed
// full-screen ad reports; isCompleteView() is true when it was watched to the end.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
