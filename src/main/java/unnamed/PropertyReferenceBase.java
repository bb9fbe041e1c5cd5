/*
 * Abstract base for a Kotlin mutable property reference with no parameters. Invoke reads through
 * get, and the getter, setter and delegate lookups are forwarded to the reflected property, which
 * must itself be a KMutableProperty0.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class PropertyReferenceBase extends MutablePropertyReference implements KMutableProperty0 {
    public PropertyReferenceBase() {}

    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        // getClass() is called only to null-check the factory field before this object is returned
        // as its own reflected callable.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public Object getDelegate() {
        // getReflected() must return a KMutableProperty0, or the cast throws
        // ClassCastException.
        return ((KMutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0) getReflected()).getSetter();
    }

    /**
     * Returns the same getter as getGetter, and getTypedSetter likewise returns the same setter as
     * getSetter.
     */
    public KProperty0.Getter getTypedGetter() {
        return getGetter();
    }

    public KMutableProperty0.Setter getTypedSetter() {
        return getSetter();
    }
}
