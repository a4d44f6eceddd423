/*
 * Registry of DnsSource entries that, on refresh, rebuilds sourceMap and picks the active source
 * name. Every entry is filed under the scheme "dns", and only the first entry in the set's
 * insertion order is kept there. A non-empty set makes the active source "dns"; an empty one
 * leaves it "unknown", and sourceMap is then built from an empty map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

public final class SourceRegistry {
            public static final Logger LOG = Logger.getLogger(SourceRegistry.class.getName());

            public static SourceRegistry instance;
            public ServiceConfig sourceMap = EmptyConfig.EMPTY;

            public String activeSource = "unknown";
            public final LinkedHashSet sources = new LinkedHashSet();

            /**
             * Synchronized so that reading sources and writing both fields happen under the
             * instance lock.
             */
            public final synchronized void refresh() {
                // Starts at Integer.MIN_VALUE so the first entry always raises it to 5; later
                // entries change nothing.
                int activePriority = -2147483648;
                String newActiveSource = "unknown";
                HashMap best = new HashMap();

                for (Iterator iterator = this.sources.iterator(); iterator.hasNext(); ) {
                    DnsSource it = (DnsSource) iterator.next();
                    String scheme = "dns";

                    if ((DnsSource) best.get(scheme) == null) {
                        best.put(scheme, it);
                    }
                    if (activePriority < 5) {
                        newActiveSource = "dns";
                        activePriority = 5;
                    }
                }

                this.sourceMap = ServiceConfig.fromMap(best);
                this.activeSource = newActiveSource;
            }
        }
