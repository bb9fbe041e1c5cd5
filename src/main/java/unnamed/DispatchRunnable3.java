/*
 * Carries a selector and two arguments so that one posted task can perform any of several calls.
 * When it runs, it casts both arguments to the types that selector expects and makes a single
 * call. Most cases forward straight to a helper. Case 1 instead applies a playback state update to
 * a PlayerCore inline, publishing it only when no acknowledged operations remain outstanding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.ui.PlayerView;

import com.ironsource.Aa;
import com.ironsource.Wd;
import com.ironsource.Ya;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind outside 0 to 9 falls through to the default branch.
        switch (kind) {
            case 0:
                Aa.m((Aa) this.first, (com.ironsource.xa) this.second);
                return;
            case 1:
                PlayerCore playerCore = (PlayerCore) this.first;
                PlaybackHandler.StateUpdate update = (PlaybackHandler.StateUpdate) this.second;
                // Acknowledgements are subtracted from the pending count, and nothing is published
                // until the count reaches zero. For example, 3 pending minus 2 acks leaves 1, so
                // this update is only recorded; a later update acking 1 brings the count to 0 and
                // publishes.
                int remaining = playerCore.pendingOperations - update.operationAcks;
                playerCore.pendingOperations = remaining;
                // A reason is kept with a flag, so updates that carry none do not wipe it before
                // the batch is published.
                if (update.hasReason) {
                    playerCore.pendingReason = update.reason;
                    playerCore.hasPendingReason = true;
                }
                if (update.hasChangeReason) {
                    playerCore.pendingChangeReason = update.changeReason;
                }
                if (remaining == 0) {
                    Timeline timeline = update.state.timeline;
                    // Only a change from a non-empty timeline to an empty one resets masking, with
                    // the index set to -1 and the position to 0.
                    if (!playerCore.state.timeline.isEmpty() && timeline.isEmpty()) {
                        playerCore.maskingIndex = -1;
                        playerCore.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The new timeline must be a ConcatenatedTimeline whose child count equals
                        // the holder count; checkState throws IllegalStateException otherwise,
                        // before any holder is changed.
                        List list = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        Assertions.checkState(list.size() == playerCore.holders.size());
                        for (int index = 0; index < list.size(); index++) {
                            ((PlayerCore.Holder) playerCore.holders.get(index)).timeline = (Timeline) list.get(index);
                        }
                    }
                    // This value, Long.MIN_VALUE + 1, is what gets passed on when no position
                    // change is detected.
                    long positionUs = -9223372036854775807L;
                    boolean hadPendingReason = playerCore.hasPendingReason;
                    boolean positionChanged = true;
                    if (hadPendingReason) {
                        // The position counts as unchanged only when both the period id and the
                        // start position match the current state.
                        if (update.state.periodId.equals(playerCore.state.periodId) && update.state.startPositionUs == playerCore.state.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For a content period in a non-empty timeline, the period's offset
                            // within its window is added; for example, a start of 2,000,000 plus
                            // an offset of 500,000 gives 2,500,000. Ad periods and empty timelines
                            // use the raw start.
                            if (!timeline.isEmpty() && !update.state.periodId.isAd()) {
                                PlayerStateInfo newState = update.state;
                                timeline.getPeriodByUid(newState.periodId.periodUid, playerCore.period);
                                positionUs = newState.startPositionUs + playerCore.period.positionInWindowUs;
                            } else {
                                positionUs = update.state.startPositionUs;
                            }
                        }
                    } else {
                        // Without a pending reason, the update is never reported as a position
                        // change.
                        positionChanged = false;
                    }
                    // Only the flag is cleared, so the next batch must set a reason again before a
                    // change is reported.
                    playerCore.hasPendingReason = false;
                    playerCore.updateState(update.state, 1, playerCore.pendingChangeReason, positionChanged, playerCore.pendingReason, positionUs);
                    return;
                }
                // Any other count leaves the update buffered in the fields set above.
                return;
            case 2:
                LevelPlayNativeAd.f((LevelPlayNativeAd) this.first, (AdInfo) this.second);
                return;
            case 3:
                PlayerView playerView = (PlayerView) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                int ignoredFlag = PlayerView.H;
                playerView.e(bitmap);
                return;
            case 4:
                PendingCallback callback = (PendingCallback) this.first;
                DecoderCounters counters = (DecoderCounters) this.second;
                int ignoredVersion = Util.SDK_INT;
                callback.listener.this$0.r.u(counters);
                return;
            case 5:
                Wd.k((Wd) this.first, (IronSourceError) this.second);
                return;
            case 6:
                Ya.s((Ya) this.first, (LevelPlayAdInfo) this.second);
                return;
            case 7:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) this.first, (MotionEvent) this.second);
                return;
            case 8:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.first, (com.applovin.impl.g3) this.second);
                return;
            case 9:
                com.ironsource.nb.e((com.ironsource.nb) this.first, (Map) this.second);
                return;
            default:
                com.applovin.impl.p5.e((com.applovin.impl.p5) this.first, (com.applovin.impl.o3) this.second);
                return;
        }
    }
}
