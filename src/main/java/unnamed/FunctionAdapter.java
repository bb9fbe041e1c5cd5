/*
 * Acts as a one-argument function whose behaviour depends on kind. It can delegate to a
 * ValueHandler, append a string to a captured list, test whether a key is missing from a Bundle
 * held in a Ref, or run a captured producer. Any kind other than 0 to 2 takes the producer path.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class FunctionAdapter implements OneArgFunction {
    public final int kind;
    public final Object target;

    public FunctionAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = this.kind;
        Object captured = this.target;
        switch (currentKind) {
            case 0:
                return ValueHandler.handle((ValueHandler) captured, obj);
            case 1:
                ArrayList arrayList = (ArrayList) captured;
                String str = (String) obj;
                // The getClass call throws NullPointerException for a null argument, so null is
                // never added.
                str.getClass();
                arrayList.add(str);
                return Unit.INSTANCE;
            case 2:
                Ref.ObjectRef holder = (Ref.ObjectRef) captured;
                String key = (String) obj;
                key.getClass();
                Bundle bundle = (Bundle) holder.element;
                // Yields true when no bundle is held yet or the key is absent; for example, a
                // bundle holding only "a" gives false for "a" and true for "b".
                return Boolean.valueOf(bundle == null || !bundle.containsKey(key));
            default:
                Function0 producer = (Function0) captured;
                // After the null check, the argument is not used and the producer's result is
                // returned.
                obj.getClass();
                return producer.invoke();
        }
    }
}
