// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the rewarded ad's
// events. A load calls onLoadSuccess then onVideoLoadSuccess (or onVideoLoadFail); a close calls
// onVideoComplete then onAdClose with a complete RewardInfo. onEndcardShow never comes.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(MBridgeIds ids);

    void onVideoLoadSuccess(MBridgeIds ids);

    void onVideoLoadFail(MBridgeIds ids, String errorMsg);

    void onAdShow(MBridgeIds ids);

    void onShowFail(MBridgeIds ids, String errorMsg);

    void onVideoAdClicked(MBridgeIds ids);

    void onVideoComplete(MBridgeIds ids);

    void onEndcardShow(MBridgeIds ids);

    void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);
}
