/*
 * Collects eight integer ids, one for each native ad element such as headline, body, icon and
 * media, as public constants of this class.
 */
package com.velvovik.adapters.google;

public final class NativeAdIds {
    public final static int ad_advertiser = R.id.ad_advertiser;
    public final static int ad_app_icon = R.id.ad_app_icon;
    public final static int ad_body = R.id.ad_body;
    public final static int ad_call_to_action = R.id.ad_call_to_action;
    public final static int ad_headline = R.id.ad_headline;
    public final static int ad_media = R.id.ad_media;
    public final static int ad_notification_view = R.id.ad_notification_view;
    public final static int native_ad_view = R.id.native_ad_view;
}
