package unnamed;

import com.ironsource.L2;
import com.ironsource.N2;

import java.io.IOException;

public final class ResponseListener implements ListenerGroup.Event, N2 {
    public final int type;
    public final Object target;
    public ResponseListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    /**
     * Keeps only the load data and uses type 0. The other arguments are dropped.
     */
    public ResponseListener(PlaybackAnalyticsListener.EventContext unused1, LoadInfo unused2, LoadData request, IOException unused3, boolean unused4) {
        this.type = 0;
        this.target = request;
    }
    /**
     * Works only when the target is an xa. Any other target throws ClassCastException.
     */
    @Override
    public L2 a(boolean z) {
        return com.ironsource.xa.b((com.ironsource.xa) target, z);
    }
    @Override
    public void invoke(Object listener) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                LoadData request = (LoadData) target;
                ((PlaybackAnalyticsListener) listener).onLoadData(request);
                return;
            default:
                // Any nonzero type expects a PlayerStateInfo and forwards only its playback state.
                PlayerStateInfo state = (PlayerStateInfo) target;
                PlayerApi.Listener listener2 = (PlayerApi.Listener) listener;
                int i = androidx.media3.exoplayer.e.k0;
                listener2.onPlaybackStateChanged(state.playbackState);
        }
    }
}
