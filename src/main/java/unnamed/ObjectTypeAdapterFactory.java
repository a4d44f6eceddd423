/*
 * Supplies an adapter only when the raw type is exactly Object, handing on its stored mode, and
 * returns null for every other type.
 */
package unnamed;

public final class ObjectTypeAdapterFactory implements AdapterFactory {

   public final int mode;

   public ObjectTypeAdapterFactory(int mode) {
      this.mode = mode;
   }

   @Override
   public final TypeAdapter create(JsonParser parser, TypeToken type) {
      TypeAdapter adapter;
      if(type.getRawType() == Object.class) {
         adapter = new ObjectTypeAdapter(parser, this.mode);
      } else {
         adapter = null;
      }

      return adapter;
   }
}
