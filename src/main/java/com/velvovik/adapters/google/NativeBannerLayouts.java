/*
 * Collects four native banner template layout ids (basic, icon text, rect and text cta) as public
 * constants so that other code can pick a template by name.
 */
package com.velvovik.adapters.google;

public final class NativeBannerLayouts {
    public final static int ad_mob_native_banner_template_basic_layout =
            R.layout.ad_mob_native_banner_template_basic_layout;
    public final static int ad_mob_native_banner_template_icon_text_layout =
            R.layout.ad_mob_native_banner_template_icon_text_layout;
    public final static int ad_mob_native_banner_template_rect_layout =
            R.layout.ad_mob_native_banner_template_rect_layout;
    public final static int ad_mob_native_banner_template_text_cta_layout =
            R.layout.ad_mob_native_banner_template_text_cta_layout;
}
