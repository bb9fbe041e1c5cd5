/*
 * Republishes fourteen drawable resource IDs from this package's generated R class as public int
 * constants, each copying the R.drawable entry of the same name. Other code can reach these IDs
 * through this class. Because the values are the R fields themselves, a drawable renamed or
 * removed in resources must be changed here as well, or the build fails.
 */
package com.velvovik.adapters.exchange;

public final class ExchangeDrawables {

    public static final int casdsp_ic_back_active = R.drawable.casdsp_ic_back_active;
    public static final int casdsp_ic_back_inactive = R.drawable.casdsp_ic_back_inactive;
    public static final int casdsp_ic_close_browser = R.drawable.casdsp_ic_close_browser;
    public static final int casdsp_ic_close_interstitial = R.drawable.casdsp_ic_close_interstitial;
    public static final int casdsp_ic_forth_active = R.drawable.casdsp_ic_forth_active;
    public static final int casdsp_ic_forth_inactive = R.drawable.casdsp_ic_forth_inactive;
    public static final int casdsp_ic_media_next = R.drawable.casdsp_ic_media_next;
    public static final int casdsp_ic_open_in_browser = R.drawable.casdsp_ic_open_in_browser;
    public static final int casdsp_ic_refresh = R.drawable.casdsp_ic_refresh;
    public static final int cas_ex_button_rounded_outlined = R.drawable.cas_ex_button_rounded_outlined;
    public static final int cas_ex_ic_volume_off = R.drawable.cas_ex_ic_volume_off;
    public static final int cas_ex_ic_volume_on = R.drawable.cas_ex_ic_volume_on;
    public static final int cas_ex_logo_short = R.drawable.cas_ex_logo_short;
    public static final int cas_ex_timer_circle = R.drawable.cas_ex_timer_circle;

}
