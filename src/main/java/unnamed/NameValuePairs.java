/*
 * Stores name/value pairs flat in one array, with each name at an even index and its value at the
 * next odd index. Lookup, grouping, iteration, equality and printing all go through size, getName
 * and getValue, which read that layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

public final class NameValuePairs implements Iterable<FloatRange>, MarkerInterface {
   public final String[] pairs;

   public final PairBuilder toBuilder() {
      // Seeds a new PairBuilder with every pair, in order.
      final PairBuilder builder = new PairBuilder();
      CollectionOpsKt.addAllArray(builder.pairs, this.pairs);
      return builder;
   }

   public final String getValue(int index) {
      return this.pairs[(index * 2) + 1];
   }

   // Scans the pairs from the end, so the last matching name wins.
   public final String get(final String name) {
      final String[] pairs = this.pairs;
      // The scan starts at the last name and steps back two at a time until it reaches last. If
      // last lies above i, no name is checked and null is returned.
      int i = pairs.length - 2;
      int last = AppUtils2.clampToStep(i, 0, -2);
      if (last > i) {
         return null;
      } else {
         while(!StringReplacer.equalsIgnoreCase(name, pairs[i], true)) {
            if (i == last) {
               return null;
            }

            i -= 2;
         }

         return pairs[i + 1];
      }
   }

   public final TreeMap<String, List<String>> groupByName() {
      // Keys are lowercased with Locale.US and the map also orders case-insensitively, so
      // "Accept"="a" followed by "accept"="b" gives one key "accept" with the list [a, b], in pair
      // order.
      final TreeMap tree = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
      final int limit = this.size();

      for(int i = 0; i < limit; ++i) {
         String name = this.getName(i);
         Locale locale = Locale.US;
         String key = name.toLowerCase(locale);
         List values = (List)tree.get(key);
         if (values == null) {
            values = new ArrayList(2);
            tree.put(key, values);
         }

         values.add(this.getValue(i));
      }

      return tree;
   }

   @Override
   public Iterator<FloatRange> iterator() {
      // The iterator walks a snapshot array of FloatRange pairs built at call time.
      final FloatRange[] destination = new FloatRange[this.size()];
      final int limit = destination.length;

      for(int i = 0; i < limit; ++i) {
         String name = this.getName(i);
         String value = this.getValue(i);

         destination[i] = new FloatRange(name, value);
      }

      return new ArrayIterator(destination);
   }

   @Override
   public boolean equals(Object other) {
      // Equal only to another NameValuePairs whose array holds the same strings in the same order,
      // so the order and case of names matter; hashCode agrees through Arrays.hashCode.
      return !(other instanceof NameValuePairs) || !Arrays.equals(this.pairs, ((NameValuePairs)other).pairs) ? false : true;
   }

   public final int size() {
      // With an odd-length array, the trailing element is not counted as a pair.
      return this.pairs.length / 2;
   }

   public final String getName(int index) {
      return this.pairs[index * 2];
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(this.pairs);
   }

   public NameValuePairs(String[] pairs) {
      super();
      this.pairs = pairs;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      int limit = this.size();

      for(int i = 0; i < limit; ++i) {
         String name = this.getName(i);
         String value = this.getValue(i);
         builder.append(name);
         builder.append(": ");

         // A name flagged by CertificateUtils.isSensitiveHeader gets a fixed mask in place of its
         // value, so that value never appears in the output.
         if (CertificateUtils.isSensitiveHeader(name)) {
            value = "\u2588\u2588";
         }

         builder.append(value).append("\n");
      }

      return builder.toString();
   }
}
