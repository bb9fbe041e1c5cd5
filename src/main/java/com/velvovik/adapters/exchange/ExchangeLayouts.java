/*
 * Republishes three layout resource IDs from the package's R class as public int constants with
 * the same names.
 */
package com.velvovik.adapters.exchange;

public final class ExchangeLayouts {

    public static final int cas_ex_lyt_call_to_action = R.layout.cas_ex_lyt_call_to_action;
    public static final int cas_ex_lyt_countdown_circle_overlay = R.layout.cas_ex_lyt_countdown_circle_overlay;
    public static final int cas_ex_lyt_watch_again = R.layout.cas_ex_lyt_watch_again;

}
