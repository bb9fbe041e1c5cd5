/*
 * Builds the full-screen native ad layout with an app-info header on top: a strip showing the host
 * app's own icon and label, and below it a card holding the rendered native ad. Unlike the base
 * dialog's layout, this one creates no close button or countdown. Instead, a DialogViewRunnable
 * posted with countdownMillis as its delay enables the header's arrow and makes the header
 * clickable. A click on the header reaches the dialog's onClick, which dismisses it.
 */
package com.velvovik.internal.content.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import com.velvovik.internal.threads.Executor2;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.sdk.android.R;
import com.velvovik.sdk.base.AdsThreads;
import com.velvovik.sdk.nativead.CASNativeAdView;

import unnamed.DensityUtils;
import unnamed.BannerSize;

public final class AppInfoNativeDialog extends FullscreenNativeDialog {

    public AppInfoNativeDialog(Activity activity, MediatedNativeAd nativeAd,
                               long countdownMillis,
                               int theme) {
        super(activity, nativeAd, countdownMillis, theme);
    }

    @Override
    public final View createContentView() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        int screenWidth = dm.widthPixels;

        // Root overlay
        FrameLayout root = new FrameLayout(getContext());
        root.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Alpha 70 of 255 dims whatever lies behind the dialog.
        root.setBackgroundColor(Color.argb(70, 0, 0, 0));

        // Outer container
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Header offset from the left: 15% of the screen width
        float density = dm.density;
        // Each density conversion here adds 0.5 before truncating, which rounds to the nearest
        // pixel: 6 dp at density 2.75 is 16.5 + 0.5, giving 17 px.
        int headerTopMarginPx = (int) (6 * density + 0.5f);
        // On a 1080 px wide screen this is 162 px, and the header is later sized to 1080 - 162 =
        // 918 px, so it reaches the right edge.
        int horizontalMargin = (int) (screenWidth * 0.15f);

        // Header background with rounded left corners
        float radius = (int) (18 * density + 0.5f);
        GradientDrawable headerBackground = new GradientDrawable();
        headerBackground.setColor(Color.argb(235, 245, 245, 245));
        // Radii come in x,y pairs per corner, clockwise from top-left, so only the left side is
        // rounded and the square right side meets the screen edge.
        headerBackground.setCornerRadii(new float[]{
                radius, radius,      // top-left
                0, 0,                // top-right
                0, 0,                // bottom-right
                radius, radius       // bottom-left
        });

        // Header
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackground(headerBackground);
        int headerPadPx = (int) (10 * density + 0.5f);
        int headerPadLeftPx = (int) (12 * density + 0.5f);
        int headerPadRightPx = (int) (4 * density + 0.5f);
        header.setPadding(headerPadLeftPx, headerPadPx, headerPadRightPx, headerPadPx);

        Context context = getContext();
        ApplicationInfo appInfo = context.getApplicationInfo();

        // App icon
        try {
            PackageManager pm = context.getPackageManager();

            // If the icon cannot be loaded, the icon view is skipped entirely and the header
            // starts with the name.
            Drawable icon = pm.getApplicationIcon(appInfo);

            int iconSizePx = (int) (22 * density + 0.5f);
            int iconSpacePx = (int) (10 * density + 0.5f);
            ImageView iconView = new ImageView(getContext());
            iconView.setImageDrawable(icon);

            LinearLayout.LayoutParams iconLp =
                    new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
            iconLp.rightMargin = iconSpacePx;

            header.addView(iconView, iconLp);
        } catch (Throwable e) {
        }

        // App name
        String appName;
        try {
            PackageManager pm = context.getPackageManager();
            CharSequence label = pm.getApplicationLabel(appInfo);

            // A null label, or any failure while reading it, leaves the name empty instead of
            // breaking the layout.
            if (label == null) {
                appName = "";
            } else {
                appName = label.toString();
            }
        } catch (Throwable e) {
            appName = "";
        }

        TextView nameView = new TextView(getContext());
        nameView.setText(appName);
        nameView.setTextColor(Color.BLACK);
        nameView.setTextSize(16f);
        nameView.setMaxLines(1);

        // Zero width with weight 1 lets the name take all the header width left between the icon
        // and the arrow.
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        header.addView(nameView, nameLp);

        // Arrow
        int arrowColor = Color.rgb(26, 115, 232);
        int arrowSpacePx = (int) (8 * density + 0.5f);
        // A right margin of 10% of the screen width, 108 px at 1080 px, keeps the arrow away from
        // the edge the header touches.
        int arrowRightPx = (int) (screenWidth * 0.10f);
        int arrowSizePx = (int) (26 * density + 0.5f);

        final ImageView arrow = new ImageView(getContext());
        arrow.setImageResource(R.drawable.cas_ip_ic_arrow_right);
        arrow.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
        // Shown disabled until the delay passes; the posted runnable enables it.
        arrow.setEnabled(false);

        LinearLayout.LayoutParams arrowLp =
                new LinearLayout.LayoutParams(arrowSizePx, arrowSizePx);
        arrowLp.leftMargin = arrowSpacePx;
        arrowLp.rightMargin = arrowRightPx;
        header.addView(arrow, arrowLp);

        // Enable the arrow and the header click once the countdown ends
        Executor2 executor = AdsThreads.handler;
        // Posted while the layout is being built, so the delay runs from the dialog's creation,
        // not from when it appears.
        AdsThreads.uiExecutor.postDelayed(
                (int) countdownMillis,
                new DialogViewRunnable(0, this, arrow, header)
        );

        LinearLayout.LayoutParams headerLp =
                new LinearLayout.LayoutParams(
                        screenWidth - horizontalMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin pushes the header in from the left, and the bottom margin separates it
        // from the ad card.
        headerLp.setMargins(horizontalMargin, 0, 0, headerTopMarginPx);
        header.setLayoutParams(headerLp);

        // Ad card
        float cardRadius = (int) (14 * density + 0.5f);
        GradientDrawable adBackground = new GradientDrawable();
        adBackground.setCornerRadius(cardRadius);
        adBackground.setColor(Color.WHITE);

        FrameLayout adCard = new FrameLayout(getContext());
        // Zero height with weight 1 makes the card fill the container height left below the
        // header.
        adCard.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
        ));
        adCard.setBackground(adBackground);
        // Clips the ad view to the card's rounded outline.
        adCard.setClipToOutline(true);

        CASNativeAdView nativeAdView = new CASNativeAdView(Objects.requireNonNull(getContext()));

        // Screen size is converted to dp and rounded: 1080 px at density 2.75 is 392.7, which
        // gives 393.
        int widthDp = DensityUtils.roundToInt(dm.widthPixels / dm.density);
        int heightDp = DensityUtils.roundToInt(dm.heightPixels / dm.density);
        BannerSize adSize = BannerSize.Companion.of(widthDp, heightDp);

        nativeAdView.setAdTemplateSize(adSize);
        // Binds the loaded ad into the template with an assets gravity of 0.
        nativeAdView.getRenderer$com_velvovik_sdk_android_release().bind(nativeAdView, nativeAd, 0);

        nativeAdView.setPadding(
                DensityUtils.roundToInt(5.0f * dm.density),
                DensityUtils.roundToInt(5.0f * dm.density),
                DensityUtils.roundToInt(5.0f * dm.density),
                DensityUtils.roundToInt(5.0f * dm.density)
        );

        adCard.addView(nativeAdView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Assemble dialog
        container.addView(header);
        container.addView(adCard);
        root.addView(container);
        return root;
    }
}
