package com.velvovik.internal.content.screen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velvovik.internal.content.c;
import com.velvovik.internal.content.o;
import com.velvovik.internal.services.n;
import com.velvovik.internal.services.p;
import com.velvovik.internal.services.t;
import com.velvovik.mediation.core.j;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AdError;
import unnamed.AdLog;
import unnamed.CloseRunnable;
import unnamed.CountdownShowListener;
import unnamed.ReloadRunnable;
import unnamed.ScreenEventListener;
import unnamed.ShowListener;
import unnamed.ShowRunnable;

/**
 * Abstract base for screen ads. The static u holds the one screen ad on display across all
 * instances, and most callbacks act only when this == u.
 */
public abstract class f extends o {

    // Screen ad currently being shown
    public static f u;
    /**
     * Show task that is pending; its t() is called and the field cleared on impression and in b0,
     * so it never outlives the content.
     */
    public static com.velvovik.sdk.base.c v;

    public static final AtomicLong w = new AtomicLong(0L);

    /**
     * Agent that finished loading while this ad was on screen; r() hands it back to E once the
     * display ends.
     */
    public com.velvovik.mediation.core.a n_2;
    public long p;
    // Show mode flag, reported as "A" or "M"
    public boolean q;
    public Class r;
    public Class s;
    public com.velvovik.sdk.base.a t;

    public final com.velvovik.sdk.base.a o = new com.velvovik.sdk.base.a();

    public f(String unitId, int format) {
        super(null, new g(format, unitId));
    }

    @Override
    public final void E(j request, com.velvovik.mediation.core.a agent) {
        // These getClass() calls only force a NullPointerException on null arguments.
        request.getClass();
        agent.getClass();
        // While this ad is displayed, a fresh load result is held back rather than passed to the
        // loader.
        if (u == this) {
            n_2 = agent;
            if (AdLog.isLoggable(this, 2))
                AdLog.log(this, agent.getSourceName() + ": Saved as pending content during impression", 2);
        } else super.E(request, agent);
    }

    @Override
    public final void K(com.velvovik.mediation.core.a agent) {
        agent.getClass();
        // Closes 100 ms later, only while displayed and when the tracker is absent or m.e(16) is
        // false.
        if (this == u && (m == null || !m.e(16)))
            com.velvovik.sdk.base.b.b.a(100, new CloseRunnable(3, this, agent));
    }

    @Override
    public final void U(com.velvovik.mediation.core.a agent) {
        agent.getClass();
        ShowListener listener = c0();
        if (listener != null) listener.onClicked();
    }

    @Override
    public final void Z(c tracker) {
        tracker.getClass();
        ShowListener listener = c0();
        CountdownShowListener countdownListener = null;
        if (listener instanceof CountdownShowListener)
            countdownListener = (CountdownShowListener) listener;

        if (countdownListener != null)
            countdownListener.onComplete();
    }

    @Override
    public final void a(com.velvovik.mediation.core.a agent) {
        agent.getClass();
        if (this != u) return;

        c tracker = this.m;
        if (tracker == null) return;

        // The pending show task is cancelled before the tracker check, so it is dropped even if f
        // rejects the impression.
        com.velvovik.sdk.base.c showTask = v;
        if (showTask != null) showTask.t();
        v = null;

        // When f returns false, neither the listener nor the event fires for this impression.
        if (!tracker.f(agent, this)) return;

        if (c0() != null) {
            com.velvovik.sdk.base.b.b(new ShowRunnable(1, this, tracker));

            p event = tracker.a.d_3.c(9);
            if (event != null) {
                event.c.b("show_mode");
                event.c.d(q ? "A" : "M");
                event.b(tracker, null);
                com.velvovik.sdk.base.b.d(event);
            }
        }
    }

    @Override
    public final void a0(com.velvovik.mediation.core.a agent, AdError error) {
        agent.getClass();
        if (this == u) {
            // u is cleared before b0 so that b0 can post a reload and r() below is not rejected
            // with error 12.
            u = null;
            b0(false);
            e0(error, agent);
            if (k) r(1, null);
        }
    }

    @Override
    public void b0(boolean removeFromLoader) {
        com.velvovik.sdk.base.c showTask = v;
        if (showTask != null) showTask.t();
        v = null;

        super.b0(removeFromLoader);
        // The reload is posted only when the content stays in the loader, nothing is on screen and
        // o.a is set.
        if (!removeFromLoader && u == null && o.a != null) {
            ReloadRunnable runnable = new ReloadRunnable(this, 3);
            com.velvovik.sdk.base.b.a.post(runnable);
        }
    }

    @Override
    public void c(AdError error) {
        com.velvovik.sdk.base.a events = t;
        // Only subclasses a and b notify load-failure listeners. A listener that throws is logged,
        // so the rest still run.
        if (events != null && events.a != null && (this instanceof a || this instanceof b)) {
            com.velvovik.sdk.base.a.a_2 next;
            for (com.velvovik.sdk.base.a.a_2 node = events.a; node != null; node = next) {
                next = node.b;
                try {
                    ((ScreenEventListener) node.a).onAdFailedToLoad();
                } catch (Throwable e1) {
                    Log.e("CAS.AI", "From event", e1);
                }
            }
        }
    }

