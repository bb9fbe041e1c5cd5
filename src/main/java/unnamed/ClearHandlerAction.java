/*
 * Kotlin three-argument callback that clears the owner slot of the captured SimpleMutex and then
 * unlocks it; the cause, value and context arguments are only cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ClearHandlerAction implements Function3 {
    public final SimpleMutex owner;

    public ClearHandlerAction(SimpleMutex owner, SimpleMutex.Waiter waiter) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        Throwable throwable = (Throwable) cause;
        Unit unit = (Unit) value;
        CoroutineContext coroutineContext = (CoroutineContext) context;
        SimpleMutex.OWNER.set(this.owner, null);
        this.owner.unlock(null);
        return Unit.INSTANCE;
    }
}
