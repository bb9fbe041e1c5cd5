/*
 * Loads one ad per call. loadAd first makes sure the SDK is initialized, taking an app id from the
 * ad unit id when needed, and then dispatches the request with a LoadTask that receives the
 * dispatch's answer. On a response, the task passes its source specs to loadWithSources, which
 * builds the ad through the subclass's createAd and loads it asynchronously. Results and failures
 * are posted to task queue 3 and end in the wrapped AdLoadCallback. A per-task timeout fails the
 * load with error 713, and the finished and timedOut flags stop a late result from reaching the
 * callback after the task has ended. Request start times live in a static map that all loaders
 * share, keyed by ad unit id.
 */
package com.talmevex.adsdk.controller.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.Talmevex;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.AdLoader;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.InitConfig;
import com.talmevex.adsdk.api.ad.AsyncAd;
import com.talmevex.adsdk.api.ad.ReportableAd;
import com.talmevex.adsdk.api.core.AdBid2;
import com.talmevex.adsdk.api.core.AdCallbackProxy;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.api.core.AdSlot;
import com.talmevex.adsdk.base.common.context.ContextProvider;
import com.talmevex.adsdk.base.common.log.LogUtils;
import com.talmevex.adsdk.base.common.task.TaskExecutor;
import com.talmevex.adsdk.base.common.utils.ArrayUtils;
import com.talmevex.adsdk.controller.TaskCallback;
import com.talmevex.adsdk.controller.core.ConfigManager;
import com.talmevex.adsdk.controller.dispatch.response.AdResponseWrapper;
import com.talmevex.adsdk.inner.report.ErrorReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ThrowableUtils;

public abstract class AbstractAdLoader<U extends Ad, T extends AdRequest2> implements AdLoader<T>, AsyncAd.LoadListener<U> {
   /**
    * Never null, because the constructor wraps a missing AdLoadCallback in a proxy built without
    * one, so callers invoke it without checks.
    */
   @NonNull
   private final AdCallbackProxy<U> adCallback;
   private final String placementId;
   /**
    * Holds the elapsed-realtime start of the latest request for each ad unit id. requestAd writes
    * it and the failure paths remove it. It is static, so every loader instance shares it.
    */
   private static final Map<String, Long> loadTimestamps = new ConcurrentHashMap<>();
   /**
    * Task lists keyed by ad unit id. removePendingTask takes a finished task out of its list and
    * does nothing when the list is missing or empty.
    */
   private static final ConcurrentHashMap<String, List<AbstractAdLoader.LoadTask>> pendingTasks = new ConcurrentHashMap<>();

   /**
    * Subclasses override this to build the ad for a source spec. Returning null, as this default
    * does, makes loadWithSources fail the task with error 709.
    */
   public U createAd(AdSourceSpec adSourceSpec) {
      return null;
   }

   @Keep
   public void loadAd(T adRequest2) {
      // tryInitialize returns true when it has taken over the load and will start it later. So
      // requestAd runs here only when the SDK is ready, or when no context or app id is available
      // for initializing it.
      if (!this.tryInitialize(adRequest2)) {
         this.requestAd(adRequest2);
      }

   }

   public AbstractAdLoader(AdLoadCallback<U> adLoadCallback, String placementId) {
      if (adLoadCallback == null) {
         this.adCallback = new AdCallbackProxy<>();
      } else {
         this.adCallback = new AdCallbackProxy<>(adLoadCallback);
      }

      this.placementId = placementId;
   }

   /**
    * Returns the shared map itself, so callers see and can change the live timestamps.
    */
   public static Map getLoadTimestamps() {
      return loadTimestamps;
   }

