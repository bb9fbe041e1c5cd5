/*
 * Decides which mediation manager to return when the SDK starts from a Context, and starts its
 * initialization. It first checks whether the calling process is the application's main process by
 * finding its pid among the running app processes; a secondary process gets a disabled manager and
 * init status 4. An empty casId gives either a disabled manager passed to the listener or a
 * reported error and null. Otherwise it reuses the manager of an adapter already registered for
 * that ID, or creates one, publishes it in SdkConfig and posts an init task to the ads handler.
 * casId, listener and retryCount must be set before initialize is called.
 */
package com.velvovik.internal.mediation;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.sdk.base.AdsThreads;

import java.util.HashMap;
import java.util.List;

import unnamed.AdLog;
import unnamed.DisabledMediationManager;
import unnamed.ErrorLogger;
import unnamed.Errors;
import unnamed.InitCallback;
import unnamed.InitListener;
import unnamed.InitResult;
import unnamed.MediationManager;
import unnamed.Objects2;
import unnamed.SdkConfig;
import unnamed.TaskRunnable;

public final class CasInitializer {
    public InitListener listener;
    public int retryCount;
    public InitCallback callback;
    public String casId = "";
    public final HashMap adapterMap = new HashMap<>();

    public MediationManager initialize(Context context) {
        ServiceLocator locator = ServiceLocator.instance;
        // Defaults to true, so if the lookup throws or the pid is not found, initialization goes
        // ahead as if in the main process.
        boolean isMainProcess = true;
        try {
            Object service = context.getSystemService("activity");
            ActivityManager activityManager = service instanceof ActivityManager ? (ActivityManager) service : null;
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes != null) {
                    int myPid = android.os.Process.myPid();
                    // Compare the current process name with the application's main process
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == myPid) {
                            isMainProcess = Objects2.equal(context.getApplicationInfo().processName, info.processName);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Failures are only logged at level 6; isMainProcess keeps its previous value and
            // initialization continues.
            ErrorLogger.log("Check main process ", e, locator, 6);
        }

        if (!isMainProcess) {
            Log.d("CAS.AI",
                    "Second process initialized!\nThe second process could be created by services such as Yandex App Metric.\nThe code in the Application.onCreate() method runs for each processes.\nMake sure the third party libraries is initialized in the main process only.");
            // Records status 4 in the shared ServiceLocator before returning a disabled manager
            // built with the current casId.
            ServiceLocator.initStatus = 4;
            return new DisabledMediationManager(casId);
        } else if (casId.length() == 0) {
            AdLog.log(ServiceLocator.instance, "The CAS ID cannot be empty. You can use `CAS.buildManager().withCasId(BuildConfig.APPLICATION_ID)` to set CAS ID for your application.", 6);
            // With a listener, the failure arrives as an InitResult carrying a manager named
            // "Invalid"; without one, the error is reported and null is returned, so callers must
            // handle null.
            if (listener != null) {
                DisabledMediationManager invalidAdapter = new DisabledMediationManager("Invalid");
                InitListener l = listener;
                if (l != null) l.onInitialized(new InitResult("Not registered ID", invalidAdapter));
                return invalidAdapter;
            } else {
                Errors.report("The CAS ID cannot be empty. You can use `CAS.buildManager().withCasId(BuildConfig.APPLICATION_ID)` to set CAS ID for your application.");
                return null;
            }
        } else {
            MainAdAdapter adapter = AdapterRegistry.findAdapter(casId);
            MediationManagerImpl manager;
            // The manager comes from an adapter already registered for this casId when that
            // adapter has one; otherwise a new one is built with retryCount.
            if (adapter == null || (manager = adapter.manager) == null) {
                manager = new MediationManagerImpl(casId, retryCount);
            }
            SdkConfig.manager = manager;
            // The task is stored on the manager's adapter before posting, so it is attached by the
            // time the handler runs it.
            TaskRunnable task = new TaskRunnable(2, this, manager, context);
            manager.adapter.initTask = task;
            AdsThreads.handler.post(task);
            return manager;
        }
    }
}
