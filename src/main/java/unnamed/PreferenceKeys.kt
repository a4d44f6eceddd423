package unnamed

import android.content.Context
import com.elrinix.app.podcast.app.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stored values the zen player keeps across restarts (its sleep timer: on/off and the time it
 * ends), read as flows and written with put.
 */
private fun zenPrefs() = App.appContext.getSharedPreferences("zen_player_prefs", Context.MODE_PRIVATE)

class BooleanKey(val name: String) {
    fun flow(default: Boolean): Flow<Boolean> = flow { emit(zenPrefs().getBoolean(name, default)) }

    fun put(value: Boolean) {
        zenPrefs().edit().putBoolean(name, value).apply()
    }

    companion object {
        val timer = BooleanKey("zen_timer_on")
    }
}

class LongKey(val name: String) {
    fun flow(default: Long): Flow<Long> = flow { emit(zenPrefs().getLong(name, default)) }

    fun put(value: Long) {
        zenPrefs().edit().putLong(name, value).apply()
    }

    companion object {
        val timerTimestamp = LongKey("zen_timer_end")
    }
}
