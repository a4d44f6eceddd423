package unnamed;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON settings object into {@link Settings}.
 */
public interface SettingsParser {

  /**
   * Declares JSONException so implementations can let org.json lookup failures reach the caller.
   */
  Settings parseSettings(CurrentTimeProvider currentTimeProvider, JSONObject settingsJson)
      throws JSONException;
}