   // Starts SDK initialization with the app id taken from the ad unit id when needed;
   // returns true if the load is deferred until initialization ends or a 1 s fallback fires.
   private boolean tryInitialize(T adRequest2) {
      boolean notInitialized = !Talmevex.isInitialized();
      Context applicationContext = null;
      if (notInitialized) {
         // Prefers the application context of the current activity, then ContextProvider's
         // fallback context. Without either, initialization is skipped and the load goes ahead
         // directly.
         Context fallbackContext = ContextProvider.getActivityContext();
         applicationContext = fallbackContext == null ? null : fallbackContext.getApplicationContext();
         if (applicationContext == null) {
            applicationContext = ContextProvider.getFallbackContext();
         }

         if (applicationContext != null) {
            notInitialized = true;
         } else {
            notInitialized = false;
         }
      }

      String appIdFromAdUnitId = "";
      if (notInitialized) {
         if (TextUtils.isEmpty(adRequest2.adUnitId)) {
            appIdFromAdUnitId = "";
         } else {
            // The app id is the text before the first dash, taken only when the split yields at
            // least two parts. For "abc-123" it is "abc", while "abc", "abc-" and "-123" give no
            // app id and the load is not deferred.
            String[] splitAdUnitId = adRequest2.adUnitId.split("-");
            if (splitAdUnitId != null && splitAdUnitId.length >= 2 && !TextUtils.isEmpty(splitAdUnitId[0])) {
               appIdFromAdUnitId = splitAdUnitId[0];
            }
         }

         if (TextUtils.isEmpty(appIdFromAdUnitId)) {
            notInitialized = false;
         } else {
            notInitialized = true;
         }
      }

      if (notInitialized) {
         // isLive lets exactly one of three paths start the load: the 1 s timer, a successful
         // init, or an exception from initialize. Whichever wins the compareAndSet runs it.
         // Because onInitFail does nothing, a failed init leaves the load to the timer.
         AtomicBoolean isLive = new AtomicBoolean(false);
         Handler mainHandler = new Handler(Looper.getMainLooper());
         mainHandler.postDelayed(new Runnable(){
            @Override
            public void run() {
               if (isLive.compareAndSet(false, true)) {
                  AbstractAdLoader.startLoad(AbstractAdLoader.this, adRequest2);
               }

            }
         }, 1000L);

         try {
            InitConfig.Builder builder = new InitConfig.Builder();
            builder.setAppId(appIdFromAdUnitId);
            InitConfig initConfig = builder.build();
            Talmevex.initialize(applicationContext.getApplicationContext(), initConfig, new Talmevex.InitListener() {
               @Override
               public void onInitFail(int code, String msg) {
               }

               @Override
               public void onInitSuccess() {
                  if (isLive.compareAndSet(false, true)) {
                     AbstractAdLoader.startLoad(AbstractAdLoader.this, adRequest2);
                  }

               }
            });
         } catch (Exception e) {
            // Initialization threw, so the load starts at once instead of waiting for the timer.
            // The method still returns true, so loadAd does not start the load a second time.
            if (isLive.compareAndSet(false, true)) {
               requestAd(adRequest2);
            }
         }
      }

      return notInitialized;
   }

   /**
    * Failure path for the ad-building stage. It clears the timestamp under the slot id or else the
    * task's ad unit id, then ends the task. The ad and the caller hear of the failure only if the
    * task has neither timed out nor been marked notified.
    */
   private void onTaskFailed(AdSlot adSlot, LoadTask loadTask, U adSource, int code, String message) {
      String slotId = adSlot == null ? null : adSlot.getSlotId();
      if (TextUtils.isEmpty(slotId)) {
         slotId = loadTask.getAdUnitId();
      }

      if (!TextUtils.isEmpty(slotId)) {
         loadTimestamps.remove(slotId);
      }

      // finish cancels the pending timeout. Setting finished makes any later dispatch callback or
      // timeout run return early.
      loadTask.finish();
      loadTask.finished = true;
      removePendingTask(loadTask.getAdUnitId(), loadTask);
      if (!loadTask.timedOut && !loadTask.notified) {
         this.onAdFailed(adSource, code, message);
      }

   }

   private void requestAd(T t) {
      // attempt is reset to 0 before every dispatch from this loader.
      t.attempt = 0;
      t.setPlacementId(this.placementId);
      String adUnitId = t.adUnitId;
      // The empty body is required because LoadTask is abstract. The task records its start time
      // and is the callback the dispatch answers through.
      LoadTask loadTask = new LoadTask(this, t, adUnitId) {
      };
      if (!TextUtils.isEmpty(adUnitId)) {
         loadTimestamps.put(adUnitId, SystemClock.elapsedRealtime());
      }

      // The timeout is armed only when dispatch returns a response wrapper and the configured
      // timeout is positive. With 0 or less, no timeout is set for this task.
      AdResponseWrapper<AdRequest2> adResponse = Talmevex.dispatchRequest(t, loadTask);
      if (adResponse != null) {
         loadTask.adResponse = adResponse;
         ConfigManager.getInstance();
         long mAdTimeout = ConfigManager.getAdTimeout();
         if (mAdTimeout > 0L) {
            scheduleTimeout(loadTask, mAdTimeout);
         }
      }

   }

   private static void scheduleTimeout(AbstractAdLoader.LoadTask loadTask, long delayMillis) {
      TaskExecutor.postDelayed(3, loadTask.timeoutRunnable, delayMillis);
   }

