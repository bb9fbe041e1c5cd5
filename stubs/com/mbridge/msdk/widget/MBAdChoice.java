// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the native ad's
// AdChoices mark, a plain view that keeps its campaign.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends View {
    private Campaign campaign;

    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }
}
