// Stand-in for the Bigo Ads SDK, which no registry serves: a loaded banner, a text view of the
// first requested size that reports its impression once it is on a window, and clicks.
package sg.bigo.ads.api;

import android.view.View;
import android.widget.TextView;

import sg.bigo.ads.api.internal.AdRules;
import sg.bigo.ads.api.internal.BaseAd;

public final class BannerAd extends BaseAd {
    private final AdSize size;
    private TextView view;

    BannerAd(String slotId, AdSize size) {
        super(slotId);
        this.size = size;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getWidth() {
        return size.getWidth();
    }

    public int getHeight() {
        return size.getHeight();
    }

    public View adView() {
        if (view != null) return view;
        view = new TextView(AdRules.context);
        view.setText("Bigo banner " + slotId);
        view.setOnClickListener(v -> {
            if (!destroyed && listener != null) listener.onAdClicked();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (!destroyed && listener != null) listener.onAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
