/*
 * Base for views placed in an ad's options area. It keeps the clickable ad view as the container,
 * adds children to it through ViewTouchUtils at index -1, and checks sizes against that container.
 */
package com.talmevex.adsdk.inner.options;

import android.view.View;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.api.adview.ClickableAdView;
import com.talmevex.adsdk.base.common.utils.ViewTouchUtils;

public abstract class AdOptionsBase {
   @NonNull
   final ClickableAdView<?> container;

   public AdOptionsBase(@NonNull ClickableAdView<?> parent) {
      this.container = parent;
   }

   public final void setTagValue(int tagValue) {
      this.container.setTag(tagValue);
   }

   public void addOptionView(View view) {
      ViewTouchUtils.addView(view, container, null, -1);
   }

   public boolean isValidSize(int width, int height) {
      return ViewTouchUtils.isValidSize(this.container, width, height);
   }
}
