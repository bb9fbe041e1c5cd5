/*
 * Puts a 16 dp info icon into an ad's options container and opens the feedback dialog when the
 * icon is tapped. bindInfoButton does nothing for a null bid. Otherwise it replaces the
 * container's children with the icon, which reads the bid's info only at tap time, not at bind
 * time.
 */
package com.talmevex.adsdk.inner.options;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.api.adview.ClickableAdView;
import com.talmevex.adsdk.api.core.AdBid2;
import com.talmevex.adsdk.base.common.utils.ContextUtils;
import com.talmevex.adsdk.base.common.utils.DensityUtils;
import com.talmevex.adsdk.base.view.AdIconImageView;

public final class AdOptionsButton extends AdOptionsBase {
    public AdOptionsButton(@NonNull ClickableAdView<?> container) {
        super(container);
    }


    public final void bindInfoButton(final AdBid2 bid, final boolean clickable) {
        if (bid == null) {
            return;
        }
        container.removeAllViews();
        AdIconImageView iconView = new AdIconImageView(this.container.getContext());
        iconView.setIconTag(true);
        iconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdBid2.AdInfo options = bid.getInfo();
                // A tap is ignored unless the info exists, is available, and the button was bound
                // as clickable.
                if (options != null && options.isAvailable() && clickable) {
                    AdFeedbackHost optionsDialog = new AdFeedbackHost(container, options);
                    // The dialog needs an Activity found from the container. Without one, nothing
                    // opens.
                    Activity host = ContextUtils.getActivity(optionsDialog.container);
                    // The static dialogShowing flag allows one feedback dialog across all ads. It
                    // is cleared in FeedbackDialog.dismiss and when the dialog window is detached.
                    if (host != null && !AdFeedbackHost.dialogShowing) {
                        Dialog dialog = optionsDialog.new FeedbackDialog(host);
                        if (optionsDialog.options.isAvailable()) {
                            // The flag is set right after show, so another tap while this dialog
                            // is up finds it true and opens nothing.
                            dialog.show();
                            AdFeedbackHost.dialogShowing = true;
                            dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View view) {
                                }

                                @Override
                                public void onViewDetachedFromWindow(View view) {
                                    AdFeedbackHost.dialogShowing = false;
                                }
                            });
                        }
                    }
                }

            }
        });
        // A fixed 16 dp square centered in the container, whatever the container's size.
        iconView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dpToPx(this.container.getContext(), 16), DensityUtils.dpToPx(this.container.getContext(), 16), Gravity.CENTER));
        iconView.setTag("ad_options_real_view");


        iconView.setImageResource(R.drawable.talmevex_ad_ic_info);
        this.addOptionView(iconView);
    }


}
