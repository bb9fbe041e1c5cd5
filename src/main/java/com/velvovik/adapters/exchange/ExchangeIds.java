/*
 * Republishes six view ID resources from the package's R class as public int constants, each
 * copying the R.id entry of the same name.
 */
package com.velvovik.adapters.exchange;

public final class ExchangeIds {

    public static final int btn_watch_again = R.id.btn_watch_again;
    public static final int Progress = R.id.Progress;
    public static final int cas_ex_web_view_banner = R.id.cas_ex_web_view_banner;
    public static final int lblCountdown = R.id.lblCountdown;
    public static final int rl_count_down = R.id.rl_count_down;
    public static final int tv_learn_more = R.id.tv_learn_more;

}
