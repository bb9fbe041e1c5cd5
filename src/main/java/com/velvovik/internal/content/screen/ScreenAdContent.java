package com.velvovik.internal.content.screen;

import com.velvovik.mediation.core.l;
import com.velvovik.mediation.core.p;
import com.velvovik.mediation.core.s;
import com.velvovik.mediation.core.u;

import unnamed.AppOpenCallback;
import unnamed.ShowListener;

public final class g extends com.velvovik.internal.content.nativead.c
        implements l,
        p,
        s {

    /**
     * Listener for the current show. f sets it to null after a close or a failed show.
     */
    public ShowListener q;
    /**
     * Read once by h on the first load result, then cleared.
     */
    public AppOpenCallback r;

    public g(int format, String unitId) {
        super(format, unitId);
        o = 0;
    }

    @Override
    public final void v(u value) {
        value.getClass();
        t0(value, null);
    }
}
