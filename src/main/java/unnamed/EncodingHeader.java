/*
 * Builds an immutable table of message codecs keyed by encoding name, plus the comma-joined
 * US-ASCII bytes of the names marked advertised. Each instance copies its parent's table, drops
 * any entry with the new codec's name, and appends the new codec, so chained constructors layer
 * codecs. DEFAULT stacks an unadvertised ExecutorHolder codec on an advertised JobKey codec, on an
 * empty root.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EncodingHeader {
   public static final SeparatorJoiner COMMA_JOINER = new SeparatorJoiner(String.valueOf(','));
   public static final EncodingHeader DEFAULT;
   public final Map encodingMap;
   public final byte[] advertisedEncodings;

   static {
      EncodingHeader empty = new EncodingHeader();
      JobKey jobKey = new JobKey(10);
      EncodingHeader withJobKey = new EncodingHeader(jobKey, true, empty);
      ExecutorHolder codec = ExecutorHolder.INSTANCE;
      DEFAULT = new EncodingHeader(codec, false, withJobKey);
   }

   public EncodingHeader(MessageCodec codec, boolean advertised, EncodingHeader parent) {
      String messageEncoding = codec.getMessageEncoding();
      // A comma inside a name would split it once the names are joined with commas, so such a name
      // is rejected up front.
      AppUtils.checkArgument(!messageEncoding.contains(","), "Comma is currently not allowed in message encoding");
      int size = parent.encodingMap.size();
      // The map gets room for one extra entry only when the codec's name is new.
      int capacity = !parent.encodingMap.containsKey(codec.getMessageEncoding()) ? size + 1 : size;
      Map map = new LinkedHashMap<>(capacity);
      for (CodecEntry entry : (Collection<CodecEntry>) parent.encodingMap.values()) {
         String encoding = entry.codec.getMessageEncoding();
         if (!encoding.equals(messageEncoding)) {
            map.put(encoding, new CodecEntry(entry.codec, entry.advertised));
         }
      }
      // Added last, so in LinkedHashMap order it follows the parent's entries; a codec replacing
      // one of the same name moves to the end.
      map.put(messageEncoding, new CodecEntry(codec, advertised));
      this.encodingMap = Collections.unmodifiableMap(map);
      HashSet set = new HashSet<>(this.encodingMap.size());
      for (Map.Entry entry : (Set<Map.Entry>) this.encodingMap.entrySet()) {
         if (((CodecEntry) entry.getValue()).advertised) {
            set.add((String) entry.getKey());
         }
      }
      Collection collection = (Collection) Collections.unmodifiableSet(set);
      // Names are joined in HashSet order: advertised names a and b give the bytes of a,b or b,a.
      this.advertisedEncodings = COMMA_JOINER.join(collection).getBytes(Charset.forName("US-ASCII"));
   }

   public EncodingHeader() {
      // The root holds no codecs and an empty advertised byte array.
      this.encodingMap = new LinkedHashMap<>(0);
      this.advertisedEncodings = new byte[0];
   }
}
