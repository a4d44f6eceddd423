/*
 * Gives Gson the full List<GoldenBeanTransaction> type, which erasure would otherwise lose.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.GoldenBeanTransaction

class GoldenBeanTransactionListType : TypeToken<List<GoldenBeanTransaction>>()
