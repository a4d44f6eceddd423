/*
 * Attaches a Firebase Realtime Database listener to a query on behalf of the given producer and
 * keeps it attached until the producer's channel closes. Kinds 0 and 1 use child-event listeners,
 * while 2 and any other value use value listeners; within each pair, only the package of the
 * listener class differs.
 */
package unnamed

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class QueryEventFlowCollector(private val kind: Int, private val query: Query) {
    /**
     * Suspends in awaitClose until the producer scope is closed or cancelled, then removes the
     * same listener it added, so no listener stays attached after collection ends.
     */
    suspend fun collect(producerScope: ProducerScope<Any?>) {
        when (kind) {
            0 -> {
                val listener = com.google.firebase.database.ktx.`DatabaseKt$childEvents$1$listener$1`(query, producerScope)
                val l: ChildEventListener = query.addChildEventListener(listener)
                producerScope.awaitClose {
                    query.removeEventListener(l)
                }
                return
            }
            1 -> {
                val listener = com.google.firebase.database.`DatabaseKt$childEvents$1$listener$1`(query, producerScope)
                val l: ChildEventListener = query.addChildEventListener(listener)
                producerScope.awaitClose {
                    query.removeEventListener(l)
                }
                return
            }
            2 -> {
                val listener = com.google.firebase.database.ktx.`DatabaseKt$snapshots$1$listener$1`(query, producerScope)
                val l: ValueEventListener = query.addValueEventListener(listener)
                producerScope.awaitClose {
                    query.removeEventListener(l)
                }
                return
            }
            else -> {
                // Any kind other than 0, 1 or 2, including negative values, lands here.
                val listener = com.google.firebase.database.`DatabaseKt$snapshots$1$listener$1`(query, producerScope)
                val l: ValueEventListener = query.addValueEventListener(listener)
                producerScope.awaitClose {
                    query.removeEventListener(l)
                }
                return
            }
        }
    }
}