    public final ShowListener c0() {
        return ((g) this.c_3).q;
    }

    public void d0(com.velvovik.mediation.core.a agent) {
        g content = (g) this.c_3;
        agent.getClass();
        t showDelay = n.h;
        // Stamps n.h.b to 10 000 ms after the close, so a close at 1000 ms stores 11000.
        showDelay.b = System.currentTimeMillis() + 10000L;

        // Cleared before b0 for the same reason as in a0: to allow the reload and the r() call.
        u = null;

        if (AdLog.isLoggable(this, 3))
            AdLog.log(this, agent.getSourceName() + ": Closed", 3);

        b0(false);
        try {
            ShowListener listener = c0();
            if (listener != null) listener.onClosed();
        } catch (Throwable e1) {
            AdLog.log(this, "On Ad Dismissed " + Log.getStackTraceString(e1), 6);
        }
        // The listener belongs to one show and is dropped once it has been told of the close.
        content.q = null;
        if (k) r(1, null);
    }

    public final void e0(AdError adError, com.velvovik.mediation.core.a agent) {
        int errorCode = adError.code;
        String message = "Show Failed: " + adError;
        if (agent != null) {
            if (AdLog.isLoggable(this, 6))
                AdLog.log(this, agent.getSourceName() + ": " + message, 6);
        } else AdLog.log(this, message, 6);

        g content = (g) this.c_3;

        // When q is set, errors 1, 11, 12 and 13 are not passed to the listener. Error 11 comes
        // from f0 while waiting and 12 from r() during display.
        if (!(q && (errorCode == 1 || errorCode == 11 || errorCode == 12 || errorCode == 13)))
            try {
                ShowListener showListener = c0();
                if (showListener != null)
                    showListener.onShowFailed(adError.getMessage());
            } catch (Throwable e1) {
                AdLog.log(this, "On Ad Failed To Show " + Log.getStackTraceString(e1), 6);
            }

        content.q = null;
        p event = com.velvovik.internal.main.f.d(8, content.d);
        if (event != null) {
            event.c.b("error_code");
            event.c.g(errorCode);
            event.c.b("show_mode");
            event.c.d(q ? "A" : "M");

            c tracker = this.m;
            // The event is tied to the tracker only when an agent failed; otherwise it carries
            // only content.h_3.
            if (agent != null && tracker != null)
                event.b(tracker, null);
            else event.a(content.h_3);
            com.velvovik.sdk.base.b.d(event);
        }
    }

    public final void f0(Activity activity, boolean fromManager) {
        n.e.c.a = new WeakReference<>(activity);
        // q is set before the event so its show_mode reflects this call.
        q = fromManager;
        g content = (g) this.c_3;
        p event = com.velvovik.internal.main.f.d(7, content.d);
        if (event != null) {
            event.a(content.h_3);
            event.c.b("show_mode");
            event.c.d(q ? "A" : "M");
            com.velvovik.sdk.base.b.d(event);
        }
        int timeout = b();
        // A positive b() means the ad must wait. For example, 4500 logs "4 seconds" by integer
        // division and fails with error 11 and no agent.
        if (timeout > 0) {
            AdLog.log(this, "Ad will be available in " + (timeout / 1000) + " seconds", 3);
            e0(new AdError(11, null), null);
        } else {
            d runnable = new d(this, true);
            com.velvovik.sdk.base.b.b.a(0, runnable);
        }
    }

    @Override
    public final void r(int type, Context context) {
        if (u == this) {
            AdLog.log(this, "Ad load requested, " +
                    "but a screen ad is still being displayed. " +
                    "Please wait for the screen ad to be dismissed " +
                    "before loading a new one.", 5);
            // Loading is refused while this ad is on screen.
            f(new AdError(12, "Ad load requested, but a screen ad is still being displayed"));
        } else {
            com.velvovik.mediation.core.a currentAd = this.l;
            // An unexpired ready ad is reported loaded again instead of being reloaded.
            if (currentAd != null && !currentAd.isExpired()) {
                AdLog.log(this, "Ad load requested, but an ad is already ready to be shown.", 3);
                z(currentAd);
                return;
            }
            com.velvovik.mediation.core.a pendingAd = this.n_2;
            if (pendingAd != null) {
                // The field is cleared before the replay so the agent is handed over only once.
                // Since u != this here, E passes it to super.E.
                this.n_2 = null;
                if (AdLog.isLoggable(this, 2))
                    AdLog.log(this, pendingAd.getSourceName() + ": Restore as pending content", 2);
                E(c_3, pendingAd);
            } else super.r(type, context);
        }
    }

    @Override
    public void z(com.velvovik.mediation.core.a agent) {
        agent.getClass();
        com.velvovik.sdk.base.a events = t;
        if (events != null && (this instanceof a || this instanceof b)) {
            com.velvovik.sdk.base.a.a_2 next;
            for (com.velvovik.sdk.base.a.a_2 node = events.a; node != null; node = next) {
                next = node.b;
                try {
                    ((ScreenEventListener) node.a).onAdLoaded();
                } catch (Throwable e1) {
                    Log.e("CAS.AI", "From event", e1);
                }
            }
        }
    }
}