   /**
    * Ends a task with an error. It releases the request and clears the loadTimestamps entry,
    * choosing the key in this order: slot id, then the request's ad unit id, then the task's ad
    * unit id. It then reports through ErrorReporter and finishes the task. It calls the callback
    * with no timedOut check, since the timeout itself comes through here.
    */
   public final void handleFailure(final LoadTask task, final int code, @NonNull final String message, @Nullable final Pair<AdRequest2, AdSlot> pair) {
      AdSlot adSlot;
      AdRequest2 request;
      if (pair != null) {
         request = pair.first;
         adSlot = pair.second;
      } else {
         request = null;
         adSlot = null;
      }

      if (request != null) {
         request.release();
      }

      String slotId = adSlot == null ? null : adSlot.getSlotId();
      if (TextUtils.isEmpty(slotId) && request != null) {
         slotId = request.adUnitId;
      }

      if (TextUtils.isEmpty(slotId)) {
         slotId = task.adUnitId;
      }

      if (!TextUtils.isEmpty(slotId)) {
         loadTimestamps.remove(slotId);
      }

      ErrorReporter.report(code, message, request);
      task.finish();
      task.finished = true;
      removePendingTask(task.getAdUnitId(), task);
      String errorMessage = message;
      // No-fill codes reach the caller with the fixed text "No ad fill" instead of the source's
      // message. Other codes keep their own message.
      if (AdError.isNoAdFillError(code)) {
         errorMessage = "No ad fill";
      }

      this.adCallback.onError(new AdError(code, errorMessage));

   }

   @Override
   public final void onAdLoaded(U u) {
      // A ReportableAd gets beforeLoaded and then afterLoaded before the caller's onAdLoaded sees
      // it. Other ad types go straight to the callback.
      boolean isReportable = (u instanceof ReportableAd);
      if (isReportable) {
         ((ReportableAd)u).beforeLoaded();
      }

      if (isReportable) {
         ((ReportableAd)u).afterLoaded();
      }

      this.adCallback.onAdLoaded(u);
   }

   @Override
   public final void onAdFailed(U adSource, int errorCode, String errorMessage) {
      if (adSource instanceof ReportableAd) {
         ((ReportableAd)adSource).onLoadFailed(errorCode, errorMessage);
      }

      LogUtils.log(2, 5, "", ThrowableUtils.concatenate4(errorCode, "Failed to load ads: (", ") ", errorMessage));
      this.adCallback.onError(new AdError(errorCode, errorMessage));

   }

   /**
    * Builds the ad from the first spec, chosen by ArrayUtils.pickFirst. A null ad fails with 709,
    * an ad that is not an AsyncAd fails with 1024, and only an AsyncAd is actually loaded.
    */
   public final void loadWithSources(final LoadTask task, int attempt, @NonNull AdSourceSpec... adSourceSpecs) {
      AdSourceSpec adSourceSpec = ArrayUtils.pickFirst(adSourceSpecs);
      final U adSource = createAd(adSourceSpec);
      if (adSource == null) {
         onTaskFailed(null, task, null, 709, AdError.getMessage(709));
      } else if (adSource instanceof AsyncAd) {
         if (task.adResponse != null) {
            // stage becomes 3 just before loadAsync, so a timeout that fires during the ad's own
            // load records savedStage 3.
            task.adResponse.stage = 3;
         }

         ((AsyncAd)adSource).loadAsync(new LoaderCallback<U, T>() {
            @Override
            public void onAdLoaded(U ad) {
               // The result is handled on queue 3, the same queue the timeout is posted to. It
               // reaches the caller only if the task has neither timed out nor been marked
               // notified.
               TaskExecutor.post(3, new Runnable() {
                  @Override
                  public void run() {
                     task.finish();
                     task.finished = true;
                     removePendingTask(task.getAdUnitId(), task);
                     if (!task.timedOut && !task.notified) {
                        AbstractAdLoader.this.onAdLoaded(ad);
                     }
                  }
               });
            }

            @Override
            public AbstractAdLoader<U, T> getLoader() {
               return AbstractAdLoader.this;
            }

            @Override
            public void onAdFailed(U u, int code, String message) {
               // Goes through onTaskFailed on queue 3, which applies the same timedOut and notified
               // guard as the success path.
               TaskExecutor.post(3, new Runnable() {
                  @Override
                  public void run() {
                     AbstractAdLoader.onLoadError(AbstractAdLoader.this, null, task, u, code, message);
                  }
               });
            }
         });
      } else {
         onTaskFailed(null, task, adSource, 1024, "Unknown ad.");
      }

   }

   /**
    * Static bridge that lets the inner load callback reach the private onTaskFailed.
    */
   public static void onLoadError(AbstractAdLoader loader, AdSlot adSlot, AbstractAdLoader.LoadTask loadTask, Ad adSource, int code, String message) {
      loader.onTaskFailed(adSlot, loadTask, adSource, code, message);
   }

   /**
    * Static bridge that lets the deferred-initialization callbacks reach the private requestAd.
    */
   public static void startLoad(AbstractAdLoader adLoader, AdRequest2 adRequest2) {
      adLoader.requestAd(adRequest2);
   }

