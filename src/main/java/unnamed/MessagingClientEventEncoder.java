/*
 * Firebase encoder that writes a MessagingClientEventExtension as one nested field,
 * messagingClientEvent with proto tag 1, whose value comes from getMessagingClientEventInternal.
 * The shared INSTANCE and the descriptor built once in the static initializer serve every encode
 * call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder {
   public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
   public static final FieldDescriptor MESSAGING_CLIENT_EVENT_DESCRIPTOR;

   static {
      MESSAGING_CLIENT_EVENT_DESCRIPTOR = StringFormatter2.withProtoTag(1, FieldDescriptor.builder("messagingClientEvent"));
   }

   /**
    * Both arguments are cast: value must be a MessagingClientEventExtension and context an
    * ObjectEncoderContext, or a ClassCastException is thrown.
    */
   @Override 
   public final void encode(Object value, Object context) throws IOException {
      ((ObjectEncoderContext)context).add(MESSAGING_CLIENT_EVENT_DESCRIPTOR, ((MessagingClientEventExtension)value).getMessagingClientEventInternal());
   }
}
