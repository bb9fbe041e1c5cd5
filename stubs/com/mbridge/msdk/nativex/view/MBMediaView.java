// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the native ad's media
// view, a plain FrameLayout that keeps what it is given and plays nothing.
package com.mbridge.msdk.nativex.view;

import android.content.Context;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends BaseMBMediaView {
    private boolean soundOn = true;
    private boolean allowVideoRefresh = true;
    private OnMBMediaViewListener listener;
    private Campaign campaign;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setVideoSoundOnOff(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public void setAllowVideoRefresh(boolean allowVideoRefresh) {
        this.allowVideoRefresh = allowVideoRefresh;
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }
}
