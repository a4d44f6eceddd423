/*
 * Bridges Firebase Remote Config update events into a coroutine producer scope. invoke registers a
 * configuration-update listener built from the remote config and the scope. It then passes the
 * scope and a ListenerRemover wrapping that registration to JsonUtils.awaitClose2. The variant
 * number picks which listener class is used and is passed on to ListenerRemover.
 */
package unnamed

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.channels.ProducerScope

class ConfigUpdatesFlow(private val remoteConfig: FirebaseRemoteConfig, private val variant: Int) {
    suspend fun invoke(scope: ProducerScope<Any?>) {
        // Variant 0 uses the listener class from the ktx package; any other value uses the one
        // from the main remote config package.
        when (variant) {
            0 -> {
                val registration1: ConfigUpdateListenerRegistration =
                    remoteConfig.addOnConfigUpdateListener(
                        com.google.firebase.remoteconfig.ktx.`RemoteConfigKt$configUpdates$1$registration$1`(
                            remoteConfig,
                            scope
                        )
                    )
                // The remover gets the same variant number as the branch, so the registration is
                // paired with the matching removal code.
                JsonUtils.awaitClose2(scope, ListenerRemover(registration1, 0))
            }

            else -> {
                val registration1: ConfigUpdateListenerRegistration =
                    remoteConfig.addOnConfigUpdateListener(
                        com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`(
                            remoteConfig,
                            scope
                        )
                    )
                JsonUtils.awaitClose2(scope, ListenerRemover(registration1, 1))
            }
        }

    }

}
