/*
 * Forwards each TransportConnection operation to whatever getDelegate() returns, fetching it
 * afresh on every call; subclasses supply the delegate and may override only configure, since the
 * other forwards are final.
 */
package unnamed;

public abstract class DelegatingWrapper implements TransportConnection {

    public abstract TransportConnection getDelegate();

    @Override
    public void configure(TaskState taskState) {
        getDelegate().configure(taskState);
    }

    @Override
    public final TypeTag getState() {
        return getDelegate().getState();
    }

    @Override
    public final Runnable createRunnable(NetworkCallbacks networkCallbacks) {
        return getDelegate().createRunnable(networkCallbacks);
    }

    @Override
    public final IdentityMapWrapper getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public final String toString() {
        // toString reports the runtime type with the delegate as its only field.
        DescriptionBuilder builder = MiscUtils.typeNameOf(this);
        builder.addField(getDelegate(), "delegate");
        return builder.toString();
    }
}
