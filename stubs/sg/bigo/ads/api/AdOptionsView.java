// Stand-in for the Bigo Ads SDK, which no registry serves: a native ad's ad-choices mark.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.TextView;

public final class AdOptionsView extends TextView {
    public AdOptionsView(Context context) {
        super(context);
        setText("i");
    }
}
