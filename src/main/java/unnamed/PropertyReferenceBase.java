package unnamed;

public abstract class PropertyReferenceBase extends ReferenceBase implements MutableReflectedProperty {
    public PropertyReferenceBase() {}

    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        // Calling getClass() throws NullPointerException if the factory is unset. Otherwise this
        // reference is its own reflected form.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public Object getDelegate() {
        // getReflected() must return a MutableReflectedProperty, or the cast throws
        // ClassCastException.
        return ((MutableReflectedProperty) getReflected()).getDelegate();
    }

    @Override
    public ReflectedProperty.Getter getGetter() {
        ((MutableReflectedProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public MutableReflectedProperty.Setter getSetter() {
        ((MutableReflectedProperty) getReflected()).getSetter();
        return null;
    }

    public ReflectedProperty0.Getter getTypedGetter() {
        getGetter();
        return null;
    }

    public PropertySetter getTypedSetter() {
        getSetter();
        return null;
    }
}
