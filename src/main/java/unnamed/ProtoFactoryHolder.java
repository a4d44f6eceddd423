/*
 * Holds one shared ProtoMarshallerClient_Factory, created when this class initializes.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.ProtoMarshallerClient_Factory;

public abstract class ProtoFactoryHolder {
	public static final ProtoMarshallerClient_Factory marshallerFactory = new ProtoMarshallerClient_Factory();
}
