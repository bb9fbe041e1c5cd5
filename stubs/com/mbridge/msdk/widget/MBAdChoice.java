// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the native ad's
// AdChoices mark, a plain view placed in the corner its campaign asks for.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends View {
    private static final int[] CORNERS = {Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END,
            Gravity.BOTTOM | Gravity.END, Gravity.BOTTOM | Gravity.START};

    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
        int corner = campaign.adChoicePlacement;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, CORNERS[corner >= 0 && corner < 4 ? corner : 1]));
    }
}
