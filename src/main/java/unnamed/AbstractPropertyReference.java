/*
 * Forwards a property reference's reads to its reflected form. Delegate and getter lookups cast
 * getReflected() to PropertyBase and call it. computeReflected returns the reference itself. The
 * no-argument invoke returns the current value through get.
 */
package unnamed;

public abstract class AbstractPropertyReference extends PropertyReferenceBase implements PropertyBase
{
    public SharedCallback getGetterBase() {
        this.getGetter();
        return null;
    }
    
    @Override
    public ReflectedCallable computeReflected() {
        ReflectionFactory.INSTANCE.getClass();
        return this;
    }
    
    @Override
    public Object getDelegate() {
        return ((PropertyBase)this.getReflected()).getDelegate();
    }
    
    @Override
    public PropertyGetter getGetter() {
        ((PropertyBase)this.getReflected()).getGetter();
        return null;
    }
    
    @Override
    public Object invoke() {
        return this.get();
    }
    
    public AbstractPropertyReference(final Object receiver, final Class owner, final String name, final String signature, final int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
