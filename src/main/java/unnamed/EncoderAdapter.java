/*
 * A single ObjectEncoder class that serves three encoders, chosen by kind. Kind 0 forwards to the
 * JSON builder's helper. Kind 1 writes the key and the value of a map entry as two fields. Any
 * other kind forwards to the protobuf builder's helper.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.IOException;
import java.util.Map;

public final class EncoderAdapter implements ObjectEncoder {
  public final int kind;

  public EncoderAdapter(int kind) {
    this.kind = kind;
  }

  @Override
  public void encode(Object object, Object o) throws IOException {
    switch (this.kind) {
      case 0:
        JsonDataEncoderBuilder.b(object, (ObjectEncoderContext) o);
        break;
      case 1:
        // Kind 1 needs the object to be a Map.Entry; any other object throws a ClassCastException
        // here.
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext context = (ObjectEncoderContext) o;
        context.add(com.google.firebase.encoders.proto.b.g, entry.getKey());
        context.add(com.google.firebase.encoders.proto.b.h, entry.getValue());
        break;
      default:
        ProtobufEncoder.Builder.a(object, (ObjectEncoderContext) o);
        break;
    }
  }
}
