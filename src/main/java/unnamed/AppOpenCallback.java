package unnamed;

import com.velvovik.internal.mediation.MediationManagerImpl;

import kotlin.jvm.functions.Function0;

import org.garvoto.mapmkpe.MainActivity;

/**
 * What the app-open ad needs at the app's start: the activity it shows over, what lets the app go
 * on when no ad comes, and the manager that holds the ad.
 */
public final class AppOpenCallback {
    public final MainActivity activity;
    public final Function0 onContinue;
    public final MediationManagerImpl ads;

    public AppOpenCallback(MainActivity activity, Function0 onContinue, MediationManagerImpl ads) {
        this.activity = activity;
        this.onContinue = onContinue;
        this.ads = ads;
    }
}
