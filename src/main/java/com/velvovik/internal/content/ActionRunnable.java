/*
 * Defers one of two actions, chosen by type, to whichever thread runs it; target and arguments are
 * untyped and are cast only at run time.
 */
package com.velvovik.internal.content;

import com.applovin.impl.x2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.mediation.core.AdRequestSource;

public final class ActionRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ActionRunnable(
            int type,
            Object target,
            Object arg1,
            Object arg2) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                AdContentLoader2 handler = (AdContentLoader2) target;
                AdRequestSource set = (AdRequestSource) arg1;
                AdContentLoader content = (AdContentLoader) arg2;
                // Type 0 expects a AdContentLoader2, a MainAdAdapter and an AdContentLoader. It selects
                // the mediation, then makes the handler the loader's callback, then initialises
                // the adapter, in that order.
                handler.selectMediation((MainAdAdapter) set);
                content.setLoadCallback(handler);
                content.initAdapter();
                break;
            default:
                // Any other type passes target, arg1 and arg2 to x2.I; wrong argument types fail
                // with ClassCastException.
                x2.I((MaxAdReviewListener) target, (String) arg1, (MaxAd) arg2);
                break;
        }
    }
}