   /**
    * Public entry for dropping a task from pendingTasks under the given ad unit id. An empty id
    * does nothing.
    */
   public static void cancelPending(String adUnitId, AbstractAdLoader.LoadTask task) {
      removePendingTask(adUnitId, task);
   }

   private static void removePendingTask(String adUnitId, AbstractAdLoader.LoadTask task) {
      if (!TextUtils.isEmpty(adUnitId)) {
         List<AbstractAdLoader.LoadTask> tasks = pendingTasks.get(adUnitId);
         if (tasks != null && tasks.size() > 0) {
            tasks.remove(task);
         }
      }

   }

   /**
    * One dispatch of one request. It holds the dispatch's response wrapper, its timeout, and the
    * flags that decide whether a result may still reach the caller. As an inner class, its timeout
    * calls back into the enclosing loader.
    */
   public abstract class LoadTask implements TaskCallback {
      @Nullable
      AdResponseWrapper<AdRequest2> adResponse;
      /**
       * Set only by the timeout. Once it is true, later success and ad-failure results are
       * dropped.
       */
      boolean timedOut = false;
      boolean notified = false;
      /**
       * Set whenever the task ends through success, failure or timeout. Dispatch callbacks and the
       * timeout check it and do nothing afterwards.
       */
      boolean finished = false;
      @Nullable
      AdBid2[] adapters;
      /**
       * The request the task was created for, which handleFailure receives when the dispatch
       * fails.
       */
      AdRequest2 adSource;
      String adUnitId;
      private final AbstractAdLoader loader;
      final long startTimeMs;
      /**
       * Lets the body of finish run at most once per task, although the timeout is cancelled on
       * every call.
       */
      private boolean reported = false;

      // Fails the load with error 713 if it has not finished when the configured timeout elapses.
      final Runnable timeoutRunnable = new Runnable() {
         @Override
         public void run() {
            AdResponseWrapper<AdRequest2> response = adResponse;
            if (response != null && !finished) {
               timedOut = true;
               response.timedOut = true;
               // A savedStage of 0 means none is recorded yet, so an existing value is kept and
               // only the first stage seen is stored.
               if (response.savedStage == 0) {
                  response.savedStage = response.stage;
               }

               // The request comes from the response wrapper, so handleFailure releases and
               // reports the dispatched request.
               AdRequest2 adSource = (AdRequest2)response.response;
               AbstractAdLoader.this.handleFailure(LoadTask.this, 713, AdError.getMessage(713), new Pair<AdRequest2, AdSlot>(adSource, null));
            }

         }
      };

      public LoadTask(AbstractAdLoader loader, AdRequest2 adSource, String adUnitId) {
         this.adUnitId = adUnitId;
         this.loader = loader;
         this.adSource = adSource;
         this.startTimeMs = SystemClock.elapsedRealtime();
      }

      /**
       * Prefers the ad unit id carried by the dispatched response. It falls back to the id
       * captured at construction when no response is set or the response's id is empty.
       */
      public final String getAdUnitId() {
         String responseAdUnitId = null;
         AdResponseWrapper<AdRequest2> adResponse = this.adResponse;
         if (adResponse != null) {
            responseAdUnitId = (adResponse.response).adUnitId;
         }

         if (TextUtils.isEmpty(responseAdUnitId)) {
            responseAdUnitId = this.adUnitId;
         }

         return responseAdUnitId;
      }

      /** The dispatch's answer: the ad is made from its sources. */
      @Override
      public void onAdResponse(int attempt, AdSourceSpec... adSourceSpecs) {
         if (finished) return;
         // The bids are stored one per spec, in spec order, before the load starts.
         this.adapters = AdapterConverter.toAdapters(adSourceSpecs);
         loader.loadWithSources(this, attempt, adSourceSpecs);
      }

      /** The dispatch failed; a task that already finished (timed out) reports nothing more. */
      @Override
      public void onAdFailed(int code, String message) {
         if (finished) return;
         loader.handleFailure(this, code, message, new Pair<AdRequest2, AdSlot>(adSource, null));
      }

      /**
       * Can be called more than once. The timeout is cancelled each time, but the rest runs only
       * on the first call and only when a response is set.
       */
      public final void finish() {
         TaskExecutor.cancel(this.timeoutRunnable);
         if (!this.reported) {
            this.reported = true;
            if (this.adResponse == null) {
               return;
            }

            String token = (this.adResponse.response).bid.token;
         }

      }


   }

   /**
    * Listener handed to AsyncAd.loadAsync that also exposes the loader that started the load.
    */
   public interface LoaderCallback<U extends Ad, T extends AdRequest2> extends AsyncAd.LoadListener<U> {
      AbstractAdLoader<U, T> getLoader();
   }
}
