/*
 * Defers one of five two-argument static calls, chosen by an int code, until run. The two untyped
 * arguments are cast to the chosen call's parameter types only at that point. Targets include an
 * ironSource helper, a Cronet stream, an AppLovin ad view with a WebView, and others.
 */
package unnamed;

import android.webkit.WebView;

import com.bytedance.sdk.component.wu.fm.ajl;
import com.ironsource.Be;

import org.chromium.net.impl.CronetBidirectionalStream;

public final class PairRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public PairRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                Be.b((com.ironsource.we) first, (Be) second);
                return;
            case 1:
                // For code 1, first must be a String and second a Runnable.
                CronetBidirectionalStream.d((String) first, (Runnable) second);
                return;
            case 2:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) first, (WebView) second);
                return;
            case 3:
                ajl calls = (ajl) first;
                ajl.c(calls, (Runnable) second);
                return;
            default:
                // Codes 4 and above, and negative codes, land here. In that case second must be a
                // boxed Long.
                com.applovin.impl.sdk.o.b((com.applovin.impl.sdk.o) first, (Long) second);
        }
    }
}
