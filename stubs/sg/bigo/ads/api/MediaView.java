// Stand-in for the Bigo Ads SDK, which no registry serves: the view a native ad's media shows in
// (a plain coloured area once the ad is registered).
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
