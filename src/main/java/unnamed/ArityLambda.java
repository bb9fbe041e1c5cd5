package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class (a function object that knows its arity) under its renamed name. */
public abstract class ArityLambda extends Lambda<Object> {
    protected ArityLambda(int arity) {
        super(arity);
    }
}
