/*
 * Republishes the R.style full-screen dialog theme ID as a public constant.
 */
package com.velvovik.adapters.exchange;

public final class ExchangeStyles {

    public static final int CASExFullScreenDialogTheme = R.style.CASExFullScreenDialogTheme;
}
