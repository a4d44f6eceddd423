/*
 * A Firebase ObjectEncoder that writes the messaging client event extension of a
 * ProtoEncoderDoNotUse under the single field "messagingClientEventExtension". The work is done by
 * one shared INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;

import java.io.IOException;

public final class MessagingEventEncoder implements ObjectEncoder {
    public static final FieldDescriptor messagingExtensionDescriptor;
    public static final MessagingEventEncoder INSTANCE;

    static {
        INSTANCE = new MessagingEventEncoder();
        messagingExtensionDescriptor = FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Only the extension object is encoded. It is passed to the context whole under the
        // descriptor set in the static block.
        final ProtoEncoderDoNotUse protoEncoderDoNotUse = (ProtoEncoderDoNotUse) o;
        ((ObjectEncoderContext) o2).add(MessagingEventEncoder.messagingExtensionDescriptor, protoEncoderDoNotUse.getMessagingClientEventExtension());
    }
}
