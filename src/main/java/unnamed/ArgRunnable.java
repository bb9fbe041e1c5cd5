/*
 * Holds a target and up to three arguments in four untyped fields, plus an int that picks which of
 * two calls to make when run. Type 0 reports a load start to a media source listener. Any other
 * value passes all four arguments to a static method on another class. The casts happen only at
 * run time, so a mismatched set of arguments fails when the runnable executes.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class ArgRunnable implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ArgRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (type) {
            case 0:
                MediaSourceEventListener.EventDispatcher pair = (MediaSourceEventListener.EventDispatcher) arg1;
                MediaSourceEventListener listener = (MediaSourceEventListener) arg2;
                LoadEventInfo loadInfo = (LoadEventInfo) arg3;
                MediaLoadData loadData = (MediaLoadData) arg4;
                // The window index and media period id come from the dispatcher in arg1, so for
                // type 0 arg1 must be an EventDispatcher.
                listener.onLoadStarted(pair.windowIndex, pair.mediaPeriodId, loadInfo, loadData);
                return;
            default:
                // Every type other than 0 ends here, so arg3 and arg4 must be strings.
                com.applovin.impl.j.a((com.applovin.impl.j) arg1, (com.applovin.impl.j.b) arg2, (String) arg3, (String) arg4);
                return;
        }
    }
}
