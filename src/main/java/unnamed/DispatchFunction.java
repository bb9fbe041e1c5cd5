/*
 * One-argument function whose behaviour is picked by kind, combining the two captured objects with
 * the invocation argument. Kind 0 binds a list through ListBinder, kind 1 registers an observer,
 * and every other kind forwards to an external static call.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Fk;
import com.inmobi.media.Uc;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ListBinder.bind((ItemSource.Callback) first, (ListBinder) second, (List) item);
            case 1: {
                Observers observers = (Observers) first;
                Observer observer = (Observer) second;
                DisposableEffectScope scope = (DisposableEffectScope) item;
                // The observer is added before a RemovalHandle is built from the same observers
                // and observer; the scope argument is only cast.
                observers.add(observer);
                return new RemovalHandle(0, observers, observer);
            }
            default:
                return Uc.a((Uc) first, (Fk) second, (InMobiNative) item);
        }
    }
}
