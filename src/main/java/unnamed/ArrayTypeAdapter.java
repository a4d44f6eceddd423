/*
 * Converts between JSON arrays and Java arrays of one component type, using a wrapped element
 * adapter for each item. Reading collects elements in a list because the final length is unknown
 * until the closing bracket, then copies them into an array of the component type. Writing walks
 * any array reflectively, element by element.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter {

  public static final ArrayTypeAdapterFactory FACTORY = new ArrayTypeAdapterFactory();
  public final Class componentType;
  public final ElementAdapterWrapper elementTypeAdapter;

  public ArrayTypeAdapter(
      JsonParser context, TypeAdapter componentTypeAdapter, Class componentType) {
    this.elementTypeAdapter = new ElementAdapterWrapper(context, componentTypeAdapter, componentType);
    this.componentType = componentType;
  }

  @Override
  public final Object read(JsonReader2 in) throws MalformedURLException, UnknownHostException, JsonIOException {
    // 9 is the token code for a JSON null
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }
    ArrayList list = new ArrayList();
    in.beginArray();
    while (in.hasNext()) {
      // Reads go straight to the wrapped delegate, while write goes through the wrapper itself.
      Object instance = this.elementTypeAdapter.delegate.read(in);
      list.add(instance);
    }
    in.endArray();
    int size = list.size();
    Class cls = this.componentType;
    // toArray cannot produce a primitive array, so each boxed value is unboxed through Array.set;
    // for int.class and the JSON [1,2] this yields int[]{1, 2}.
    if (cls.isPrimitive()) {
      Object array = Array.newInstance(cls, size);
      for (int i = 0; i < size; i++) {
        Array.set(array, i, list.get(i));
      }
      return array;
    }
    return list.toArray((Object[]) Array.newInstance(cls, size));
  }

  @Override
  public final void write(JsonWriter out, Object array) throws IOException {
    if (array == null) {
      out.nullValue();
      return;
    }
    out.beginArray();
    int length = Array.getLength(array);
    for (int i = 0; i < length; i++) {
      Object elem = Array.get(array, i);
      this.elementTypeAdapter.write(out, elem);
    }
    out.endArray();
  }
}
