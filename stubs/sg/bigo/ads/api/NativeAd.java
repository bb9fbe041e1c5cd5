// Stand-in for the Bigo Ads SDK, which no registry serves: a loaded native ad, its assets made
// from its slot id (an image ad with an icon); registered into its views it reports its
// impression, and a click on any clickable view.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sg.bigo.ads.api.internal.BaseAd;

public final class NativeAd extends BaseAd {
    public enum CreativeType {
        IMAGE,
        VIDEO
    }

    NativeAd(String slotId) {
        super(slotId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public String getDescription() {
        return "Bigo native ad";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getWarning() {
        return "";
    }

    public String getAdvertiser() {
        return "Bigo";
    }

    public CreativeType getCreativeType() {
        return CreativeType.IMAGE;
    }

    public boolean hasIcon() {
        return true;
    }

    public float getMediaContentAspectRatio() {
        return 1.91f;
    }

    public void registerViewForInteraction(ViewGroup root, MediaView mediaView, ImageView iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        if (mediaView != null) mediaView.setBackgroundColor(0xFF3F51B5);
        if (iconView != null) iconView.setImageResource(android.R.drawable.star_big_on);
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (!destroyed && listener != null) listener.onAdClicked();
            });
        }
        if (listener != null) listener.onAdImpression();
    }
}
