/*
 * Shows an ad icon loaded from a URI in the options container. setImageUri clears the container,
 * adds a fresh icon view marked with setIconTag, and only then sets its image.
 */
package com.talmevex.adsdk.inner.options;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.api.adview.ClickableAdView;
import com.talmevex.adsdk.base.view.AdIconImageView;

public final class AdInfoIconView extends AdOptionsBase {
    public AdInfoIconView(@NonNull ClickableAdView<?> container) {
        super(container);
    }

    public final void setImageUri(String photo) {
        this.container.removeAllViews();
        AdIconImageView iconView = new AdIconImageView(this.container.getContext());
        iconView.setIconTag(true);
        this.addOptionView(iconView);
        iconView.setImageUri(photo);
    }
}
