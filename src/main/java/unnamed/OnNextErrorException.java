/*
 * Signals that onError happened while an onNext value was being emitted. The value is named in the
 * message and kept in a Serializable field.
 */
package unnamed;

import java.io.Serializable;

public final class OnNextErrorException extends RuntimeException {
   public final Serializable value;

   private static String buildMessage(Object value) {
      StringBuilder builder = new StringBuilder("OnError while emitting onNext value: ");
      String text;
      if (value == null) {
         text = "null";
      } else if (BoxedPrimitives.types.contains(value.getClass())) {
         text = value.toString();
      } else if (value instanceof String) {
         text = (String)value;
      } else if (value instanceof Enum) {
         text = ((Enum)value).name();
      } else {
         PluginHooks.instance.getErrorHandler().getClass();
         // Any other value is shown only by its class name plus ".class", so its own toString is
         // never called while building the message.
         text = value.getClass().getName().concat(".class");
      }

      builder.append(text);
      return builder.toString();
   }

   public OnNextErrorException(Object value) {
      super(buildMessage(value));
      Object stored;
      // A non-Serializable value is stored as its String.valueOf text. If that throws, the thrown
      // exception's message is stored instead, and it may be null.
      if (value instanceof Serializable) {
         stored = value;
      } else {
         try {
            stored = String.valueOf(value);
         } catch (Throwable e) {
            stored = e.getMessage();
         }
      }

      this.value = (Serializable)stored;
   }
}
